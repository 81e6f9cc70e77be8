/*
 * Runs the workbook import twice on the same shipped file. It then checks that each run called its
 * completion callback, that the progress dialog was dismissed, and that the rows were appended to
 * the app database's ExcelSample table.
 */
package base.library.droidTool.dtlib;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExcelImportExportTest {

    // Job 31: the shipped workbook's sheet becomes a table of the app database, rows appended.
    @Test
    public void importsAssetWorkbookIntoAppDatabase() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DroidTool dt = new DroidTool(activity);
        // A one-element array lets both lambdas increment the count, because a captured local
        // variable must be effectively final.
        final int[] completed = {0};
        ExcelImportExport excel = new ExcelImportExport(dt);
        excel.importExcel("ExcelSample.xls", () -> completed[0]++);
        excel.importExcel("ExcelSample.xls", () -> completed[0]++);

        // Both callbacks must have run by the time these asserts execute.
        assertEquals(2, completed[0]);
        assertFalse(dt.alert.progress.isShowing());
        SQLiteDatabase db = new Db(activity).getReadableDatabase();
        try (Cursor c = db.rawQuery("SELECT Code, Name FROM ExcelSample ORDER BY rowid", null)) {
            // Four rows after two imports of one file means each import adds two rows and the
            // second appends rather than replaces. Ordered by rowid, the first row comes from the
            // first import and the last from the second.
            assertEquals(4, c.getCount());
            assertTrue(c.moveToFirst());
            assertEquals("1", c.getString(0));
            assertEquals("Dhaka", c.getString(1));
            assertTrue(c.moveToLast());
            assertEquals("Khulna", c.getString(1));
        }
    }
}

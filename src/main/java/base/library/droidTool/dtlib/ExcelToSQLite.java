package base.library.droidTool.dtlib;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import base.library.droidTool.DroidTool;

import java.io.File;
import java.io.InputStream;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * Imports an Excel 97-2003 workbook (.xls) from the assets into the database: each sheet fills
 * the table of the same name, its first row naming the columns. A missing table is created with
 * TEXT columns; rows are added to what is already there. The work runs on the calling thread and
 * the listener is called before returning.
 */
public class ExcelToSQLite {
    DroidTool dt;
    SQLiteDatabase db;

    /**
     * onStart comes first, then onCompleted or onError; an exception from onCompleted reaches
     * onError as well.
     */
    public interface ImportListener {
        void onStart();

        void onCompleted(String dbName);

        void onError(Exception e);
    }

    public ExcelToSQLite(DroidTool dt, SQLiteDatabase db) {
        this.dt = dt;
        this.db = db;
    }

    public void importFromAsset(String fileName, ImportListener listener) {
        listener.onStart();
        Workbook workbook = null;
        try (InputStream in = dt.c.getAssets().open(fileName)) {
            workbook = Workbook.getWorkbook(in);
            // All sheets go into one transaction, so a failure in any sheet rolls back every sheet
            // already imported and onError is called instead of onCompleted.
            db.beginTransaction();
            try {
                for (Sheet sheet : workbook.getSheets()) {
                    importSheet(sheet);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // Gets only the database file name, not its path. An exception thrown here by the
            // listener is caught below and also passed to onError.
            listener.onCompleted(new File(db.getPath()).getName());
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            if (workbook != null)
                workbook.close();
        }
    }

    private void importSheet(Sheet sheet) {
        // A sheet with no rows creates no table.
        if (sheet.getRows() == 0)
            return;
        Cell[] header = sheet.getRow(0);
        StringBuilder columns = new StringBuilder();
        for (Cell cell : header) {
            if (columns.length() > 0)
                columns.append(", ");
            // Header names are trimmed, so two header cells that match after trimming make CREATE
            // TABLE fail and roll back the whole import.
            columns.append(quote(cell.getContents().trim())).append(" TEXT");
        }
        // An existing table keeps its columns; a header naming a column it lacks makes the insert
        // fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + quote(sheet.getName()) + " (" + columns + ")");

        for (int row = 1; row < sheet.getRows(); row++) {
            Cell[] cells = sheet.getRow(row);
            ContentValues values = new ContentValues();
            // Cells past the header's width are dropped, and a short row leaves its trailing
            // columns unset.
            for (int col = 0; col < header.length && col < cells.length; col++) {
                // The key is quoted the same way as in CREATE TABLE so it names the same column.
                // Values are stored as the cell's shown text.
                values.put(quote(header[col].getContents().trim()), cells[col].getContents());
            }
            // A row with no cells inserts nothing.
            if (values.size() > 0)
                db.insert(quote(sheet.getName()), null, values);
        }
    }

    // Names come from the file, so they are quoted as SQL identifiers.
    private String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}

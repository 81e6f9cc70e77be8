/*
 * Imports a spreadsheet bundled in the app's assets into the app's writable SQLite database by way
 * of ExcelToSQLite, with a progress dialog on screen while it starts. The constructor opens the
 * database once. Each importExcel call then starts an import on that same handle and passes back
 * an optional callback, which runs when the importer reports either completion or an error.
 */
package base.library.droidTool.dtlib;

import android.database.sqlite.SQLiteDatabase;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Db;

import syvinex.supervisory.savethechildren.bangladesh.R;

public class ExcelImportExport {

    DroidTool dt;
    SQLiteDatabase db;
    private onImportCompleted onImportCompleted = null;

    public interface onImportCompleted {
        public void onComplete();
    }

    public ExcelImportExport(DroidTool dt) {
        this.dt = dt;
        // The writable database is opened once per instance and shared by every later importExcel
        // call.
        db = new Db(dt.c).getWritableDatabase();
    }

    public void importExcel(final String fileName, final onImportCompleted onImportCompleted) {
        // Inside the listener the parameter shadows this field, so the callbacks below use the
        // value passed to this call.
        this.onImportCompleted = onImportCompleted;

        dt.alert.showProgress(dt.gStr(R.string.fetch_fetching_text));
        new ExcelToSQLite(dt, db).importFromAsset(fileName, new ExcelToSQLite.ImportListener() {
            @Override
            public void onStart() {
                dt.tools.printLog("onStart :: " + fileName, "");
                // The progress dialog shown above is dismissed as soon as the importer reports
                // that it has started.
                dt.alert.hideDialog(dt.alert.progress);

            }

            @Override
            public void onCompleted(String dbName) {
                dt.tools.printLog("onCompleted :: " + fileName, dbName);
                dt.alert.hideDialog(dt.alert.progress);
                if (onImportCompleted != null) onImportCompleted.onComplete();

            }

            @Override
            public void onError(Exception e) {
                dt.tools.printLog("Error : ExcelImportExport :: " + fileName, e.getMessage());
                dt.alert.hideDialog(dt.alert.progress);
                // Errors are only logged and then fire the same completion callback, so the
                // callback alone does not say whether the import succeeded.
                if (onImportCompleted != null) onImportCompleted.onComplete();
            }
        });
    }



}

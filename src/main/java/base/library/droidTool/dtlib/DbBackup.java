/*
 * Copies the app's database file to a new file in the app's external files folder and reports the
 * new path in a success message. The name is the database name plus a timestamp in the pattern
 * yyyyMMdd_HHmmss; Locale.US keeps its digits ASCII. An IOException from opening, reading or
 * writing goes to the caller, and the success message is then skipped.
 */
package base.library.droidTool.dtlib;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Db;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import syvinex.supervisory.savethechildren.bangladesh.R;

/**
 * Copies the app database to the app's folder on external storage, one dated file per backup.
 */
public class DbBackup {
    DroidTool dt;

    public DbBackup(DroidTool dt) {
        this.dt = dt;
    }

    public void setBackUp() throws IOException {
        String dbName = new Db(dt.c).getDatabaseName();
        File source = dt.c.getDatabasePath(dbName);
        File target = new File(dt.c.getExternalFilesDir(null),
                dbName + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".db");
        // The try-with-resources closes both streams even when the copy fails.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // The copy runs 8 KB at a time until read returns -1 at the end of the file.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        dt.msgSuccess(dt.gStr(R.string.data_backup_success) + "\n" + target.getAbsolutePath());
    }
}

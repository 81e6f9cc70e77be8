/*
 * Opens the app's SQLite database at schema version 8 and hands table work to DatabaseHandler.
 * createTable runs when the database file is first created, and alterTable runs when a lower
 * stored version must be raised to 8.
 */
package base.library.droidTool.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import syvinex.supervisory.savethechildren.bangladesh.handlers.DatabaseHandler;

@SuppressWarnings("ALL")
public class Db extends SQLiteOpenHelper {
    Context context;

    public Db(Context context) {
        // Raising this version number makes onUpgrade run on existing installs with the old and
        // new numbers.
        super(context, "scibdSponsorshipMc", null, 8);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        Log.i("appdb", "onCreate");
        new DatabaseHandler(context).createTable(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.i("appdb", "onUpgrade");
        new DatabaseHandler(context).alterTable(database, oldVersion, newVersion);
    }
}

/*
 * Opens a database that SQLiteAssetHelper supplies from the app's assets, at schema version 8.
 */
package base.library.droidTool.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

@SuppressWarnings("ALL")
public class DbHelperExternal extends SQLiteAssetHelper {

    public DbHelperExternal(Context context) {
        super(context, "scibdSponsorshipMc.db", null, 8);
    }

}

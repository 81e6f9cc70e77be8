/*
 * Checks the app database schema under Robolectric. A fresh Db must reach version 8 with every
 * expected table present, and replaying the upgrade steps on it must leave the schema unchanged. A
 * version-1 file must be upgraded to 8 and keep its rows. The schema helper turns the database
 * into a map of table names to column lists, so two schemas compare with one equality check.
 */
package base.library.droidTool.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import syvinex.supervisory.savethechildren.bangladesh.handlers.DatabaseHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DbTest {

    /**
     * Each family stands for two tables, MCheckList<family> and MCheckList<family>Steps, so these
     * 28 families expect 56 tables.
     */
    private static final String[] FAMILIES = {"AD", "AD2", "BE1", "BE2", "BE3", "BE4", "BE5", "BE6", "CBHE",
            "CP1", "CP2", "CP3", "CP4", "ECCD1", "ECCD2", "ECCD3", "ECCD4", "MNCHN1", "MNCHN2", "MNCHN3",
            "MNCHN4", "MNCHN5", "MNCHN6", "RC1", "SHN1", "SHN2", "SponOps1", "SponOps2"};

    /**
     * These 18 tables are expected under exactly these names.
     */
    private static final String[] OTHERS = {"District", "Upazila", "Unions", "Village", "RcNSchool", "UserInfo",
            "InternetDataUsages", "CrashInfo", "FetchHistory", "User", "Component", "UserDesignation",
            "TargetAchievement", "PushVerification", "DataVerification", "Notice", "PushTask", "GroupNameE"};

    /**
     * Every table with its columns, by name.
     */
    private static Map<String, List<String>> schema(SQLiteDatabase db) {
        // Column lists keep table_info order, so an added, dropped or reordered column makes two
        // schemas unequal.
        Map<String, List<String>> tables = new TreeMap<>();
        Cursor names = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null);
        while (names.moveToNext()) {
            List<String> columns = new ArrayList<>();
            Cursor info = db.rawQuery("PRAGMA table_info([" + names.getString(0) + "])", null);
            while (info.moveToNext())
                columns.add(info.getString(1));
            info.close();
            tables.put(names.getString(0), columns);
        }
        names.close();
        return tables;
    }

    // Job 30: a new install gets version 8 with every table DatabaseHandler names, and already
    // holds every column the upgrade steps add (replaying them changes nothing).
    @Test
    public void createsEveryTableAtVersion8() {
        SQLiteDatabase db = new Db(RuntimeEnvironment.getApplication()).getWritableDatabase();
        assertEquals(8, db.getVersion());
        Map<String, List<String>> created = schema(db);
        List<String> expected = new ArrayList<>(Arrays.asList(OTHERS));
        for (String family : FAMILIES) {
            expected.add("MCheckList" + family);
            expected.add("MCheckList" + family + "Steps");
        }
        for (String table : expected)
            assertTrue(table + " missing", created.containsKey(table) && !created.get(table).isEmpty());
        assertTrue(created.get("UserInfo").contains("DeviceId"));

        // Replays every upgrade step from 1 to 8 on a database created fresh at 8. The schema must
        // be unchanged afterwards, so each step has to leave an already present table or column as
        // it is.
        new DatabaseHandler(RuntimeEnvironment.getApplication()).alterTable(db, 1, 8);
        assertEquals(created, schema(db));
    }

    // Job 30: an install at version 1 is upgraded to 8 by Db/DatabaseHandler, gets GroupNameE
    // (its TEXT key takes no AUTOINCREMENT) and keeps its old rows.
    @Test
    public void upgradeFromVersion1CreatesGroupNameE() {
        // Opens the file at the path Db is expected to open, so the following Db call finds this
        // older database instead of creating a new one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("scibdSponsorshipMc"), null);
        new DatabaseHandler(RuntimeEnvironment.getApplication()).createTable(old);
        // Without GroupNameE the version-1 file lacks that table, so the upgrade has to create it.
        old.execSQL("DROP TABLE GroupNameE");
        // This row is what the final check reads back to prove the upgrade keeps existing data.
        old.execSQL("INSERT INTO District (DistrictCode) VALUES ('30')");
        // With the version set to 1 and the file closed, the next open through Db sees an older
        // version and runs its upgrade to 8.
        old.setVersion(1);
        old.close();

        SQLiteDatabase db = new Db(RuntimeEnvironment.getApplication()).getWritableDatabase();
        assertEquals(8, db.getVersion());
        Map<String, List<String>> upgraded = schema(db);
        assertTrue(upgraded.containsKey("GroupNameE") && upgraded.get("GroupNameE").contains("GroupId"));
        Cursor kept = db.rawQuery("SELECT DistrictCode FROM District", null);
        assertTrue(kept.moveToFirst());
        assertEquals("30", kept.getString(0));
        kept.close();
    }
}

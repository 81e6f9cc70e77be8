/*
 * Maps plain Java objects onto SQLite tables by reflection. The template object given to the
 * constructor names the table after its class, and its toString() text and public fields supply
 * the column list for create. Writes (add, update, bulkAdd) turn each public field into a
 * ContentValues entry chosen by matching keywords in the field's description. Reads run a query,
 * convert every row to JSON using column types looked up on the template, then let Gson build the
 * requested class. Methods that are not handed a SQLiteDatabase open their own helper per call,
 * and most release it through closeDatabase in a finally block. Exceptions are mostly printed and
 * swallowed, so failures surface as empty strings, zero counts, false or null.
 */
package base.library.droidTool.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the record type. One instance serves the table named after the template's simple class
 * name, and it holds mutable per-instance settings such as excluded fields and table-name
 * overrides.
 */
@SuppressWarnings("ALL")
public class Repository<T> {

    /**
     * Template record: it gives the table name, the toString() layout parsed by create and
     * getPrimaryKey, and the field types getJSON uses to pick a cursor getter for each column.
     */
    public T object;
    /**
     * Default target of all SQL built here; some readers replace it with the tableMap entry whose
     * key equals this name.
     */
    public String mTableName = "";
    public String lastInsertedId = "";
    Context mContext;
    /**
     * Field names left out of the ContentValues built by add and update; bulkAdd does not read
     * this list.
     */
    List<String> excludeFields = new ArrayList<>();
    /**
     * Maps a table name to a replacement FROM target. Only the key equal to mTableName is ever
     * looked up, by getAllWithColumnTableName, getAllWithPreClause(Object, ...), both get(String,
     * String, ...) overloads and getWithTableName.
     */
    HashMap<String, String> tableMap = new HashMap<>();
    private String primaryKeyField = "";

    /**
     * The table name comes from getSimpleName, so a template of class Note maps to table Note
     * whatever its package.
     */
    public Repository(Context context, T object) {
        this.mContext = context;
        this.object = object;
        mTableName = object.getClass().getSimpleName();
    }

    public String getTableName() {
        return mTableName;
    }

    /**
     * A name added twice is stored twice, but add and update only test membership.
     */
    public void addExcludeFields(String param) {
        excludeFields.add(param);
    }

    /**
     * Closes the cursor if one is given, then one helper: DbHelperExternal when isExternalDatabase
     * reports true at this moment, otherwise the Db one. A null for the kind not in use is
     * accepted.
     */
    public void closeDatabase(Cursor cursor, Db oDb, DbHelperExternal oDbExternal) {
        if (cursor != null)
            cursor.close();
        if (DatabaseFileChecking.isExternalDatabase(mContext)) {
            if (oDbExternal != null)
                oDbExternal.close();
        } else if (oDb != null)
            oDb.close();
    }

    /**
     * Builds and runs CREATE TABLE IF NOT EXISTS from the template's columns followed by those of
     * its direct superclass. An existing table is left untouched, so later columns need
     * alterTable. pkName picks the column that gets PRIMARY KEY, with AUTOINCREMENT added when
     * autoIncrement is true.
     */
    public void create(SQLiteDatabase db, String pkName, boolean autoIncrement) {
        String tableFields = getTableFields(object, pkName, autoIncrement);

        Object superObject = null;
        try {
            // The superclass is instantiated through its no-argument constructor only to read its
            // toString(). For a plain Object superclass the text looks like java.lang.Object@1a2b,
            // which has no 'Object{' and adds no columns.
            superObject = Class.forName(object.getClass().getSuperclass().getName()).newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        tableFields += getTableFields(superObject, pkName, autoIncrement);
        // Each column ends in ', ', so the last two characters are cut. Example: text Note{id=1,
        // title=x}, public long id, public String title, pkName id and autoIncrement true give
        // CREATE TABLE IF NOT EXISTS Note(id  INTEGER PRIMARY KEY AUTOINCREMENT,  title  TEXT).
        // The doubled spaces do not matter to SQLite. With no mapped column the substring end
        // becomes negative and throws.
        String table = "CREATE TABLE IF NOT EXISTS " + mTableName + "(" + tableFields.substring(0, tableFields.length() - 2) + ")";
        try {
            // A SQLException is printed and swallowed, so the caller gets no sign that the table
            // was not created.
            SQLiteStatement statement = db.compileStatement(table);
            statement.execute();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives column definitions from toString() text of the form ClassName{name=value, ...}.
     * Every name before '=' that resolves to a public field with a mapped SQL type becomes 'name
     * TYPE, '.
     */
    private String getTableFields(Object tableObject, String pkName, boolean autoIncrement) {
        String tableFields = "";
        String[] fields;
        String objectData = tableObject.toString();
        String className = tableObject.getClass().getSimpleName();

        // A toString() that does not contain the simple class name followed by '{' produces no
        // columns.
        if (objectData.contains(className + "{")) {
            // Everything from the first '{' on is kept, all braces are removed, and the rest is
            // split on commas. A value that itself holds a comma yields an extra fragment whose
            // text before '=' names no field, so getFieldType returns an empty type and the
            // fragment is skipped.
            objectData = objectData.substring(objectData.indexOf("{"));
            objectData = objectData.replace("{", "");
            objectData = objectData.replace("}", "");
            fields = objectData.split(",");
            for (int i = 0; i < fields.length; i++) {
                // Names keep the leading space left by the comma split. getFieldType trims for its
                // lookup, while the SQL text keeps the space, which SQLite ignores.
                String fieldName = fields[i].split("=")[0];
                String fieldType = getFieldType(tableObject, fieldName);
                if (!TextUtils.isEmpty(fieldType))
                    if (fieldName.equals(pkName)) {
                        fieldName = fieldName + " " + fieldType;
                        fieldName = getAutoIncrementalPrimaryKey(fieldName, autoIncrement);
                        tableFields += fieldName + ", ";
                    } else {
                        tableFields += fieldName + " " + fieldType + ", ";
                    }
            }
        }
        return tableFields;
    }

    /**
     * Example: 'id  INTEGER' becomes 'id  INTEGER PRIMARY KEY AUTOINCREMENT' or 'id  INTEGER
     * PRIMARY KEY'.
     */
    private String getAutoIncrementalPrimaryKey(String fieldName, boolean autoIncrement) {
        if (autoIncrement) {
            fieldName = fieldName + " PRIMARY KEY AUTOINCREMENT";
        } else
            fieldName = fieldName + " PRIMARY KEY";

        return fieldName;
    }

    /**
     * Looks up a public field, declared or inherited, by its trimmed name and maps its
     * Field.toString() text to a SQL type. Any failure, such as a name with no public field,
     * prints the exception and returns an empty string. Callers treat that empty string as 'no
     * column' or 'read as string'.
     */
    private String getFieldType(Object tableObject, String fieldItem) {
        Field field;
        String fieldType = "";
        try {
            Class c = tableObject.getClass();
            field = c.getField(fieldItem.trim());
            fieldType = getSqlFieldType(field.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fieldType;
    }

    /**
     * Tests keywords against the whole field description, e.g. 'public long com.app.Note.id', so
     * the declaring class and the field name also take part, and the first test that matches wins.
     * The order is String, long, byte[], int, Long, double or float, then boolean, which is stored
     * as TEXT. Results begin with a space, and an unmatched type gives an empty string.
     */
    private String getSqlFieldType(String fieldDetail) {
        String sqlDataType = "";
        if (fieldDetail.contains("String"))
            sqlDataType = " TEXT";
        else if (fieldDetail.contains("long")) {
            sqlDataType = " INTEGER";
        } else if (fieldDetail.contains("byte[]")) {
            sqlDataType = " BLOB";
        } else if (fieldDetail.contains("int")) {
            sqlDataType = " INTEGER";
        } else if (fieldDetail.contains("Long")) {
            sqlDataType = " INTEGER";
        } else if (fieldDetail.contains("double") || fieldDetail.contains("float")) {
            sqlDataType = " REAL";
        } else if (fieldDetail.contains("boolean")) {
            sqlDataType = " TEXT";
        }
        return sqlDataType;
    }

    /**
     * Makes a fresh row object through the no-argument constructor of the template's class. If
     * that fails, the template itself is returned, so the caller keeps filling and collecting the
     * same instance.
     */
    private Object newRowObject(Object template) {
        try {
            return template.getClass().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return template;
        }
    }

    /**
     * Returns the first field name in the toString() text, the characters between the first '{'
     * and the first '='; Note{id=1, title=x} gives id. Uses parameters[0] when given, else the
     * template. Text without '=' makes substring throw, and the result is an empty string.
     */
    public String getPrimaryKey(Object... parameters) {
        Object tableObject = object;
        String primarykey = "";

        try {
            if (parameters != null && parameters.length > 0)
                tableObject = parameters[0];
            String objectData = tableObject.toString();
            primarykey = objectData.substring(objectData.indexOf("{") + 1, objectData.indexOf("="));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return primarykey;

    }

    /**
     * True when any sqlite_master row for this table has AUTOINCREMENT anywhere in its SQL text.
     * The selected column is a constant, so only the row count matters. It always reads through
     * Db, not the external helper, and a query error gives false.
     */
    public boolean isAutoIncrementalPK() {
        Db oDb = null;
        Cursor cursor = null;
        boolean isAutoIncrementPK = false;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            try {
                cursor = db
                        .query("sqlite_master",
                                new String[]{"'is-autoincrement'"},
                                "tbl_name = ? AND sql LIKE '%AUTOINCREMENT%'",
                                new String[]{mTableName}, "", "", "", "");

                if (cursor != null && cursor.getCount() > 0) {
                    isAutoIncrementPK = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return isAutoIncrementPK;

    }

    /**
     * Readers that use tableMap only look up the key equal to mTableName, so key must be the
     * class-derived table name for value to take effect.
     */
    public void addInCustomTableMap(String key, String value) {
        tableMap.put(key, value);
    }

    /**
     * Inserts one record built from t's public fields and returns the new row id as text, or an
     * empty string when nothing was inserted. parameters[0], if given, must be a Boolean. True
     * stores null String fields as SQL NULL; otherwise they are stored as empty strings. The
     * primary key is the template's first toString field, and it is left out when the table uses
     * AUTOINCREMENT so that SQLite assigns it.
     */
    public String add(T t, Object... parameters) {
        Db oDb = null;
        String primaryKey = getPrimaryKey();
        String pkValue = "";

        // This check runs on its own connection, which it closes before this method opens the one
        // used for the insert.
        boolean isAutoIncrementPK = isAutoIncrementalPK();

        SQLiteDatabase db;
        oDb = new Db(mContext);
        db = oDb.getWritableDatabase();
        boolean includeNullValues = false;
        ContentValues values = new ContentValues();
        // getFields returns public fields only, including inherited ones; private fields never
        // reach the table.
        Field[] fields = t.getClass().getFields();

        // Default used when no field matches the primary key; the only question asked of it is
        // whether it contains 'String', when the new id is read back.
        String typeName = "long";
        for (Field f2 : fields) {
            f2.setAccessible(true);
            try {
                String fieldName = f2.getName().toString();
                // These names never become columns, and neither do names registered through
                // addExcludeFields.
                if (fieldName.equalsIgnoreCase("$change") || fieldName.equalsIgnoreCase("serialVersionUID")
                        || excludeFields.contains(fieldName))
                    continue;

                if (parameters != null && parameters.length > 0)
                    includeNullValues = (boolean) parameters[0];

                // The key field's description decides below whether last_insert_rowid() is read as
                // text or as an int.
                if (fieldName.equals(primaryKey)) {
                    typeName = f2.toString();
                }

                if (fieldName.equals(primaryKey) && isAutoIncrementPK)
                    continue;

                String sqlDataType = f2.toString();


                // Branches test the field description in the order String, int, long, byte, then
                // everything else as toString() text. The first keyword found anywhere in the
                // description wins, including in the class or field name.
                if (sqlDataType.contains("String")) {
                    if (includeNullValues) {
                        if (f2.get(t) != null)
                            values.put(fieldName,
                                    f2.get(t).toString());
                        else
                            values.putNull(fieldName);

                    } else
                        values.put(fieldName,
                                f2.get(t) != null ? f2.get(t).toString() : "");

                } else if (sqlDataType.contains("int")) {
                    // A null value stores 0. Otherwise the value is parsed from its text, so it
                    // must fit an int.
                    values.put(
                            fieldName,
                            f2.get(t) != null ? Integer.parseInt(f2.get(t)
                                    .toString()) : 0);

                } else if (sqlDataType.contains("long")) {
                    values.put(fieldName, f2.get(t) != null ? Long.parseLong(f2
                            .get(t).toString()) : 0);

                } else if (sqlDataType.contains("byte")) {
                    // A null byte array is stored as an empty string, not as NULL or as an empty
                    // blob.
                    if (f2.get(t) != null)
                        values.put(fieldName,
                                (byte[]) f2.get(t));
                    else
                        values.put(fieldName, "");

                } else {
                    // Every other type, such as double or boolean, is stored as its toString()
                    // text, or as an empty string when null.
                    values.put(fieldName,
                            f2.get(t) != null ? f2.get(t).toString() : "");

                }

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // No database write happens when no field qualified.
        if (values.size() > 0) {

            try {
                // insert returns -1 on failure. The early return still runs the finally block
                // below, which closes the helper.
                if (db.insert(mTableName, null, values) == -1)
                    return pkValue;
                Cursor cursor = null;
                try {
                    // Selecting last_insert_rowid() from the table returns one row per table row,
                    // each holding the id of this connection's latest insert, so reading the first
                    // row is enough. Example: after the third insert into a fresh AUTOINCREMENT
                    // table the cursor has three rows, each 3.
                    cursor = db.query(false, mTableName,
                            new String[]{"last_insert_rowid()"}, "", null, "", "",
                            "", "");
                    if (cursor != null)
                        cursor.moveToFirst();
                    if (cursor.getCount() > 0) {
                        // The value is SQLite's rowid, which equals an INTEGER PRIMARY KEY column
                        // but not a text key. A String key reads it as text, and any other key
                        // type reads it as an int.
                        if (typeName.contains("String")) {
                            pkValue = cursor.getString(cursor.getColumnIndex("last_insert_rowid()"));
                        } else {
                            pkValue = String.valueOf(cursor.getInt(cursor.getColumnIndex("last_insert_rowid()")));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeDatabase(null, oDb, null);
            }
        }
        return pkValue;
    }

    /**
     * Calls add once per record without the null flag. Each insert therefore gets its own
     * connection, its own autoincrement check and its own commit, unlike bulkAdd, which uses one
     * transaction.
     */
    public void add(ArrayList<T> oRecords) {
        for (T v : oRecords) {
            add(v);
        }
    }

    /**
     * Writes every qualifying public field of t to the rows matching whereClause and whereArgs,
     * passed unchanged to SQLiteDatabase.update, where a null whereClause updates all rows. Unlike
     * add, the primary-key field is always written. parameters[0] works as in add.
     */
    public void update(T t, String whereClause, String[] whereArgs,
                       Object... parameters) {
        Db oDb = null;

        SQLiteDatabase db;
        oDb = new Db(mContext);
        db = oDb.getWritableDatabase();

        boolean includeNullValues = false;
        ContentValues values = new ContentValues();

        Field[] fields = t.getClass().getFields();

        for (Field f : fields) {
            f.setAccessible(true);
            try {
                String fieldName = f.getName().toString();
                if (fieldName.equalsIgnoreCase("$change") || fieldName.equalsIgnoreCase("serialVersionUID")
                        || excludeFields.contains(fieldName))
                    continue;

                if (parameters != null && parameters.length > 0)
                    includeNullValues = (boolean) parameters[0];

                String sqlDataType = f.toString();

                if (sqlDataType.contains("String")) {
                    if (includeNullValues)
                        if (f.get(t) != null)
                            values.put(fieldName,
                                    f.get(t).toString());
                        else
                            values.putNull(fieldName);
                    else
                        values.put(fieldName,
                                f.get(t) != null ? f.get(t).toString() : "");
                } else if (sqlDataType.contains("int")) {
                    // The ternary mixes int and long, so both outcomes are widened and stored as a
                    // Long.
                    values.put(fieldName,
                            f.get(t) != null ? Integer.parseInt(f.get(t).toString()) : 0L);
                } else if (sqlDataType.contains("long")) {
                    values.put(fieldName, f.get(t) != null ? Long.parseLong(f.get(t).toString()) : 0);
                } else if (sqlDataType.contains("byte")) {
                    if (f.get(t) != null)
                        values.put(fieldName,
                                (byte[]) f.get(t));
                    else
                        values.put(fieldName, "");
                } else {
                    values.put(fieldName,
                            f.get(t) != null ? f.get(t).toString() : "");
                }

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (values.size() > 0) {

            try {
                db.update(mTableName, values, whereClause, whereArgs);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeDatabase(null, oDb, null);
            }
        }
    }

    /**
     * whereClause is a single column name, and ' = ?' is appended with whereValue bound. Example:
     * 'UUID' and 'abc' update the rows where UUID = 'abc'. Unlike add and update, this method
     * follows isExternalDatabase when it picks the helper.
     */
    public void updateContentValues(String whereClause, String whereValue,
                                    ContentValues values) {
        Db oDb = null;
        DbHelperExternal oDbHelperExternal = null;
        SQLiteDatabase db;
        if (DatabaseFileChecking.isExternalDatabase(mContext)) {
            oDbHelperExternal = new DbHelperExternal(mContext);
            db = oDbHelperExternal.getWritableDatabase();
        } else {
            oDb = new Db(mContext);
            db = oDb.getWritableDatabase();
        }
        if (values.size() > 0) {
            try {
                db.update(mTableName, values, whereClause + " = ?", new String[]{whereValue});
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeDatabase(null, oDb, oDbHelperExternal);
            }
        }
    }

    /**
     * Runs a caller-built statement through compileStatement, which suits statements that return
     * no rows such as UPDATE or DELETE. Errors are printed and swallowed.
     */
    public void executeSql(String statement) {
        Db oDb = null;
        DbHelperExternal oDbHelperExternal = null;
        SQLiteDatabase db;
        if (DatabaseFileChecking.isExternalDatabase(mContext)) {
            oDbHelperExternal = new DbHelperExternal(mContext);
            db = oDbHelperExternal.getWritableDatabase();
        } else {
            oDb = new Db(mContext);
            db = oDb.getWritableDatabase();
        }
        try {

            db.compileStatement(statement).execute();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase(null, oDb, oDbHelperExternal);
        }
    }

    /**
     * Deletes the rows matching whereClause and whereArgs; a null whereClause removes every row.
     */
    public void remove(String whereClause, String[] whereArgs) {
        Db oDb = null;

        SQLiteDatabase db;
        oDb = new Db(mContext);
        db = oDb.getWritableDatabase();

        try {
            db.delete(mTableName, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase(null, oDb, null);
        }
    }

    /**
     * The shorter get overloads fill the unused query parts with empty strings, which
     * SQLiteDatabase.query treats as absent, and all forward to the full get.
     */
    public Object get(String selection, String[] selectionArgs, Class<?> clz) {

        return get(false, "", null, selection, selectionArgs, "", "", "", "",
                clz, false);
    }

    public Object get(String selection, String[] selectionArgs, String groupBy,
                      String having, String orderBy, Class<?> clz) {

        return get(false, "", null, selection, selectionArgs, groupBy,
                having, orderBy, "", clz, false);
    }

    public Object get(String[] columns, String selection,
                      String[] selectionArgs, String groupBy, String having,
                      String orderBy, Class<?> clz) {

        return get(false, "", columns, selection, selectionArgs, groupBy,
                having, orderBy, "", clz, false);
    }

    public Object get(String selection, String[] selectionArgs,
                      String groupBy, String having, String orderBy,
                      Class<?> clz, boolean includeNullValues) {

        return get(false, "", null, selection, selectionArgs, groupBy,
                having, orderBy, "", clz, includeNullValues);
    }

    /**
     * Runs SQLiteDatabase.query on this table, converts all rows with getJSON, and lets Gson build
     * clz from the JSON array text. clz is therefore normally an array type such as Note[].class.
     * No rows give an empty array, and any failure gives null.
     */
    public Object get(boolean distinct, String tableAlias, String[] columns,
                      String selection, String[] selectionArgs, String groupBy,
                      String having, String orderBy, String limit, Class<?> clz, boolean includeNullValues) {
        Object oTemplate = null;
        Db oDb = null;
        DbHelperExternal oDbHelperExternal = null;
        SQLiteDatabase db;
        if (DatabaseFileChecking.isExternalDatabase(mContext)) {
            oDbHelperExternal = new DbHelperExternal(mContext);
            db = oDbHelperExternal.getWritableDatabase();
        } else {
            oDb = new Db(mContext);
            db = oDb.getWritableDatabase();
        }

        Cursor cursor = null;
        String tableName = mTableName;
        // Example: alias n makes the FROM target 'Note n', so selection can say n.Status = ?.
        if (!TextUtils.isEmpty(tableAlias))
            tableName = tableName + " " + tableAlias;

        try {
            cursor = db.query(distinct, tableName, columns, selection,
                    selectionArgs, groupBy, having, orderBy, limit);
            if (cursor != null)
                cursor.moveToFirst();
            // This call passes a second argument, so it uses the varargs getJSON; it is the only
            // place where includeNullValues reaches the conversion.
            JSONArray jsonArray = getJSON(cursor, includeNullValues);
            Gson gson = new GsonBuilder().create();
            oTemplate = gson.fromJson(jsonArray.toString(), clz);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase(cursor, oDb, oDbHelperExternal);
        }
        return oTemplate;
    }

    /**
     * Turns every cursor row into a JSONObject keyed by column name, with the cursor getter chosen
     * from the template's field type for that column. Unknown columns and TEXT are read as
     * strings, INTEGER as long, REAL as double, and BLOB as JSON array text. It starts from the
     * first row whatever the cursor position, and it closes the cursor itself.
     */
    private JSONArray getJSON(Cursor cursor, Object... varArgs) {
        JSONArray resultSet = new JSONArray();
        boolean includeNullValues = false;
        if (varArgs != null && varArgs.length > 0)
            includeNullValues = (boolean) varArgs[0];

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {

            int totalColumn = cursor.getColumnCount();
            JSONObject rowObject = new JSONObject();
            for (int i = 0; i < totalColumn; i++) {
                if (cursor.getColumnName(i) != null) {
                    try {
                        String fieldType = getFieldType(object,
                                cursor.getColumnName(i));
                        switch (fieldType) {
                            // Columns with no public template field, such as aliases or
                            // aggregates, are copied as strings.
                            case "":
                                rowObject.put(cursor.getColumnName(i),
                                        cursor.getString(i));
                                break;
                            case " TEXT":
                                if (cursor.getString(i) != null) {
                                    rowObject.put(cursor.getColumnName(i),
                                            cursor.getString(i));
                                } else if (includeNullValues)
                                    rowObject.put(cursor.getColumnName(i), null);
                                else
                                    rowObject.put(cursor.getColumnName(i), "");
                                break;
                            case " BLOB":
                                // Blob bytes are decoded as text and must hold JSON array text,
                                // such as the bytes of [1,2]. A null blob becomes the empty
                                // string, which JSONArray rejects, so the JSONException is printed
                                // and the column is left out of that row.
                                if (cursor.getBlob(i) != null) {
                                    JSONArray sData = new JSONArray(new String(
                                            cursor.getBlob(i)));
                                    rowObject.put(cursor.getColumnName(i), sData);
                                } else {
                                    JSONArray sData = new JSONArray(new String(new byte[0]));
                                    rowObject.put(cursor.getColumnName(i), sData);
                                }
                                break;
                            case " INTEGER":
                                // Columns typed INTEGER by getSqlFieldType are read as long, and
                                // Gson narrows the number for int fields.
                                rowObject.put(cursor.getColumnName(i),
                                        cursor.getLong(i));
                                break;
                            case " REAL":
                                rowObject.put(cursor.getColumnName(i),
                                        cursor.getDouble(i));
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            resultSet.put(rowObject);
            cursor.moveToNext();
        }
        cursor.close();
        return resultSet;
    }

    /**
     * Counts the rows matching selection and selectionArgs through a count(*) column aliased as
     * count; an error gives 0.
     */
    public int getDataCount(String selection, String[] selectionArgs) {

        Db oDb = null;
        DbHelperExternal oDbHelperExternal = null;
        SQLiteDatabase db;
        if (DatabaseFileChecking.isExternalDatabase(mContext)) {
            oDbHelperExternal = new DbHelperExternal(mContext);
            db = oDbHelperExternal.getWritableDatabase();
        } else {
            oDb = new Db(mContext);
            db = oDb.getWritableDatabase();
        }

        Cursor cursor = null;

        int count = 0;
        try {
            cursor = db.query(false, mTableName, new String[]{"count(*) count"}, selection, selectionArgs, "", "", "", "");
            if (cursor != null)
                cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("count"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase(cursor, oDb, oDbHelperExternal);
        }
        return count;


    }

    /**
     * Inserts or updates all records, and replaces their child lists, inside one transaction. An
     * exception that escapes the record loop skips setTransactionSuccessful, so endTransaction
     * rolls back every record. value[0], if given, names a column used to find an existing row;
     * otherwise the UUID field serves that purpose. An empty list does nothing.
     */
    public void bulkAdd(ArrayList<T> oRecords, String... value) {
        if (oRecords.size() > 0) {
            Db oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            db.beginTransaction();

            try {
                String primaryKey = "";
                String pkColumn = null;

                if (value != null && value.length > 0)
                    pkColumn = value[0];
                else
                    pkColumn = "";

                // Taken from the template's toString, not from each record, so all records share
                // one key name.
                primaryKey = getPrimaryKey();


                for (T t : oRecords) {
                    String pkValue = "";
                    // value of the UUID or given key column, used to find an existing row
                    String keyValue = "";

                    boolean isAutoIncrementPK = false;
                    // Unlike isAutoIncrementalPK, this check runs on the transaction's connection
                    // for every record, and it needs the count to be exactly 1.
                    Cursor cursorRoot = db.query("sqlite_master",
                            new String[]{"COUNT(*) yes"},
                            "tbl_name = ? AND sql LIKE '%AUTOINCREMENT%' ",
                            new String[]{mTableName}, "", "", "");

                    if (cursorRoot != null) {
                        if (cursorRoot.moveToNext()) {
                            isAutoIncrementPK = cursorRoot.getInt(cursorRoot.getColumnIndex("yes")) == 1;
                        }
                    }

                    if (cursorRoot != null) {
                        cursorRoot.close();
                    }

                    // list fields hold child records that are stored in their own tables
                    HashMap<String, String> key = new HashMap<>(); // field name -> child class name
                    List<String> listForeignFieldName = new ArrayList<>();

                    // getDeclaredFields covers the record class's own fields, private ones
                    // included, but not inherited fields. Any field whose type name contains List
                    // is treated as a child list.
                    for (Field field : t.getClass().getDeclaredFields()) {
                        field.setAccessible(true); // make private accessible
                        String fieldName = field.getName();
                        if (field.getType().getName().contains("List")) {
                            listForeignFieldName.add(fieldName);
                            String fieldValue = field.toString();
                            // package of the record class, taken from the field description
                            String fieldType = fieldValue.substring(fieldValue.indexOf("List") + 4, fieldValue.indexOf(mTableName)).trim();
                            key.put(fieldName, fieldType + fieldName);
                        }
                    }

                    ContentValues values = new ContentValues();

                    Field[] fields = t.getClass().getFields();

                    String typeName = "long";
                    for (Field f : fields) {
                        f.setAccessible(true);
                        try {
                            String fieldName = f.getName().toString();
                            if (fieldName.equalsIgnoreCase("$change") || fieldName.equalsIgnoreCase("serialVersionUID")
                                    || listForeignFieldName.contains(fieldName))
                                continue;

                            if (fieldName.equals(primaryKeyField)) {
                                typeName = f.toString();
                            }

                            // When both a UUID field and a pkColumn field exist, the one visited
                            // later in getFields order sets keyValue.
                            if (fieldName.equals("UUID"))
                                keyValue = f.get(t) != null ? f.get(t).toString() : "";

                            if (fieldName.equals(pkColumn))
                                keyValue = f.get(t) != null ? f.get(t).toString() : "";

                            // As in add, an autoincrement key is left for SQLite to assign; for
                            // other tables, its value becomes pkValue below.
                            if (fieldName.equals(primaryKey) && isAutoIncrementPK)
                                continue;

                            String dataType = f.toString();

                            if (dataType.contains("String")) {
                                values.put(fieldName,
                                        f.get(t) != null ? f.get(t).toString()
                                                : "");
                                // pkValue keeps a non-empty String key, or a non-zero numeric one,
                                // for the non-autoincrement lookup and update.
                                if (!TextUtils.isEmpty((String) values
                                        .get(fieldName))
                                        && fieldName.equals(primaryKey))
                                    pkValue = (String) values.get(fieldName);
                            } else if (dataType.contains("int")) {
                                values.put(
                                        fieldName,
                                        f.get(t) != null ? Integer.parseInt(f
                                                .get(t).toString()) : 0L);
                                // The int branch stores a Long, because the 0L in the ternary
                                // widens both outcomes; that is what lets this (long) cast
                                // succeed.
                                if ((long) values.get(fieldName) != 0
                                        && fieldName.equals(primaryKey))
                                    pkValue = String.valueOf((long) values
                                            .get(fieldName));
                            } else if (dataType.contains("long")) {
                                values.put(
                                        fieldName,
                                        f.get(t) != null ? Long.parseLong(f
                                                .get(t).toString()) : 0);
                                if ((long) values.get(fieldName) != 0
                                        && fieldName.equals(primaryKey))
                                    pkValue = String.valueOf((long) values
                                            .get(fieldName));
                            } else if (dataType.contains("byte")) {
                                // As in add, a null byte array is stored as an empty string.
                                if (f.get(t) != null)
                                    values.put(fieldName,
                                            (byte[]) f.get(t));
                                else
                                    values.put(fieldName, "");
                            } else {
                                values.put(fieldName,
                                        f.get(t) != null ? f.get(t).toString()
                                                : "");

                            }

                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    if (values.size() > 0) {
                        int count = 0;
                        Cursor countCursor = null;
                        try {
                            // Picks how to find an existing row. An autoincrement table with a key
                            // value searches pkColumn, or UUID when no pkColumn was given. A
                            // non-autoincrement table searches by primary key. An autoincrement
                            // record without a key value runs no query, so count stays 0 and the
                            // record is always inserted.
                            if (isAutoIncrementPK & !keyValue.isEmpty()) {
                                if (!TextUtils.isEmpty(pkColumn)) {
                                    countCursor = db.query(false, mTableName,
                                            new String[]{pkColumn}, pkColumn
                                                    + " = ?",
                                            new String[]{keyValue}, "", "", "", "");
                                } else {
                                    countCursor = db.query(false, mTableName,
                                            new String[]{"UUID"}, "UUID = ?",
                                            new String[]{keyValue}, "", "", "", "");
                                }
                            } else if (!isAutoIncrementPK) {
                                countCursor = db.query(false, mTableName,
                                        new String[]{primaryKey},
                                        primaryKey + " = ?",
                                        new String[]{pkValue}, "",
                                        "", "", "");
                            }
                            count = countCursor != null ? countCursor.getCount() : 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (countCursor != null)
                                countCursor.close();
                        }

                        if (count < 1) {
                            db.insert(mTableName, null, values);

                            // Only autoincrement tables read the new id back; other tables keep
                            // the pkValue taken from the record.
                            if (isAutoIncrementPK) {
                                Cursor cursor = null;
                                try {
                                    cursor = db.query(false, mTableName,
                                            new String[]{"last_insert_rowid()"},
                                            "",
                                            null,
                                            "",
                                            "",
                                            "",
                                            "");
                                    if (cursor != null)
                                        cursor.moveToFirst();
                                    if (cursor.getCount() > 0) {
                                        if (typeName.contains("String")) {
                                            pkValue = cursor.getString(cursor.getColumnIndex("last_insert_rowid()"));
                                        } else {
                                            pkValue = String.valueOf(cursor.getInt(cursor.getColumnIndex("last_insert_rowid()")));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();

                                    }
                                }
                            }

                        } else {
                            // An autoincrement record carries no key, so the existing row's
                            // RecordId is fetched through the same key lookup. The update below
                            // compares that value with the primary-key column.
                            if (isAutoIncrementPK & !keyValue.isEmpty()) {
                                Cursor cursor = null;
                                try {
                                    if (!TextUtils.isEmpty(pkColumn)) {
                                        cursor = db.query(false, mTableName,
                                                new String[]{"RecordId"},
                                                pkColumn + " = ?",
                                                new String[]{keyValue}, "", "",
                                                "", "");
                                    } else {
                                        cursor = db.query(false, mTableName,
                                                new String[]{"RecordId"},
                                                "UUID = ?",
                                                new String[]{keyValue}, "", "",
                                                "", "");
                                    }

                                    if (cursor != null)
                                        cursor.moveToFirst();
                                    if (cursor.getCount() > 0) {
                                        if (typeName.contains("String")) {
                                            pkValue = cursor.getString(cursor.getColumnIndex("RecordId"));
                                        } else {
                                            pkValue = String.valueOf(cursor.getInt(cursor.getColumnIndex("RecordId")));
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    if (cursor != null)
                                        cursor.close();
                                }
                            }
                            // Overwrites the existing row with all collected values. For a
                            // non-autoincrement table this includes the key itself, written with
                            // its unchanged value.
                            db.update(mTableName, values, primaryKey + "=?",
                                    new String[]{pkValue});
                        }

                        // replace the child rows of this record
                        if (!key.isEmpty()) {
                            // Each child list is read from a Gson tree of the record rather than
                            // from the field, so its JSON property must carry the field name. Gson
                            // is rebuilt for each list, with nulls serialized and dates written as
                            // dd-MMM-yyyy.
                            for (int j = 0; j < listForeignFieldName.size(); j++) {

                                JsonObject jsonObject;
                                Gson gson;
                                GsonBuilder builder = new GsonBuilder();
                                builder.serializeNulls();
                                builder.setDateFormat("dd-MMM-yyyy");
                                gson = builder.create();
                                try {
                                    jsonObject = gson.toJsonTree(t).getAsJsonObject();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    jsonObject = null;
                                }

                                JsonElement listElement = jsonObject != null ? jsonObject.get(listForeignFieldName.get(j)) : null;
                                // A missing or non-array property, such as a null list, skips that
                                // child table, and its old rows stay in place.
                                if (listElement == null || !listElement.isJsonArray())
                                    continue;
                                JsonArray jsonArray = listElement.getAsJsonArray();
                                // The child table is named after the list field and linked by a
                                // column with the parent's primary-key name. All old children of
                                // this parent are deleted before the current ones are inserted, so
                                // items removed from the list disappear.
                                db.delete(listForeignFieldName.get(j), primaryKey + "=?", new String[]{pkValue});

                                for (int k = 0; k < jsonArray.size(); k++) {
                                    JsonElement foreignObject = jsonArray.get(k);
                                    // link the child row to its parent record
                                    foreignObject.getAsJsonObject().addProperty(primaryKey, pkValue);

                                    Class c = null;
                                    Object o = null;

                                    try {
                                        c = Class.forName(key.get(listForeignFieldName.get(j)));
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    o = gson.fromJson(foreignObject.toString(), c);

                                    // The child's key is the first field in the child's own
                                    // toString text, as for the parent.
                                    String childPrimaryKey = getPrimaryKey(o);
                                    boolean isChildAutoIncrementPK = false;
                                    // Same exactly-one AUTOINCREMENT check as for the parent, run
                                    // against the child table.
                                    Cursor cursorChild = db.query("sqlite_master",
                                            new String[]{"COUNT(*) yes"},
                                            "tbl_name = ? AND sql LIKE '%AUTOINCREMENT%' ",
                                            new String[]{listForeignFieldName.get(j)}, "", "", "");

                                    if (cursorChild != null) {
                                        if (cursorChild.moveToNext()) {
                                            isChildAutoIncrementPK = cursorChild.getInt(cursorChild.getColumnIndex("yes")) == 1;
                                        }
                                    }

                                    if (cursorChild != null) {
                                        cursorChild.close();
                                    }

                                    ContentValues childContentValues = new ContentValues();

                                    Field[] childFields = o.getClass().getFields();
                                    for (Field f : childFields) {
                                        f.setAccessible(true);
                                        try {
                                            String fieldName = f.getName().toString();
                                            // Child rows skip the same marker fields, any field
                                            // named like one of the parent's list fields, and
                                            // their own key when the child table assigns it.
                                            if (fieldName.equalsIgnoreCase("$change") || fieldName.equalsIgnoreCase("serialVersionUID")
                                                    || listForeignFieldName.contains(fieldName)
                                                    || (fieldName.equals(childPrimaryKey) && isChildAutoIncrementPK))
                                                continue;

                                            String dataType = f.toString();

                                            if (dataType.contains("String")) {
                                                childContentValues.put(fieldName,
                                                        f.get(o) != null ? f.get(o).toString()
                                                                : "");
                                            } else if (dataType.contains("int")) {
                                                childContentValues.put(
                                                        fieldName,
                                                        f.get(o) != null ? Integer.parseInt(f
                                                                .get(o).toString()) : 0L);
                                            } else if (dataType.contains("long")) {
                                                childContentValues.put(
                                                        fieldName,
                                                        f.get(o) != null ? Long.parseLong(f
                                                                .get(o).toString()) : 0);
                                            } else if (dataType.contains("byte")) {
                                                if (f.get(o) != null)
                                                    childContentValues.put(fieldName,
                                                            (byte[]) f.get(o));
                                                else
                                                    childContentValues.put(fieldName, "");
                                            } else if (!dataType.contains("list") && !dataType.contains("List")) {
                                                childContentValues.put(fieldName,
                                                        f.get(o) != null ? f.get(o).toString()
                                                                : "");
                                            }
                                        } catch (IllegalAccessException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // For autoincrement parents, pkValue came from the database
                                    // and is written again here over whatever the child field
                                    // held.
                                    if (childContentValues.size() > 0) {
                                        //insert child in db
                                        if (isAutoIncrementPK & !keyValue.isEmpty())
                                            childContentValues.put(primaryKey, pkValue);
                                        // Child inserts are plain inserts; duplicates are avoided
                                        // only by the delete before the loop.
                                        db.insert(listForeignFieldName.get(j), null, childContentValues);
                                    }
                                }
                            }
                        }
                    }

                }
                // Reached only after the whole record loop finishes. NumberFormatException from
                // the parse calls is an IllegalArgumentException, so a bad number is caught above
                // this point and rolls back all records.
                db.setTransactionSuccessful();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }

        }
    }

    /**
     * Adds each missing column from a comma-separated list of name-type pairs. Example:
     * 'Phone-TEXT,Age-INTEGER' runs ALTER TABLE Note ADD COLUMN Phone TEXT, and likewise for Age,
     * when those columns are absent. Names are compared exactly with the table_info names, so
     * pairs must not have spaces around the commas. Every pair needs a '-', or substring throws.
     */
    public void alterTable(SQLiteDatabase db, String columns) {
        try {
            // separate columns by ','
            String[] arrColumn = columns.split(",");
            List<String> columnNames = getTableColumnNames(db);

            for (String c : arrColumn) {

                // column name
                String columnName = c.substring(0, c.indexOf('-'));
                // column type
                String columnType = " "
                        + c.substring(c.indexOf('-') + 1, c.length());
                if (!columnNames.contains(columnName)) {
                    String sAddColumnQuery = "ALTER TABLE " + mTableName
                            + " ADD COLUMN " + columnName + columnType;
                    // A SQLException ends the loop, so later pairs are not added.
                    db.execSQL(sAddColumnQuery);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();

        }
    }

    public List<String> getTableColumnNames(SQLiteDatabase db) {
        List<String> result = new ArrayList<>();
        Cursor c = db.rawQuery("pragma table_info([" + mTableName + "])", null);

        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    result.add(c.getString(1));
                } while (c.moveToNext());
            }
            c.close();
        }
        return result;
    }

    /**
     * After this, the table exists again only once create runs.
     */
    public void dropTable(SQLiteDatabase db) {
        try {
            String dropQuery = " DROP TABLE IF EXISTS [" + mTableName + "]";
            db.execSQL(dropQuery);
        } catch (SQLException e) {
            e.printStackTrace();

        }
    }

    /**
     * Empties, without dropping, every table listed in sqlite_master. This includes
     * sqlite_sequence when present, which resets AUTOINCREMENT counters. Schemas stay, and an
     * error on one table stops the remaining deletes.
     */
    public void deleteAllTables() {
        Db oDb = null;
        DbHelperExternal oDbHelperExternal = null;
        SQLiteDatabase db;
        if (DatabaseFileChecking.isExternalDatabase(mContext)) {
            oDbHelperExternal = new DbHelperExternal(mContext);
            db = oDbHelperExternal.getWritableDatabase();
        } else {
            oDb = new Db(mContext);
            db = oDb.getWritableDatabase();
        }
        List<String> listOfTables = new ArrayList<>();
        Cursor tableNames = null;

        try {
            tableNames = db.query(false, "sqlite_master",
                    new String[]{"name"}, "type = ?",
                    new String[]{"table"}, "", "", "",
                    "");
            if (tableNames != null) {
                // All names are collected before any delete runs, so the sqlite_master cursor is
                // fully read first.
                while (tableNames.moveToNext()) {
                    String tableName = tableNames.getString(0);
                    listOfTables.add(tableName);
                }

            }

            for (String table : listOfTables) {
                // An empty where clause deletes every row of that table.
                db.delete(table, "", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase(tableNames, oDb, oDbHelperExternal);
        }
    }

    /**
     * whereClause is appended verbatim after WHERE, e.g. 'Status = 1', and an empty string deletes
     * all rows. A null clause becomes the text WHERE null, which matches no row.
     */
    public void removeAll(String whereClause) {
        Db oDb = null;

        SQLiteDatabase db;
        oDb = new Db(mContext);
        db = oDb.getWritableDatabase();

        try {
            if (!"".equals(whereClause))
                db.execSQL("DELETE FROM " + mTableName + " WHERE "
                        + whereClause);
            else
                db.execSQL("DELETE FROM [" + mTableName + "]");
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            closeDatabase(null, oDb, null);
        }
    }

    /**
     * Fixed-arity twin of the varargs getJSON, chosen by every single-argument call. It always
     * writes empty strings for null TEXT, swallows every exception silently, and logs the whole
     * result array at info level under the tag 'repo: '.
     */
    private JSONArray getJSON(Cursor cursor) {
        JSONArray resultSet = new JSONArray();
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {

            int totalColumn = cursor.getColumnCount();
            JSONObject rowObject = new JSONObject();
            for (int i = 0; i < totalColumn; i++) {
                if (cursor.getColumnName(i) != null) {
                    try {
                        String fieldType = getFieldType(object,
                                cursor.getColumnName(i));
                        switch (fieldType) {
                            case "":
                                rowObject.put(cursor.getColumnName(i),
                                        cursor.getString(i));
                                break;
                            case " TEXT":
                                if (cursor.getString(i) != null) {
                                    rowObject.put(cursor.getColumnName(i),
                                            cursor.getString(i));
                                } else
                                    rowObject.put(cursor.getColumnName(i), "");
                                break;
                            case " BLOB":
                                if (cursor.getBlob(i) != null) {
                                    JSONArray sData = new JSONArray(new String(
                                            cursor.getBlob(i)));
                                    rowObject.put(cursor.getColumnName(i), sData);
                                } else {
                                    JSONArray sData = new JSONArray(new String(new byte[0]));
                                    rowObject.put(cursor.getColumnName(i), sData);
                                }
                                break;
                            case " INTEGER":
                                rowObject.put(cursor.getColumnName(i),
                                        cursor.getLong(i));
                                break;
                            case " REAL":
                                rowObject.put(cursor.getColumnName(i),
                                        cursor.getDouble(i));
                                break;
                        }
                    } catch (Exception e) {

                    }
                }
            }
            resultSet.put(rowObject);
            cursor.moveToNext();
        }
        cursor.close();
        Log.i("repo: ", resultSet.toString());
        return resultSet;
    }

    /**
     * Selects all columns with sortOrderBy appended verbatim, e.g. 'ORDER BY RecordId DESC', and
     * lets Gson build clz from the row array; clz is normally an array type. Any failure returns
     * null.
     */
    public <E> E getAll(String sortOrderBy, Class<E> clz) {
        Db oDb = null;
        Cursor cursor = null;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            String viewQuery = "SELECT  * FROM " + mTableName + " "
                    + sortOrderBy;

            try {
                cursor = db.rawQuery(viewQuery, null);
                if (cursor != null)
                    cursor.moveToFirst();
                JSONArray aData = getJSON(cursor);
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                return gson.fromJson(aData.toString(), clz);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return null;
    }

    /**
     * joinWith goes between the table and sortOrderBy, e.g. 'INNER JOIN Item ON Item.NoteId =
     * Note.id'. Joined columns are typed through the template's fields, so names the template
     * lacks come back as strings.
     */
    public <E> E getAll(String joinWith, String sortOrderBy, Class<E> clz) {
        Db oDb = null;
        Cursor cursor = null;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            String query = "SELECT  * FROM " + mTableName + " " + joinWith
                    + " " + sortOrderBy;

            try {
                cursor = db.rawQuery(query, null);
                if (cursor != null)
                    cursor.moveToFirst();
                JSONArray aData = getJSON(cursor);
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                return gson.fromJson(aData.toString(), clz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return null;
    }

    /**
     * firstJoinWith is the select list and secondJoinWith is everything after the FROM target,
     * which is the tableMap entry for this table when one is set. Only JsonSyntaxException is
     * caught, so query errors reach the caller after the finally block closes the helper.
     */
    public <E> E getAllWithColumnTableName(String firstJoinWith,
                                           String secondJoinWith, Class<E> clz) {
        Db oDb = null;
        Cursor cursor = null;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            String tableName = mTableName;
            if (!TextUtils.isEmpty(tableMap.get(mTableName)))
                tableName = tableMap.get(mTableName);

            String query = "SELECT " + firstJoinWith + " FROM " + tableName
                    + " " + secondJoinWith;

            try {
                cursor = db.rawQuery(query, null);
                if (cursor != null)
                    cursor.moveToFirst();
                JSONArray aData = getJSON(cursor);
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                return gson.fromJson(aData.toString(), clz);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return null;
    }

    /**
     * Runs the caller's complete query and converts it like the other readers. Column names are
     * matched to template fields for typing, so aliases missing from the template come back as
     * strings.
     */
    public Object getByWholeSql(String sql, Class<?> clz) {
        Db oDb = null;
        Cursor cursor = null;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();


            try {
                cursor = db.rawQuery(sql, null);
                if (cursor != null)
                    cursor.moveToFirst();
                JSONArray aData = getJSON(cursor);
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                return gson.fromJson(aData.toString(), clz);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return null;
    }

    /**
     * Like getAll, but with a select list before FROM and a join or filter after it; tableMap is
     * not consulted.
     */
    public Object getAllWithPreClause(String firstJoinWith,
                                      String secondJoinWith, String sortOrderBy, Class<?> clz) {
        Db oDb = null;
        Cursor cursor = null;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            String query = "SELECT " + firstJoinWith + " FROM " + mTableName
                    + " " + secondJoinWith + " " + sortOrderBy;

            try {
                cursor = db.rawQuery(query, null);
                if (cursor != null)
                    cursor.moveToFirst();
                JSONArray aData = getJSON(cursor);
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                return gson.fromJson(aData.toString(), clz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return null;
    }

    /**
     * Builds rows by reflection instead of Gson. One filterParam is the text after the FROM
     * target; two are the select list and that text; none selects every row and column. The passed
     * object receives the first row, newRowObject supplies an instance for each later row, and the
     * result holds them in cursor order, empty when no row matched.
     */
    public Object[] getAllWithPreClause(Object object, String... filterParam) {
        Db oDb = null;
        DbHelperExternal oDbHelperExternal = null;
        SQLiteDatabase db;
        if (DatabaseFileChecking.isExternalDatabase(mContext)) {
            oDbHelperExternal = new DbHelperExternal(mContext);
            db = oDbHelperExternal.getWritableDatabase();
        } else {
            oDb = new Db(mContext);
            db = oDb.getWritableDatabase();
        }
        String firstJoinWith = " * ";
        String secondJoinWith = " ";
        if (filterParam.length > 0) {
            secondJoinWith = filterParam[0];
            if (filterParam.length > 1) {
                firstJoinWith = filterParam[0];
                secondJoinWith = filterParam[1];
            }
        }
        String tableName = mTableName;
        if (!TextUtils.isEmpty(tableMap.get(mTableName)))
            tableName = tableMap.get(mTableName);

        String query = "SELECT " + firstJoinWith + " FROM [" + tableName + "] " + secondJoinWith;

        Cursor cursor = null;
        List<Object> listObject = new ArrayList<>();
        try {

            try {
                cursor = db.rawQuery(query, null);
                if (cursor != null)
                    cursor.moveToFirst();
                Field[] fields = object.getClass().getFields();
                while (!cursor.isAfterLast()) {
                    // From the second row on, a fresh instance is used so that earlier entries are
                    // not overwritten. If construction fails, the same object is refilled and
                    // appears several times.
                    if (!listObject.isEmpty())
                        object = newRowObject(object);
                    for (int i = 0; i < fields.length; i++) {
                        try {
                            fields[i].setAccessible(true);
                            // Matches on the simple type name, so only int, long and String fields
                            // are filled; Integer, Long, double and other fields keep whatever the
                            // instance already holds. Each filled field needs a column of the same
                            // name in the result.
                            String dataType = fields[i].getType().getSimpleName();
                            if (dataType.contains("int")) {
                                int value = cursor.getInt(cursor
                                        .getColumnIndex(fields[i].getName()));
                                fields[i]
                                        .set(object,
                                                value);

                            } else if (dataType.contains("long")) {
                                long value = cursor.getLong(cursor
                                        .getColumnIndex(fields[i].getName()));
                                fields[i]
                                        .set(object,
                                                value);

                            } else if (dataType.contains("String")) {
                                String value = cursor
                                        .getString(cursor.getColumnIndex(fields[i]
                                                .getName()));
                                fields[i].set(object, value);

                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    listObject.add(object);
                    cursor.moveToNext();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return listObject.toArray();
    }


    /**
     * Builds SELECT * FROM table WHERE joinWith columnValue, with both parts pasted in verbatim;
     * 'Status' and '= 1' give WHERE Status = 1. Only JsonSyntaxException is caught, so other
     * errors reach the caller after the finally block.
     */
    public <E> E get(String joinWith, String columnValue, Class<E> clz) {
        Db oDb = null;
        DbHelperExternal oDbHelperExternal = null;
        SQLiteDatabase db;
        if (DatabaseFileChecking.isExternalDatabase(mContext)) {
            oDbHelperExternal = new DbHelperExternal(mContext);
            db = oDbHelperExternal.getWritableDatabase();
        } else {
            oDb = new Db(mContext);
            db = oDb.getWritableDatabase();
        }
        String tableName = mTableName;
        if (!TextUtils.isEmpty(tableMap.get(mTableName)))
            tableName = tableMap.get(mTableName);

        String query = "SELECT * FROM " + tableName + " WHERE " + joinWith + " " + columnValue;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);
            if (cursor != null)
                cursor.moveToFirst();
            JSONArray jsonArray = getJSON(cursor);

            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            return gson.fromJson(jsonArray.toString(), clz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return null;
    }

    /**
     * Runs the same query as the Class overload, but fills instances by reflection, as
     * getAllWithPreClause(Object, ...) does.
     */
    public Object[] get(String joinWith, String columnValue, Object object) {
        Db oDb = null;
        DbHelperExternal oDbHelperExternal = null;
        SQLiteDatabase db;
        if (DatabaseFileChecking.isExternalDatabase(mContext)) {
            oDbHelperExternal = new DbHelperExternal(mContext);
            db = oDbHelperExternal.getWritableDatabase();
        } else {
            oDb = new Db(mContext);
            db = oDb.getWritableDatabase();
        }

        String tableName = mTableName;
        if (!TextUtils.isEmpty(tableMap.get(mTableName)))
            tableName = tableMap.get(mTableName);

        String query = "SELECT * FROM " + tableName + " WHERE " + joinWith + " " + columnValue;
        List<Object> listObject = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);
            if (cursor != null)
                cursor.moveToFirst();
            Field[] fields = object.getClass().getFields();
            while (!cursor.isAfterLast()) {
                if (!listObject.isEmpty())
                    object = newRowObject(object);
                for (int i = 0; i < fields.length; i++) {
                    try {
                        fields[i].setAccessible(true);
                        String dataType = fields[i].getType().getSimpleName();
                        if (dataType.contains("int")) {
                            int value = cursor.getInt(cursor
                                    .getColumnIndex(fields[i].getName()));
                            fields[i]
                                    .set(object,
                                            value);

                        } else if (dataType.contains("long")) {
                            long value = cursor.getLong(cursor
                                    .getColumnIndex(fields[i].getName()));
                            fields[i]
                                    .set(object,
                                            value);

                        } else if (dataType.contains("String")) {
                            String value = cursor
                                    .getString(cursor.getColumnIndex(fields[i]
                                            .getName()));
                            fields[i].set(object, value);

                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                listObject.add(object);
                cursor.moveToNext();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return listObject.toArray();
    }

    /**
     * Like get(String, String, Class) but without an added WHERE, so joinWith and columnValue
     * together form the rest of the statement, such as a join plus its filter.
     */
    public Object getWithTableName(String joinWith, String columnValue,
                                   Class<?> clz) {
        Db oDb = null;
        Cursor cursor = null;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();

            String tableName = mTableName;
            if (!TextUtils.isEmpty(tableMap.get(mTableName)))
                tableName = tableMap.get(mTableName);

            String query = "SELECT * FROM " + tableName + " " + joinWith + " "
                    + columnValue;

            try {
                cursor = db.rawQuery(query, null);
                if (cursor != null)
                    cursor.moveToFirst();
                JSONArray aData = getJSON(cursor);
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                return gson.fromJson(aData.toString(), clz);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return null;
    }

    /**
     * Runs queryStr and reads columnName from the first row only. A fieldType of exactly 'string'
     * gives the text; any other value gives the int as text. No row, a missing column or a query
     * error leaves an empty string.
     */
    public String getFiledValue(String columnName, String fieldType, String queryStr) {
        Db oDb = null;
        Cursor cursor = null;
        String filedData = "";
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            try {
                cursor = db.rawQuery(queryStr, null);
                if (cursor != null)
                    cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    if (fieldType.equals("string"))
                        filedData = cursor.getString(cursor.getColumnIndex(columnName));
                    else
                        filedData = String.valueOf(cursor.getInt(cursor.getColumnIndex(columnName)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return filedData;
    }

    /**
     * filter is appended directly after the table name, so it must begin with a space, e.g. '
     * where Status = 1'. An empty filter counts every row, and any error gives 0.
     */
    public long getRecordCount(String filter) {
        Db oDb = null;
        Cursor cursor = null;

        long recordCount = 0;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            try {
                cursor = db
                        .rawQuery(
                                "select count(*) count from " + mTableName + filter,
                                null);
                if (cursor != null)
                    cursor.moveToFirst();
                recordCount = Long.parseLong(cursor.getString(cursor
                        .getColumnIndex("count")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return recordCount;
    }

    /**
     * Counts by fetching all matching rows and taking the cursor's row count. whereValue is bound
     * as a parameter, while whereField is pasted in as a column name.
     */
    public int getCountAgainstField(String whereField, String whereValue) {
        Db oDb = null;
        Cursor cursor = null;
        int count = 0;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            try {
                cursor = db
                        .rawQuery(
                                "select * from " + mTableName + " where "
                                        + whereField + " = ?", new String[]{whereValue});
                count = cursor.getCount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return count;
    }

    /**
     * True only when the first row matching whereField = whereValue has Status 1. With no match or
     * no Status column the read throws, which is caught and gives false.
     */
    public boolean isDataSynced(String whereField, String whereValue) {
        Db oDb = null;
        Cursor cursor = null;
        boolean status = false;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            try {
                cursor = db
                        .rawQuery(
                                "select * from " + mTableName + " where "
                                        + whereField + " = ?", new String[]{whereValue});
                if (cursor != null)
                    cursor.moveToFirst();
                if (cursor.getInt(cursor
                        .getColumnIndex("Status")) == 1) {
                    status = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return status;
    }

    /**
     * Same as getRecordCount(String), but it inserts ' where ' itself, so filter is only the
     * condition, e.g. 'Status = 1'.
     */
    public long getRecordCount(String filter, int dummy) {
        Db oDb = null;
        Cursor cursor = null;

        long recordCount = 0;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            try {
                cursor = db
                        .rawQuery(
                                "select count(*) count from " + mTableName
                                        + " where " + filter, null);
                if (cursor != null)
                    cursor.moveToFirst();
                recordCount = Long.parseLong(cursor.getString(cursor
                        .getColumnIndex("count")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return recordCount;
    }

    /**
     * Reads the result column named count from the first row, so columnName must produce that
     * alias, e.g. 'count(*) count'. filter again needs a leading space, and a missing column or
     * failed query gives 0.
     */
    public int getRecordCount(String columnName, String filter) {
        Db oDb = null;
        Cursor cursor = null;

        int recordCount = 0;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            try {
                cursor = db
                        .rawQuery(
                                "select " + columnName + " from " + mTableName
                                        + filter, null);
                if (cursor != null)
                    cursor.moveToFirst();
                recordCount = Integer.parseInt(cursor.getString(cursor
                        .getColumnIndex("count")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return recordCount;
    }

    /**
     * Counts all rows, with the table name bracket-quoted; 0 on failure.
     */
    public long getRecordCount() {
        Db oDb = null;
        Cursor cursor = null;

        long recordCount = 0;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            try {
                cursor = db.rawQuery(
                        "select count(*) count from [" + mTableName + "]", null);
                if (cursor != null)
                    cursor.moveToFirst();
                recordCount = Long.parseLong(cursor.getString(cursor
                        .getColumnIndex("count")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return recordCount;
    }

    /**
     * joinWith is the full condition after WHERE, e.g. UUID = 'abc'. Any count above zero means
     * true, and a failed query gives false.
     */
    public boolean isRecordExists(String joinWith) {
        boolean isExists = false;
        Db oDb = null;
        Cursor cursor = null;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            try {
                cursor = db.rawQuery(
                        "select count(*) count from " + mTableName + " where "
                                + joinWith, null);
                if (cursor != null)
                    cursor.moveToFirst();
                if (cursor.getLong(cursor.getColumnIndex("count")) == 0) {
                    isExists = false;
                } else
                    isExists = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return isExists;
    }

    /**
     * Counts rows whose Status is not 1. Rows with a NULL Status are not counted, since NULL != 1
     * is not true in SQL. This method follows isExternalDatabase when it picks the helper.
     */
    public int getNotSyncDataCount() {
        Db oDb = null;
        DbHelperExternal oDbHelperExternal = null;
        SQLiteDatabase db;
        if (DatabaseFileChecking.isExternalDatabase(mContext)) {
            oDbHelperExternal = new DbHelperExternal(mContext);
            db = oDbHelperExternal.getWritableDatabase();
        } else {
            oDb = new Db(mContext);
            db = oDb.getWritableDatabase();
        }
        Cursor cursor = null;

        int count = 0;
        try {
            cursor = db.rawQuery(
                    "select count(*) count from [" + mTableName + "] where Status != 1", null);
            if (cursor != null)
                cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("count"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase(cursor, oDb, oDbHelperExternal);
        }
        return count;
    }

    /**
     * The same count as getRecordCount(), returned as an int.
     */
    public int getAllDataCount() {
        Db oDb = null;
        Cursor cursor = null;

        int count = 0;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            try {
                cursor = db.rawQuery(
                        "select count(*) count from [" + mTableName + "]", null);
                if (cursor != null)
                    cursor.moveToFirst();
                count = cursor.getInt(cursor.getColumnIndex("count"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return count;
    }

    /**
     * Largest value in columnName, read as an int through the maxid alias; a query error leaves 0.
     */
    public int getMaxRecordIdValue(String columnName) {
        Db oDb = null;
        Cursor cursor = null;
        int maxId = 0;
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            try {
                cursor = db.rawQuery(
                        "select max(" + columnName + ") maxid from "
                                + mTableName, null);
                if (cursor != null)
                    cursor.moveToFirst();
                maxId = cursor.getInt(cursor.getColumnIndex("maxid"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return maxId;
    }

    /**
     * Returns columnName from the row with the lowest RecordId whose Status differs from '1', so
     * the table needs RecordId and Status columns. When no such row exists the read throws, and
     * the result stays an empty string.
     */
    public String getLastNotUsedId(String columnName) {
        Db oDb = null;
        Cursor cursor = null;
        String lastNotUsedId = "";
        try {
            oDb = new Db(mContext);
            SQLiteDatabase db = oDb.getWritableDatabase();
            try {
                cursor = db.rawQuery(
                        "select * from [" + mTableName + "] where Status != '1'" +
                                " order by RecordId asc limit 1", null);
                if (cursor != null)
                    cursor.moveToFirst();
                lastNotUsedId = cursor.getString(cursor.getColumnIndex(columnName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeDatabase(cursor, oDb, null);
        }
        return lastNotUsedId;
    }

    /**
     * Sets Status on every row where columnName equals columnValue. Rows set to 1 drop out of
     * getNotSyncDataCount and getLastNotUsedId.
     */
    public void updateIdStatus(String columnName, String columnValue,
                               int status) {
        SQLiteDatabase db;
        Db oDb = new Db(mContext);
        db = oDb.getWritableDatabase();

        try {

            ContentValues cv = new ContentValues();
            cv.put("Status", status);
            db.update(mTableName, cv, columnName + " = ?",
                    new String[]{columnValue});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase(null, oDb, null);
        }
    }

    /**
     * General form of updateIdStatus: writes one int into updateColumnName on all rows where
     * whereColumnName equals whereColumnValue. Zero matching rows is not an error.
     */
    public void updateStatus(String whereColumnName, String whereColumnValue,
                             String updateColumnName, int updateColumnValue) {
        SQLiteDatabase db;
        Db oDb = new Db(mContext);
        db = oDb.getWritableDatabase();

        try {

            ContentValues cv = new ContentValues();
            cv.put(updateColumnName, updateColumnValue);
            db.update(mTableName, cv, whereColumnName + " = ?",
                    new String[]{whereColumnValue});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase(null, oDb, null);
        }
    }

}

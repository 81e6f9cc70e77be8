package base.library.droidTool.dtlib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.net.TrafficStats;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Db;
import base.library.droidTool.database.Repository;
import base.library.droidTool.model.InternetDataUsages;

import java.io.File;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.jar.JarEntry;

import dalvik.system.DexFile;

/**
 * Small helpers shared by the screens and services: reflection over models, app and device
 * facts, logging and data usage.
 */
public class Tools {
    /**
     * The context in dt.c is used throughout. setToolbarTitle without a menu view and
     * hideSoftKeyboard cast it to Activity, so it must be one there.
     */
    DroidTool dt;

    public Tools(DroidTool dt) {
        this.dt = dt;
    }

    /**
     * Rewrites each named String field of the model from the shown form (dd-MMM-yyyy) to the
     * stored form (yyyy-MM-dd). The fields must be public.
     */
    public void setSqlDate(Object model, String... fieldNames) {
        // Each name is handled on its own. A missing or non-public field is logged and the rest
        // still run, and a null value is left null.
        for (String fieldName : fieldNames) {
            try {
                Field field = model.getClass().getField(fieldName);
                Object value = field.get(model);
                if (value != null)
                    field.set(model, dt.dateTime.sqliteDateFromString(value.toString()));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public void printLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * True while the context is an activity that is not finishing; services and the application
     * count as not running.
     */
    public boolean isActivityRunning(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    /**
     * Sets the title text and its asset font. Without a menu view the title is looked up in the
     * activity.
     */
    public void setToolbarTitle(View menuView, int titleTvId, String title, String fontName) {
        // With a null menuView, dt.c must be an Activity or the cast fails. A wrong id gives a
        // null view and setText throws.
        TextView tvTitle = menuView != null ? (TextView) menuView.findViewById(titleTvId)
                : (TextView) ((Activity) dt.c).findViewById(titleTvId);
        tvTitle.setText(title);
        if (!TextUtils.isEmpty(fontName))
            tvTitle.setTypeface(Typeface.createFromAsset(dt.c.getAssets(), fontName));
    }

    /**
     * Finds the class with this simple name in the package or any package below it; "" when
     * there is none.
     */
    public String getClassFullPath(String basePackage, String simpleName) {
        for (String className : getClassNames(basePackage)) {
            // Matching on "." plus the name keeps "Item" from matching "HomeItem". When two
            // packages hold the same simple name, the first one listed wins.
            if (className.endsWith("." + simpleName))
                return className;
        }
        return "";
    }

    // Class names under a package: read from the app's dex on a device, from the class path on a
    // plain JVM (tests).
    private ArrayList<String> getClassNames(String basePackage) {
        ArrayList<String> names = new ArrayList<>();
        try {
            // Any failure here, including DexFile being absent on a plain JVM, is caught as
            // Throwable. The list is then cleared so a partial dex listing never mixes with the
            // class path results.
            DexFile dexFile = new DexFile(dt.c.getPackageCodePath());
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement();
                // The trailing "." keeps package "a.b" from also matching "a.bc".
                if (name.startsWith(basePackage + "."))
                    names.add(name);
            }
        } catch (Throwable e) {
            names.clear();
        }
        // The class path fallback runs only when the dex gave no names.
        if (names.isEmpty()) {
            try {
                String path = basePackage.replace('.', '/');
                Enumeration<URL> urls = getClass().getClassLoader().getResources(path);
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    // "file" URLs are directories walked recursively, "jar" URLs are listed entry
                    // by entry, and any other protocol is skipped.
                    if (url.getProtocol().equals("file")) {
                        addClassNames(new File(url.toURI()), basePackage, names);
                    } else if (url.getProtocol().equals("jar")) {
                        Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                        while (entries.hasMoreElements()) {
                            String name = entries.nextElement().getName();
                            if (name.startsWith(path + "/") && name.endsWith(".class"))
                                names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return names;
    }

    private void addClassNames(File dir, String packageName, ArrayList<String> names) {
        File[] files = dir.listFiles();
        // listFiles gives null for an unreadable directory, which is treated as having no classes.
        if (files == null)
            return;
        for (File file : files) {
            if (file.isDirectory())
                addClassNames(file, packageName + "." + file.getName(), names);
            else if (file.getName().endsWith(".class"))
                names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
        }
    }

    /**
     * A Repository around a new instance of the class; on a reflection failure the instance
     * stays null.
     */
    public Repository getRepo(Class objClass) {
        Object obj = null;
        try {
            // This needs an accessible no-argument constructor. On failure obj stays null and is
            // still handed to Repository.
            obj = Class.forName(objClass.getCanonicalName()).newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return new Repository(dt.c, obj);
    }

    public void removeData(String classFullPath, String where) {
        try {
            // classFullPath must be a full binary class name, such as getClassFullPath returns.
            getRepo(Class.forName(classFullPath)).removeAll(where);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first column of the first row the query returns, as text; "" when there is no row.
     */
    public String getPrimaryKeyValue(String classFullPath, String sql) {
        String value = "";
        Db oDb = new Db(dt.c);
        Cursor cursor = null;
        try {
            SQLiteDatabase db = oDb.getReadableDatabase();
            cursor = db.rawQuery(sql, null);
            // A null in the first column also gives "", the same as no row.
            if (cursor.moveToFirst() && !cursor.isNull(0))
                value = cursor.getString(0);
        } finally {
            // The cursor is closed before the database, and both close even when the query throws.
            if (cursor != null)
                cursor.close();
            oDb.close();
        }
        return value;
    }

    /**
     * Empties the table of every class given.
     */
    public void removeMultiRepo(Class[] classes) {
        for (Class objClass : classes) {
            getRepo(objClass).removeAll("");
        }
    }

    /**
     * DataFetchServiceNew and DataSyncServiceNew keep the item they work on under these keys and
     * clear them to "" when done.
     */
    public boolean apiServiceRunning() {
        // A non-empty value under either key counts as running.
        return !TextUtils.isEmpty(dt.pref.getString("IsUploading"))
                || !TextUtils.isEmpty(dt.pref.getString("IsDownloading"));
    }

    public String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionName : "";
    }

    public int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        // 0 stands for unknown when the package info cannot be read.
        return info != null ? info.versionCode : 0;
    }

    private PackageInfo getPackageInfo() {
        try {
            return dt.c.getPackageManager().getPackageInfo(dt.c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Bytes this app has received and sent since the device started, as megabytes ("1.25 MB").
     */
    public String getAppDataUsages() {
        // Locale.US keeps "." as the decimal separator. For example, 1310720 bytes / 1048576 =
        // "1.25 MB".
        return String.format(Locale.US, "%.2f MB", getAppBytes() / (1024f * 1024f));
    }

    // TrafficStats reports UNSUPPORTED (-1) where the counters cannot be read; that counts as 0.
    private long getAppBytes() {
        int uid = Process.myUid();
        return Math.max(TrafficStats.getUidRxBytes(uid), 0) + Math.max(TrafficStats.getUidTxBytes(uid), 0);
    }

    public String getDeviceId() {
        return Settings.Secure.getString(dt.c.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The newest last known position of any enabled provider, or null when there is none. The
     * location permission is asked on the splash screen.
     */
    @SuppressLint("MissingPermission")
    public Location getGPS() {
        LocationManager locationManager = (LocationManager) dt.c.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Only enabled providers are listed. With none enabled, or none holding a fix, the result
        // is null.
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            // The strict ">" keeps the earlier provider's fix when two times are equal.
            if (last != null && (location == null || last.getTime() > location.getTime()))
                location = last;
        }
        return location;
    }

    public void hideSoftKeyboard() {
        Activity activity = (Activity) dt.c;
        // When nothing has focus, the decor view still supplies a window token. dt.c must be an
        // Activity.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) dt.c.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Stores the app's received and sent byte counters with the current date and time, one row
     * per call.
     */
    public void saveInternetUsagesHistory() {
        int uid = Process.myUid();
        InternetDataUsages usages = new InternetDataUsages();
        // Locale.US keeps the digits ASCII whatever the device language.
        usages.UsageDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        // These counters are cumulative since boot, so after a restart a reading can be lower than
        // the one before it. UNSUPPORTED (-1) is stored as 0.
        usages.ReceivedBytes = Math.max(TrafficStats.getUidRxBytes(uid), 0);
        usages.SentBytes = Math.max(TrafficStats.getUidTxBytes(uid), 0);
        new Repository<>(dt.c, usages).add(usages);
    }
}

/*
 * Runs a single table download as a foreground service and records its progress in shared
 * preferences. onStartCommand reads the table, item name, payload object and optional page size
 * from the intent, starts ApiMaster.fetch and marks the item as downloading. The finish callback
 * goes to doneServerSync, which clears the table's fetch history on success. After one second,
 * stopService stores the result, clears the downloading marker, broadcasts FetchData and stops the
 * service.
 */
package base.library.droidTool.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.library.droidTool.api.ApiMaster;
import base.library.droidTool.api.ApiResponse;
import base.library.droidTool.api.FetchHistory;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.DroidNotification;

import syvinex.supervisory.savethechildren.bangladesh.R;

public class DataFetchServiceNew extends Service {

    /**
     * Set only when the intent carries PageSize, so a start without it reuses the previous value,
     * or 0 on the first start.
     */
    private int pageSize;
    private String tableName;
    private String itemName;
    private Object object;
    private Handler handler = new Handler();
    ApiMaster apiMaster;

    int PRIVATE_MODE = 0;
    /**
     * Holds FetchHistory rows keyed by TableName; a table's rows are removed only after a
     * successful fetch.
     */
    Repository<FetchHistory> repoFetch = new Repository<>(this, (new FetchHistory()));

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        if (intent != null) {
            tableName = intent.getStringExtra("TableName");
            itemName = intent.getStringExtra("ItemName");
            object = intent.getSerializableExtra("Object");
            if (intent.hasExtra("PageSize")) {
                pageSize = intent.getIntExtra("PageSize", 0);
            }
        }
        // Run in the foreground with a download notification
        startForeground(995, (new DroidNotification(this)).notify("data_fetch", 995, R.drawable.ic_action_file_download, 0, "", itemName + " " + getText(R.string.data_downloading_no_dot), "",false,null,""));

        // A new ApiMaster is built on every start and replaces the field, so only the latest one
        // is kept here.
        apiMaster = new ApiMaster().apiMaster(this);
        apiMaster.setApiCallFinishListener(new ApiMaster.onApiCallFinishListener() {
            @Override
            public void onApiCallFinish(ApiResponse apiResponse) {
                doneServerSync(tableName, itemName, apiResponse.isSuccess(), apiResponse.getMessage());
            }
        });

        apiMaster.fetch(tableName, pageSize, object);
        setPref(true, itemName, false);
        // The system redelivers this intent if the process is killed before the service stops,
        // which repeats the fetch.
        return START_REDELIVER_INTENT;
    }

    public void doneServerSync(final String tableName, final String itemName, final boolean isSuccess, final String message) {

        if (isSuccess) {
            repoFetch.remove(" TableName = ?", new String[]{tableName});
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopService(tableName, itemName, isSuccess, message);
            }
        }, 1000);
    }

    public void stopService(String tableName, String itemName, boolean isSuccess, String message) {
        // For "Login" no per-table flag is written; every other table gets a boolean under its own
        // name.
        if (!tableName.equals("Login")) {
            setPref(false, tableName, isSuccess);
        }
        // Writing an empty string clears the IsDownloading marker set in onStartCommand.
        setPref(true, "", isSuccess);
        sendBroadCast(tableName, itemName, isSuccess, message);
        stopForeground(true);
        stopSelf();
    }

    /**
     * One preference file holds two kinds of entry: the IsDownloading key, whose value is the item
     * name, and a success flag keyed by table name. For example, setPref(false, "Users", true)
     * stores Users=true. commit writes synchronously before returning.
     */
    private void setPref(boolean isDownloading, String item, boolean isSuccess) {
        SharedPreferences.Editor editor = getSharedPreferences("ScibdPrefSjMc", PRIVATE_MODE).edit();

        if (isDownloading) {
            editor.putString("IsDownloading", item);
        } else {
            editor.putBoolean(item, isSuccess);
        }
        editor.commit();
    }

    private void sendBroadCast(String tableName, String itemName, boolean isSuccess, String message) {
        // Receivers filter on the FetchData action and read the table, item, success flag and
        // message extras.
        Intent intent = new Intent("FetchData");
        intent.putExtra("TableName", tableName);
        intent.putExtra("ItemName", itemName);
        intent.putExtra("IsSuccess", isSuccess);
        intent.putExtra("Message", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

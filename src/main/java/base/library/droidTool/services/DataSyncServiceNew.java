/*
 * Runs one data upload as a foreground service and reports the outcome to the rest of the app.
 * onStartCommand reads the table and item names from the start intent, shows a progress
 * notification, hands an ApiMaster to SyncDataHandler.syncRecord and stores the item name under
 * "IsUploading" in shared preferences. When the API call finishes, stopService clears that flag,
 * sends a local "SyncData" broadcast with the result and stops the service.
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
import base.library.droidTool.dtlib.DroidNotification;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.handlers.SyncDataHandler;

public class DataSyncServiceNew extends Service {

    private static final int PRIVATE_MODE = 0;
    private Handler handler = new Handler();
    private String tableName;
    private String itemName;

    public DataSyncServiceNew() {
    }

    ApiMaster apiMaster;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the intent is null, the fields keep whatever values they already hold.
        if (intent != null) {
            tableName = intent.getStringExtra("TableName");
            itemName = intent.getStringExtra("ItemName");
        }

        // The same id, 994, goes to both the notification builder and startForeground, so the
        // running notification belongs to this service and is removed by stopForeground(true).
        startForeground(994, new DroidNotification(this).notify("data_sync", 994, R.drawable.ic_action_file_upload, 0, "",
                itemName + " " + getText(R.string.sync_syncing_text), "", false, null, ""));

        apiMaster = new ApiMaster<>().apiMaster(this);
        // The finish listener is set before syncRecord starts the call, so the call's result
        // always reaches stopService.
        apiMaster.setApiCallFinishListener(new ApiMaster.onApiCallFinishListener() {
            @Override
            public void onApiCallFinish(ApiResponse response) {
                stopService(tableName, itemName, response.isSuccess(), response.getMessage());
            }
        });

        new SyncDataHandler().syncRecord(apiMaster, tableName);

        setPref(itemName);

        // START_STICKY lets the system restart the service after it is killed, which is why the
        // intent can be null.
        return START_STICKY;
    }

    /**
     * The one-second delay makes the flag clear run after the flag is set in onStartCommand, even
     * if the call finishes before that point.
     */
    public void stopService(final String tableName, final String itemName, final boolean isSuccess, final String message) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setPref("");
                sendBroadCast(tableName, itemName, isSuccess, message);
                stopForeground(true);
                stopSelf();
            }
        }, 1000);
    }

    private void setPref(String value) {
        // commit() writes the value synchronously, so readers see the flag as soon as this
        // returns; an empty value means no upload is running.
        SharedPreferences.Editor editor = getSharedPreferences("ScibdPrefSjMc", PRIVATE_MODE).edit();
        editor.putString("IsUploading", value);
        editor.commit();
    }

    private void sendBroadCast(String tableName, String itemName, boolean isSuccess, String message) {
        Intent intent = new Intent("SyncData");
        intent.putExtra("TableName", tableName);
        intent.putExtra("ItemName", itemName);
        intent.putExtra("IsSuccess", isSuccess);
        intent.putExtra("Message", message);
        //send broadcast
        LocalBroadcastManager.getInstance(DataSyncServiceNew.this).sendBroadcast(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

}

/*
 * Runs as a foreground service that uploads records for each class named in the start intent, one
 * sync call per class's table, and reports one combined result. onStartCommand reads the class
 * list, shows a notification, adds the list size to a shared outstanding-call counter and starts
 * one SyncDataHandler upload per class, each through its own ApiMaster. Each finish callback
 * decrements the counter and keeps the first failure message. When the counter reaches zero,
 * stopService waits two seconds, broadcasts the result locally and stops the service.
 */
package base.library.droidTool.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.library.droidTool.api.ApiMaster;
import base.library.droidTool.api.ApiResponse;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.DroidNotification;

import java.util.ArrayList;
import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.handlers.SyncDataHandler;

public class BackgroundSyncService extends Service {

    /**
     * Replaced on each start with a non-null intent; a null intent keeps the previous list, which
     * is empty at first.
     */
    List<Class> classList = new ArrayList<>();
    private int mCount = 0;
    private String mTitle = "";
    /**
     * Stays null while every call so far has succeeded; it is reset after each batch finishes, so
     * the next batch starts clean.
     */
    private String mFailMessage = null;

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
            classList = (List<Class>) intent.getSerializableExtra("Object");
            mTitle = intent.getStringExtra("ItemName");
        }

        // Notification id 997 is shared with startForeground, so each new start replaces the same
        // notification.
        startForeground(997, (new DroidNotification(this)).notify("background_data_sync", 997, R.drawable.ic_action_file_upload, 0, mTitle, getText(R.string.auto_data_uploading) + "", "",false,null,""));

        // mCount holds the number of calls still outstanding across all starts.
        mCount += classList.size();
        // With nothing outstanding the service stops at once and sends no broadcast.
        if (mCount == 0) {
            stopForeground(true);
            stopSelf();
            return START_STICKY;
        }

        for (Class objClass : classList) {
            // Each class yields its own Repository, which supplies only the table name handed to
            // the sync call.
            final Repository mRepository = getRepo(objClass);
            ApiMaster apiMaster = new ApiMaster().apiMaster(this);
            apiMaster.setApiCallFinishListener(new ApiMaster.onApiCallFinishListener() {
                @Override
                public void onApiCallFinish(ApiResponse apiResponse) {
                    mCount--;
                    Log.i("BackgroundSyncData", apiResponse.getMessage());
                    if (!apiResponse.isSuccess() && mFailMessage == null) {
                        mFailMessage = apiResponse.getMessage();
                    }
                    // Stop once every table has reported back
                    if (mCount == 0) {
                        // Any failure marks the whole sync as failed and reports the first
                        // failure's message; otherwise the last response's message is sent.
                        stopService(mFailMessage == null, mFailMessage == null ? apiResponse.getMessage() : mFailMessage);
                        mFailMessage = null;
                    }
                }
            });
            (new SyncDataHandler()).syncRecord(apiMaster, mRepository.getTableName());

        }
        return START_STICKY;
    }

    /**
     * Instantiates a fresh object of the given class by reflection and wraps it in a Repository;
     * if instantiation throws, obj stays null and is passed on as is.
     */
    public Repository getRepo(Class objClass) {

        Object obj = null;
        try {
            obj = Class.forName(objClass.getCanonicalName()).newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return new Repository(BackgroundSyncService.this, obj);
    }

    public void stopService(final boolean isSuccess, final String mMessage) {
        // The two-second delay runs before the broadcast as well as the stop, so receivers hear
        // the result late.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendBroadCast(isSuccess, mMessage);
                stopForeground(true);
                stopSelf();
            }
        }, 2000);
    }

    private void sendBroadCast(boolean isSuccess, String mMessage) {
        Intent intent = new Intent("BackgroundSyncData");
        // The table name is fixed to "All" because one broadcast covers every table in the batch.
        intent.putExtra("TableName", "All");
        intent.putExtra("ItemName", mTitle);
        intent.putExtra("IsSuccess", isSuccess);
        intent.putExtra("Message", mMessage);
        LocalBroadcastManager.getInstance(BackgroundSyncService.this).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

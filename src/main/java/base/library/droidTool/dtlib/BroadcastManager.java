/*
 * Receives connectivity, notification, background-sync, fetch, upload and download-complete
 * broadcasts and turns each into one call on a single listener, tagged with the screen name set by
 * init and a type string. Fetch and upload results are read from the intent extras, the API
 * progress dialog is hidden, and a localized message is built from the success flag and the
 * message key. The listener is called only while dt.tools.isActivityRunning reports true and a
 * listener is set; otherwise the event is dropped.
 */
package base.library.droidTool.dtlib;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.library.droidTool.DroidTool;

import syvinex.supervisory.savethechildren.bangladesh.R;

public class BroadcastManager extends BroadcastReceiver {
    private String screen;
    private DroidTool dt;
    /**
     * Records whether a context registration was made, so unregisterReceiver only calls the
     * context in that case.
     */
    private boolean publicRegistered = false;
    public BroadcastManager(DroidTool dt) {
        this.dt = dt;
    }
    public void init(String screen){
        this.screen = screen;
    }
    /**
     * The single callback target; setting a new one replaces the old, and while it is null every
     * event is ignored.
     */
    private base.library.droidTool.dtlib.BroadcastManager.onBroadcastReceive onBroadcastReceive = null;
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean fetchSuccess = false;
        String fetchType = "";
        String fetchItem = "";
        String fetchMessage = "";
        String netMessage = "";
        if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)
                || intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            netMessage = dt.droidNet.getConnectivityStatusString();
            // Only these two status strings count as online; any other text reaches the listener
            // with status false.
            if (netMessage.equalsIgnoreCase("Wifi enabled") || netMessage.equalsIgnoreCase("Mobile data enabled")) {
                //NET AVAILABLE
                if (dt.tools.isActivityRunning(dt.c)) {
                    if (onBroadcastReceive != null)
                        onBroadcastReceive.onReceive(screen, "Internet", "", "", true, netMessage);
                }
            } else {
                //NO NET
                if (dt.tools.isActivityRunning(dt.c)) {
                    if (onBroadcastReceive != null)
                        onBroadcastReceive.onReceive(screen, "Internet", "", "", false, netMessage);
                }
            }
        }else if(intent.getAction().equals("pushNotification")){
            if(dt.tools.isActivityRunning(dt.c)) {
                if (onBroadcastReceive != null)
                    onBroadcastReceive.onReceive(screen, "Notification", "", "", true,"new notification");
            }
        }else if (intent.getAction().equals("BackgroundSyncData")) {
            if(dt.tools.isActivityRunning(dt.c)) {
                if (onBroadcastReceive != null)
                    onBroadcastReceive.onReceive(screen, "BackgroundSyncData", "All", dt.gStr(R.string.auto_data_upload), true,dt.gStr(R.string.auto_data_upload));
            }
        }else if (intent.getAction().equals("FetchData") || intent.getAction().equals("SyncData")) {
            // Extras are only read here; the message is built after this if-else chain, for
            // FetchData and SyncData alone.
            fetchType = intent.getStringExtra("TableName");
            fetchItem = intent.getStringExtra("ItemName");
            fetchSuccess = intent.getBooleanExtra("IsSuccess",false);
            fetchMessage = intent.getStringExtra("Message");
            // The progress dialog is hidden for fetch and upload results even when no listener
            // will be told.
            if(dt.api.progress!=null) {
                dt.alert.hideDialog(dt.api.progress);
            }
        }else if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE))  {
            if(dt.tools.isActivityRunning(dt.c)) {
                if (onBroadcastReceive != null)
                    onBroadcastReceive.onReceive(screen, "DownloadContent", "", "", true, "File Downloaded");
            }
        }
        if(intent.getAction().equals("FetchData")){
            String msg = "";
            // Example: IsSuccess true with Message "Partial" gives fetch_finished_text here, while
            // the same extras on a SyncData broadcast give upload_partial.
            if(fetchSuccess){
                if(fetchMessage.equals("Success")) {
                    msg = fetchItem+" "+dt.gStr(R.string.fetch_sucess_text);
                }else{
                    msg = fetchItem+" "+dt.gStr(R.string.fetch_finished_text);
                }
            }else{
                // "NotSaved" and "Partial" have their own texts only when IsSuccess is false; any
                // other key falls back to the finished text.
                if(fetchMessage.equals("Failure")) {
                    msg = fetchItem+" "+dt.gStr(R.string.fetch_failed_text);
                }else if(fetchMessage.equals("NotSaved")){
                    msg = fetchItem+" "+dt.gStr(R.string.fetch_not_saved_text);
                }else if(fetchMessage.equals("Partial")){
                    msg = fetchItem+" "+dt.gStr(R.string.fetch_partial_text);
                }else{
                    msg = fetchItem+" "+dt.gStr(R.string.fetch_finished_text);
                }
            }
            if (dt.tools.isActivityRunning(dt.c)) {
                if (onBroadcastReceive != null)
                    onBroadcastReceive.onReceive(screen, "FetchData", fetchType, fetchItem, fetchSuccess,msg);
            }
        }else if(intent.getAction().equals("SyncData")){
            String msg = "";
            if(fetchSuccess){
                if(fetchMessage.equals("Success")) {
                    msg = fetchItem+" "+dt.gStr(R.string.upload_success);
                }else if(fetchMessage.equals("Partial")) {
                    msg = fetchItem+" "+dt.gStr(R.string.upload_partial);
                }else{
                    msg = fetchItem+" "+dt.gStr(R.string.upload_finished);
                }
            }else{
                // Upload failures only single out "Failure"; every other key, including "Partial",
                // falls back to upload_finished.
                if(fetchMessage.equals("Failure")) {
                    msg = fetchItem+" "+dt.gStr(R.string.upload_failed);
                }else{
                    msg = fetchItem+" "+dt.gStr(R.string.upload_finished);
                }
            }
            if (dt.tools.isActivityRunning(dt.c)) {
                if (onBroadcastReceive != null)
                    onBroadcastReceive.onReceive(screen, "SyncData", fetchType, fetchItem, fetchSuccess,msg);
            }
        }
    }
    public void registerLocalReceiver(String [] actions)  {
        if(actions!=null) {
            for(String intent:actions) {
                // Each action gets its own filter, so the receiver is registered once per action
                // with the local manager.
                LocalBroadcastManager.getInstance(dt.c).registerReceiver(this, new IntentFilter(intent));
            }
        }
    }

    /**
     * Registers with the context, not the local manager; unregisterReceiver below also undoes
     * these registrations.
     */
    public void registerPublicReceiver(String [] actions)  {
        if(actions!=null) {
            for(String intent:actions) {
                dt.c.registerReceiver(this, new IntentFilter(intent));
                // Stays false when actions is null or empty.
                publicRegistered = true;
            }
        }
    }

    public void unregisterReceiver(Context context) {
        // Removes every local registration of this receiver, whatever actions it was registered
        // for.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        if (publicRegistered) {
            dt.c.unregisterReceiver(this);
            publicRegistered = false;
        }
    }
    /**
     * type is one of "Internet", "Notification", "BackgroundSyncData", "FetchData", "SyncData" or
     * "DownloadContent"; tablename and itemName carry the intent extras for fetch and upload,
     * fixed values for background sync, and are empty otherwise.
     */
    public interface onBroadcastReceive{
        public void onReceive(String occuredScreen, String type, String tablename, String itemName, boolean status, String message);
    }
    public void setBroadcastListener(base.library.droidTool.dtlib.BroadcastManager.onBroadcastReceive onBroadcastReceive){
        this.onBroadcastReceive = onBroadcastReceive;
    }
    /**
     * Returns this same instance, for callers that need it as a BroadcastReceiver.
     */
    public BroadcastManager getReceiver(){return  this;}
}

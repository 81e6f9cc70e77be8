/*
 * Handles push messaging over Firebase Cloud Messaging: it keeps the device token, uploads it to
 * the server, sends pushes through the API, and turns incoming data messages into stored records
 * and system notifications. Token state lives in preferences under "FcmToken" and "TokenInServer".
 * getOnDemandToken stores a fresh token and clears the flag, register uploads the token and sets
 * the flag on success, and send works only while the flag is set. Incoming data is routed by its
 * "ModelName" field to a class, saved, and shown through Notify, whose tap target comes from a
 * caller-supplied IPushIntent.
 */
package base.library.droidTool.dtlib;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import base.library.droidTool.DroidTool;
import base.library.droidTool.api.ApiResponse;
import base.library.droidTool.model.NotificationResources;
import base.library.droidTool.model.UserFCMToken;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import syvinex.supervisory.savethechildren.bangladesh.R;

public class Messaging {
    DroidTool dt;

    public Messaging(DroidTool dt){
        this.dt = dt;
    }

    ///========================================================================================///

    public Push push = new Push();

    /**
     * The notification settings below start as defaults and are replaced by any non-zero or
     * non-empty values an IPushIntent supplies. Those replacements stay in these fields for later
     * notifications as well.
     */
    public class Push{
        NotificationManager notificationManager;
        public int mBigIconResId = R.drawable.big_icon;
        public int mSmallIconResId = R.drawable.small_icon;
        public String mAlertFileName = "alert";
        public String mChannelId = "fcm_default_channel";
        public int mNotificationId = 0;

        IPushIntent iPushIntent;

        /**
         * Returns a fresh Push with default settings, tied to the same outer Messaging instance.
         */
        public Push getInstance(){
            return new Push();
        }

        public String getToken(){
            return dt.pref.getString("FcmToken");
        }

        public void setToken(String token){
            dt.pref.set("FcmToken", token);
            dt.tools.printLog("Token", token);
        }

        /**
         * Uploads only when the token is non-empty and not yet marked as on the server, so
         * repeated calls after a success do nothing until getOnDemandToken clears the flag.
         */
        public void register(int userId, String appName, String token){
            if (!dt.pref.getBoolean("TokenInServer")
                    && !TextUtils.isEmpty(token)){
                dt.api.sync(
                        dt.gStr(R.string.fcm_token_alert_text),
                        "",
                        "UserFCMToken",
                        new UserFCMToken(userId, appName, token),
                        new ApiCall.onSyncCallListener() {
                            @Override
                            public void onHttpResponse(ApiResponse Response) {
                                dt.alert.progress.dismiss();
                                if (Response.isSuccess()){
                                    dt.pref.set("TokenInServer", true);
                                }else{
                                    // A failed upload leaves the flag false, so the next register
                                    // call tries again.
                                    dt.pref.set("TokenInServer", false);
                                    dt.msgError("Token refresh error!");
                                }
                            }
                        });

            }
        }

        public void send(String title, String message,
                         String modelName, Object data,
                         onPushSentListener listener){
            // With no connection, or with no token marked as uploaded, the call returns without
            // sending and the listener is never called.
            if (dt.droidNet.hasConnection() && dt.pref.getBoolean("TokenInServer")) {
                dt.api.sync(
                        title,
                        message,
                        modelName,
                        data,
                        new ApiCall.onSyncCallListener() {
                            @Override
                            public void onHttpResponse(ApiResponse Response) {
                                if (listener!=null){
                                    listener.onPushSent(Response);
                                }
                            }
                        });
            }
        }

        public void onMessageReceived(RemoteMessage remoteMessage, IPushIntent iPushIntent) {

            this.iPushIntent = iPushIntent;

            notificationManager =
                    (NotificationManager) dt.c.getSystemService(Context.NOTIFICATION_SERVICE);

            if (remoteMessage == null)
                return;

            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                dt.tools.printLog("FCM Push", "Notification Body: " + remoteMessage.getNotification().getBody());
            }

            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                // The data map becomes a JSONObject. A missing "ModelName" key throws
                // JSONException before anything is saved. A missing "Title" or "Message" key
                // throws only after the record is saved. Either exception is only printed, so no
                // notification is shown.
                try {
                    Map<String, String> params = remoteMessage.getData();
                    JSONObject object = new JSONObject(params);

                    // For example, package "com.example.app" and ModelName "Task" give the class
                    // name "com.example.app.models.push.Task".
                    String thisClassAddress = dt.c.getPackageName() + ".models.push." + object.getString("ModelName");

                    Dynamic.DynamicClass thisClass = dt.dynamic.getDynamicClass(thisClassAddress, null);

                    // The whole payload, including Title and Message, is passed as JSON for an add
                    // operation before the notification is built.
                    dt.dynamic.repository(object.toString(), thisClass, Dynamic.dbOperation.add, null);

                    Notify(object.getString("Title"), object.getString("Message"), object.getString("ModelName"), iPushIntent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Stores the provider first because getPendingIntent reads it and may change the icons,
         * id, sound file and channel before those fields are passed to notify below.
         */
        public void Notify(String title, String message, String modelName, IPushIntent iPushIntent){
            this.iPushIntent = iPushIntent;
            PendingIntent contentIntent = getPendingIntent(modelName);
            dt.notification.notify(mChannelId, mNotificationId, mSmallIconResId, mBigIconResId, title, message, mAlertFileName, true, contentIntent, "pushNotification");
        }

        /**
         * Asks the provider for the Activity class to open, letting it fill the bundle with extras
         * and the resources object with overrides. A zero id or an empty string in the resources
         * keeps the current value. Returns null when no provider is set.
         */
        private PendingIntent getPendingIntent(String modelName) {
            Intent intent;
            PendingIntent contentIntent = null;
            if (iPushIntent!=null) {
                Bundle bundle = new Bundle();
                NotificationResources notificationResources = new NotificationResources();
                Class intentClass = iPushIntent.getPushIntent(dt, modelName, bundle, notificationResources);

                if (notificationResources.getBigIconResId()!=0) {
                    mBigIconResId = notificationResources.getBigIconResId();
                }
                if (notificationResources.getSmallIconResId()!=0) {
                    mSmallIconResId = notificationResources.getSmallIconResId();
                }
                if (notificationResources.getNotificationId()!=0) {
                    mNotificationId = notificationResources.getNotificationId();
                }
                if (!TextUtils.isEmpty(notificationResources.getAlertFileName())) {
                    mAlertFileName = notificationResources.getAlertFileName();
                }
                if (!TextUtils.isEmpty(notificationResources.getChannelId())) {
                    mChannelId = notificationResources.getChannelId();
                }

                intent = new Intent(dt.c, intentClass);

                // Extras are attached only if the provider added any.
                if (bundle.size()>0) {
                    intent.putExtras(bundle);
                }

                // If the target Activity is already in the task, the activities above it are
                // closed instead of a new copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // A distinct request code per notification and FLAG_ONE_SHOT: each new
                // notification's intent can be used only once.
                contentIntent = PendingIntent.getActivity(dt.c, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
            }
            return contentIntent;
        }

        /**
         * Fetches the current instance ID token asynchronously. On success with a non-empty token
         * it stores the token, resets "TokenInServer" so that a later register call uploads it,
         * and then passes the token to the listener. Every failure path only shows an error
         * message and never calls the listener.
         */
        public void getOnDemandToken(tokenListener listener) {
            if (dt.droidNet.hasConnection()) {
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                if (task.isSuccessful()) {
                                    String token = task.getResult().getToken();
                                    if (!TextUtils.isEmpty(token)) {
                                        setToken(token);
                                        dt.pref.set("TokenInServer", false);
                                        if (listener!=null) {
                                            listener.onGetToken(token);
                                        }
                                    } else {
                                        dt.msgError("Token Refresh Error!");
                                    }
                                } else {
                                    dt.msgError("Token Refresh Error! \n" + task.getException());
                                }
                            }
                        });
            } else {
                dt.msgError("Token refresh error! \n No Internet!");
            }
        }

    }

    /**
     * Implemented by the app to choose the Activity a notification opens for a given model name.
     * It fills the bundle with extras and may set overrides in the notification resources.
     */
    public interface IPushIntent{
        Class getPushIntent(DroidTool dt, String modelName, Bundle bundle, NotificationResources notificationResources);
    }

    public interface onPushSentListener{
        void onPushSent(ApiResponse Response);
    }

    public interface tokenListener{
        void onGetToken(String token);
    }

}

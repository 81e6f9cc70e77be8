/*
 * Receives Firebase messaging callbacks. A new token is handed to DroidTool's push helper and the
 * "TokenInServer" preference is reset to false. Incoming messages are passed to a new
 * PushIntentHandler only while the "Login" preference is true.
 */
package syvinex.supervisory.savethechildren.bangladesh.services;

import base.library.droidTool.DroidTool;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import syvinex.supervisory.savethechildren.bangladesh.handlers.PushIntentHandler;

public class FCMService extends FirebaseMessagingService {

    DroidTool dt;
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        // A new DroidTool is built from the service in each callback, so the field only holds the
        // instance from the latest callback.
        dt = new DroidTool(this);

        dt.messaging.push.setToken(s);
        dt.pref.set("TokenInServer", false);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        dt = new DroidTool(this);

        // Only handle pushes while a user is logged in
        if(dt.pref.getBoolean("Login")) {

            dt.messaging.push.onMessageReceived(remoteMessage, new PushIntentHandler());
        }
    }
}

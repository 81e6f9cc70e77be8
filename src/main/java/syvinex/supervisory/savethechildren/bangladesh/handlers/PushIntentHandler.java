/*
 * Fills the notification resources with a fixed channel, notification id 0, two icons and an alert
 * file name, then picks MainActivity as the target for every push.
 */
package syvinex.supervisory.savethechildren.bangladesh.handlers;

import android.os.Bundle;

import base.library.droidTool.DroidTool;
import base.library.droidTool.dtlib.Messaging;
import base.library.droidTool.model.NotificationResources;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;

public class PushIntentHandler implements Messaging.IPushIntent {
    @Override
    public Class getPushIntent(DroidTool dt, String subTopic, Bundle bundle, NotificationResources resources){
        resources.setChannelId(dt.gStr(R.string.default_notification_channel_id));
        resources.setNotificationId(0);

        resources.setBigIconResId(R.drawable.app_icon);
        resources.setSmallIconResId(R.drawable.small_icon);

        resources.setAlertFileName("alert");

        // Set key for push

        switch (subTopic) {
            // The switch has only a default branch, so every subTopic tags the bundle with key
            // "2"; a null subTopic throws NullPointerException at the switch.
            default:
                bundle.putString("key", "2");
                return MainActivity.class;

        }


    }


}

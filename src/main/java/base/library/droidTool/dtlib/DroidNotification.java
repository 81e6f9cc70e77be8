package base.library.droidTool.dtlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Builds notifications on their own channel. The services pass the result to startForeground;
 * push messages post it and tell the open screens through a local broadcast.
 */
public class DroidNotification {
    Context context;

    public DroidNotification(Context context) {
        this.context = context;
    }

    /**
     * @param bigIconResId    0 for none.
     * @param alertFileName   name of a raw sound resource for the channel; "" or an unknown name
     *                        keeps the default sound.
     * @param isPost          true posts the notification under notificationId.
     * @param contentIntent   opened on tap; may be null.
     * @param broadcastAction when not empty, a local broadcast with this action follows.
     */
    public Notification notify(String channelId, int notificationId, int smallIconResId, int bigIconResId,
                               String title, String message, String alertFileName, boolean isPost,
                               PendingIntent contentIntent, String broadcastAction) {
        Uri sound = null;
        if (!TextUtils.isEmpty(alertFileName)) {
            // getIdentifier gives 0 when no raw resource has that name.
            int soundId = context.getResources().getIdentifier(alertFileName, "raw", context.getPackageName());
            if (soundId != 0)
                sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId);
        }

        // Channels exist from Android 8; creating one that exists already changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's name is its id. On Android 8 and up, the sound and importance of an
            // existing channel stay as first created, so a later alertFileName for the same
            // channelId has no effect.
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            if (sound != null)
                channel.setSound(sound, new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }

        // Below Android 8 the channelId is ignored and the builder's own sound is used.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconResId)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true);
        if (bigIconResId != 0)
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), bigIconResId));
        if (sound != null)
            builder.setSound(sound);
        if (contentIntent != null)
            builder.setContentIntent(contentIntent);
        Notification notification = builder.build();

        // When not posted, the caller shows it itself, as through startForeground.
        if (isPost)
            NotificationManagerCompat.from(context).notify(notificationId, notification);
        // The broadcast goes out whether or not the notification was posted.
        if (!TextUtils.isEmpty(broadcastAction))
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(broadcastAction));
        return notification;
    }
}

/*
 * Broadcast receiver whose onReceive does nothing, so a delivered broadcast has no effect.
 */
package base.library.droidTool.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShutdownReceiver extends BroadcastReceiver {

    public ShutdownReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

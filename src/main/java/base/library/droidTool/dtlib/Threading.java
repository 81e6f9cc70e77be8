/*
 * Offers a blocking sleep and a delayed callback posted through a Handler.
 */
package base.library.droidTool.dtlib;

import android.os.Handler;

public class Threading {
    public void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void delay(int millis, final onDelayListener delayListener) {
        // new Handler() binds to the calling thread's Looper, so delay must run on a thread that
        // has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (delayListener != null)
                    delayListener.onResume();
            }
        }, millis);
    }

    public interface onDelayListener {
        void onResume();
    }
}

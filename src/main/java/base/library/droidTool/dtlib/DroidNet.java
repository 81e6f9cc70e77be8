/*
 * Reports whether the device has a connected active network, names its type as a status string,
 * and shows the no-internet warning. Both queries read the same active network info from the
 * system ConnectivityManager.
 */
package base.library.droidTool.dtlib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import base.library.droidTool.DroidTool;

import syvinex.supervisory.savethechildren.bangladesh.R;

/**
 * Network state of the device.
 */
public class DroidNet {
    DroidTool dt;

    public DroidNet(DroidTool dt) {
        this.dt = dt;
    }

    public boolean hasConnection() {
        NetworkInfo info = getActiveNetworkInfo();
        // There is no active network info when no network is up, and that counts as no connection.
        return info != null && info.isConnected();
    }

    /**
     * BroadcastManager treats only "Wifi enabled" and "Mobile data enabled" as online.
     */
    public String getConnectivityStatusString() {
        NetworkInfo info = getActiveNetworkInfo();
        // A connected network that is neither Wi-Fi nor mobile, such as Ethernet, falls through.
        // It is then reported as not connected, even though hasConnection returns true for it.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI)
                return "Wifi enabled";
            if (info.getType() == ConnectivityManager.TYPE_MOBILE)
                return "Mobile data enabled";
        }
        return "Not connected to Internet";
    }

    public void internetErrorDialog() {
        dt.alert.showWarningWithOneButton(dt.gStr(R.string.sorry), dt.gStr(R.string.no_internet_message));
    }

    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) dt.c.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}

package base.library.droidTool.dtlib;

import android.content.pm.PackageManager;

import base.library.droidTool.DroidTool;
import base.library.droidTool.api.ApiMaster;
import base.library.droidTool.api.ApiResponse;

import java.util.Map;

/**
 * Asks the server for the newest app version ("AppVersion": Packet {"VersionCode", "VersionName"})
 * and compares it with the installed versionCode. The newest known code is kept in the pref
 * "LatestVersionCode", so checkUpdate works offline with the last answer.
 */
public class AppUpdate {
    DroidTool dt;

    public AppUpdate(DroidTool dt) {
        this.dt = dt;
    }

    /**
     * Reports true when a newer version is known (the app must be updated), false when none is.
     * A failed request keeps the last known version.
     */
    public void getUpdate(final onGetUpdate listener) {
        ApiMaster.request("fetch/", "AppVersion", null, dt.pref.getInt("UserId"), new ApiMaster.onApiCallFinishListener() {
            @Override
            public void onApiCallFinish(ApiResponse apiResponse) {
                // The packet must be a Map and VersionCode a Number; any other answer, or a failed
                // request, leaves the stored code as it was. intValue drops any fraction, so 42.0
                // gives 42.
                if (apiResponse.isSuccess() && apiResponse.getApiPacket().getPacket() instanceof Map) {
                    Object versionCode = ((Map) apiResponse.getApiPacket().getPacket()).get("VersionCode");
                    if (versionCode instanceof Number) {
                        dt.pref.set("LatestVersionCode", ((Number) versionCode).intValue());
                    }
                }
                // The listener is called after a failed request too, with the result worked out
                // from the stored code.
                if (listener != null)
                    listener.onResult(isUpdatePending());
            }
        });
    }

    /**
     * Returns true when no newer version is known. Otherwise it tells the user to update and
     * returns false, so the caller does not go on. showLatest also tells the user when the app is
     * up to date; showVersion adds the installed and newest version codes to the message.
     */
    public boolean checkUpdate(boolean showLatest, boolean showVersion) {
        // Installed code first, newest second, e.g. " (41 / 42)".
        String versions = showVersion ? " (" + getVersionCode() + " / " + dt.pref.getInt("LatestVersionCode") + ")" : "";
        if (isUpdatePending()) {
            dt.alert.showWarningWithOneButton("A new version of the app is available. Please update the app to go on." + versions);
            return false;
        }
        if (showLatest) {
            dt.msg("The app is up to date." + versions);
        }
        return true;
    }

    private boolean isUpdatePending() {
        // Equal codes do not count as pending; only a strictly higher stored code does.
        return dt.pref.getInt("LatestVersionCode") > getVersionCode();
    }

    private int getVersionCode() {
        try {
            return dt.c.getPackageManager().getPackageInfo(dt.c.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // With 0 as the installed code, any stored newest code above 0 counts as an update.
            return 0;
        }
    }

    public interface onGetUpdate {
        void onResult(boolean hasUpdate);
    }
}

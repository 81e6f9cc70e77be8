package base.library.droidTool.dtlib;

import base.library.droidTool.DroidTool;

import java.util.HashMap;

/**
 * Odd jobs shared by the list screens.
 */
public class Etc {
    DroidTool dt;

    public Etc(DroidTool dt) {
        this.dt = dt;
    }

    /**
     * Warns with the message; confirming opens the target screen, and isFinished also closes
     * this one.
     */
    public void activityLaunchDialog(final boolean isFinished, String message, final Class<?> targetActivity) {
        dt.alert.showWarning(message);
        dt.alert.setAlertListener(new SweetAlert.AlertListener() {
            @Override
            public void onAlertClick(boolean isCancel) {
                // Cancelling does nothing; confirming passes "" as the extra.
                if (!isCancel)
                    dt.activity.call(isFinished, targetActivity, "");
            }
        });
    }

    /**
     * The packet sent with a fetch to filter it by place: the non-empty geo codes (DistrictCode,
     * UpazilaCode, UnionCode, VillageCode) from GeoManager.getSplitGeoCode(). It travels in an
     * Intent extra, so it must stay Serializable.
     */
    public Object getFetchGeoPacket(HashMap<String, String> geoCode) {
        // The map itself is returned, not a copy, so later changes by the caller show in the
        // packet.
        return geoCode;
    }
}

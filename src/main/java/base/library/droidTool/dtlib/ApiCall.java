package base.library.droidTool.dtlib;

import android.text.TextUtils;

import base.library.droidTool.DroidTool;
import base.library.droidTool.api.ApiMaster;
import base.library.droidTool.api.ApiResponse;
import base.library.droidTool.database.Repository;
import base.library.droidTool.services.DataFetchServiceNew;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import syvinex.supervisory.savethechildren.bangladesh.R;

/**
 * The screens' way to the server: table downloads run in DataFetchServiceNew and end with its
 * "FetchData" broadcast; single requests and uploads answer through a listener.
 */
public class ApiCall {
    DroidTool dt;

    /**
     * Progress shown while a download service runs; BroadcastManager hides it on the broadcast.
     */
    public SweetAlertDialog progress;

    public ApiCall(DroidTool dt) {
        this.dt = dt;
    }

    /**
     * Downloads a table with its steps, pageSize rows per request, filtered by the geo packet. The
     * download would overwrite local rows of the same UUID, so it is refused while notSyncedCount
     * rows still wait for upload.
     */
    public void fetch(int notSyncedCount, String tableName, int pageSize, int itemNameRes, Object geoPacket, Repository... repos) {
        if (notSyncedCount > 0) {
            dt.alert.showWarningWithOneButton(notSyncedCount + " record(s) are not uploaded yet. Upload them before downloading.");
            return;
        }
        startFetchService(dt.gStr(R.string.fetch_fetching_text), tableName, pageSize, dt.gStr(itemNameRes), geoPacket);
    }

    /**
     * Downloads a whole table (or the single Login / UserGeo answer) in one request, after the
     * user confirms confirmText (none asked when it is empty). With clearOld the given
     * repositories are emptied first, so the download replaces what they held.
     */
    public void genericFetch(String confirmText, final String progressText, final String tableName, final int itemNameRes,
                             final Object packet, final Repository[] repos, final boolean clearOld) {
        if (TextUtils.isEmpty(confirmText)) {
            startGenericFetch(progressText, tableName, itemNameRes, packet, repos, clearOld);
            return;
        }
        dt.alert.showWarning(confirmText);
        dt.alert.setAlertListener(new SweetAlert.AlertListener() {
            @Override
            public void onAlertClick(boolean isCancel) {
                if (!isCancel)
                    startGenericFetch(progressText, tableName, itemNameRes, packet, repos, clearOld);
            }
        });
    }

    private void startGenericFetch(String progressText, String tableName, int itemNameRes, Object packet,
                                   Repository[] repos, boolean clearOld) {
        if (clearOld && repos != null) {
            for (Repository repo : repos) {
                repo.removeAll("");
            }
        }
        startFetchService(progressText, tableName, 0, dt.gStr(itemNameRes), packet);
    }

    private void startFetchService(String progressText, String tableName, int pageSize, String itemName, Object packet) {
        progress = dt.alert.showProgress(progressText, itemName);
        dt.activity.callService(DataFetchServiceNew.class, "TableName", tableName, "PageSize", pageSize,
                "ItemName", itemName, "Object", packet);
    }

    /**
     * One request answered through the listener (TargetAchievement, DataVerification,
     * FetchVerification, PushTask search). A non-empty title shows dt.alert.progress, which the
     * caller dismisses.
     */
    public void fetch(String title, String message, String modelName, Object packet, final onFetchCallListener listener) {
        send("fetch/", title, message, modelName, packet, new ApiMaster.onApiCallFinishListener() {
            @Override
            public void onApiCallFinish(ApiResponse apiResponse) {
                if (listener != null)
                    listener.onHttpResponse(apiResponse);
            }
        });
    }

    /**
     * Uploads one object (UserFCMToken, PushNotification, OperationStatus) and answers through the
     * listener. A non-empty title shows dt.alert.progress, which the caller dismisses.
     */
    public void sync(String title, String message, String modelName, Object data, final onSyncCallListener listener) {
        send("sync/", title, message, modelName, data, new ApiMaster.onApiCallFinishListener() {
            @Override
            public void onApiCallFinish(ApiResponse apiResponse) {
                if (listener != null)
                    listener.onHttpResponse(apiResponse);
            }
        });
    }

    private void send(String path, String title, String message, String modelName, Object packet,
                      ApiMaster.onApiCallFinishListener listener) {
        if (!TextUtils.isEmpty(title)) {
            dt.alert.progress = dt.alert.showProgress(title, message);
        }
        ApiMaster.request(path, modelName, packet, dt.pref.getInt("UserId"), listener);
    }

    public interface onFetchCallListener {
        void onHttpResponse(ApiResponse apiResponse);
    }

    public interface onSyncCallListener {
        void onHttpResponse(ApiResponse apiResponse);
    }
}

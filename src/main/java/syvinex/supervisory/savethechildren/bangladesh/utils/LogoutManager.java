/*
 * Handles logout. logout shows a warning, and on confirm either checks for unsynced rows first or
 * goes straight to logoutCall. logoutCall either only switches off the Login flag, or wipes data
 * and every preference through clear, and both routes open SplashActivity. Database work runs on a
 * new thread, with a progress dialog shown first and hidden on the UI thread afterwards. Because
 * of those UI-thread hops, dt.c has to be an Activity.
 */
package syvinex.supervisory.savethechildren.bangladesh.utils;

import android.app.Activity;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.SweetAlert;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.SplashActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListAD;

public class LogoutManager {
    DroidTool dt;
    Repository<MCheckListAD> repoMCheckListAD;

    public LogoutManager(DroidTool dt) {
        this.dt = dt;
        repoMCheckListAD = new Repository<>(this.dt.c, new MCheckListAD());
        // Field initializers run before the constructor body, so repositoryList already exists
        // here even though it is declared below. The constructor adds only the MCheckListAD
        // repository to it.
        repositoryList.add(repoMCheckListAD);
    }

    ArrayList<Repository> repositoryList = new ArrayList<>();
    /**
     * Shared between threads: it is reset and written on the background thread of checkNotSync and
     * read in the UI-thread callback.
     */
    boolean hasNotSynced = false;

    public void logout(final boolean checkNotSync, final boolean deleteTables) {
        String alertText = dt.gStr(R.string.logout_warning_message);

        // When checkNotSync is false, the unauthorized message is shown instead and the confirm
        // step skips the sync check.
        if (!checkNotSync) {
            alertText = dt.gStr(R.string.logout_unauthorized);
        }

        dt.alert.showWarning(alertText);

        // Cancelling the alert does nothing. Only confirm continues to the check or to logoutCall.
        dt.alert.setAlertListener(new SweetAlert.AlertListener() {
            @Override
            public void onAlertClick(boolean isCancel) {
                if (!isCancel) {
                    if (checkNotSync) {
                        checkNotSync(new OnCheckComplete() {
                            @Override
                            public void onComplete(boolean notSynced) {
                                if (!notSynced) {
                                    logoutCall(deleteTables);
                                } else {
                                    dt.msgError(dt.gStr(R.string.sync_alert_before_logout));
                                }
                            }
                        });
                    } else {
                        logoutCall(deleteTables);
                    }
                }
            }
        });
    }

    public void checkNotSync(final OnCheckComplete complete) {
        final SweetAlertDialog pDialog = dt.alert.showProgress(dt.gStr(R.string.please_wait), dt.gStr(R.string.checking_not_sync));

        new Thread(() -> {
            hasNotSynced = false;
            for (int i = 0; i < repositoryList.size(); i++) {
                // Any row whose Status is not 1 counts as unsynced, and the loop stops at the
                // first repository that has one. For example, one row with Status 0 makes the
                // result true, and logout is refused.
                if (repositoryList.get(i).getDataCount("Status != 1", null) > 0) {
                    hasNotSynced = true;
                    break;
                }
            }

            ((Activity) dt.c).runOnUiThread(() -> {
                dt.alert.hideDialog(pDialog);

                if (complete != null) {
                    complete.onComplete(hasNotSynced);
                }
            });

        }).start();
    }

    public interface OnCheckComplete {
        void onComplete(boolean notSynced);
    }

    public interface OnDeleteComplete {
        void onComplete();
    }

    public void DeleteAllData(final OnDeleteComplete complete) {
        final SweetAlertDialog pDialog = dt.alert.showProgress(dt.gStr(R.string.please_wait), dt.gStr(R.string.deleting_all_data));

        new Thread(() -> {
            // The delete runs off the UI thread, and clear only continues, through the callback,
            // once it has finished.
            repoMCheckListAD.deleteAllTables();

            ((Activity) dt.c).runOnUiThread(() -> {
                dt.alert.hideDialog(pDialog);

                if (complete != null) {
                    complete.onComplete();
                }
            });

        }).start();
    }

    private void logoutCall(final boolean deleteTables) {
        // true wipes data and all preferences through clear. false only sets Login to false,
        // keeping the stored data and the other preferences.
        if (deleteTables) {
            clear(true, SplashActivity.class);
        } else {
            dt.pref.set("Login", false);
            dt.msgSuccess(dt.gStr(R.string.successfully_logout));
            dt.activity.call(true, SplashActivity.class, "");
        }
    }

    public void clear(final boolean logout, final Class<?> activityName) {
        DeleteAllData(new OnDeleteComplete() {
            @Override
            public void onComplete() {
                // Preferences are cleared only after the delete has finished, and this also
                // removes the Login flag.
                dt.pref.clear();

                // A null activityName skips navigation, so the caller stays on the current screen.
                if (activityName != null) {
                    dt.activity.call(true, activityName, "");
                }

                if (logout) {
                    dt.msgSuccess(dt.gStr(R.string.successfully_logout));
                }
            }
        });
    }
}

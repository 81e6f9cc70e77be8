package base.library.droidTool.dtlib;

import base.library.droidTool.DroidTool;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import syvinex.supervisory.savethechildren.bangladesh.R;

/**
 * Warning, success and progress dialogs. dt.c must be an Activity.
 */
public class SweetAlert {
    DroidTool dt;
    /**
     * The last progress dialog shown, kept so callers can dismiss it later.
     */
    public SweetAlertDialog progress;
    /**
     * Shared by every dialog of this object and read at click time, so setting a new listener also
     * redirects the buttons of a dialog still showing.
     */
    private AlertListener alertListener = null;

    public SweetAlert(DroidTool dt) {
        this.dt = dt;
    }

    /**
     * isCancel is false for the confirm button and true for the cancel button.
     */
    public interface AlertListener {
        void onAlertClick(boolean isCancel);
    }

    /**
     * Callers set the listener right after showWarning; it is read when a button is pressed.
     */
    public void setAlertListener(AlertListener alertListener) {
        this.alertListener = alertListener;
    }

    /**
     * Its button never reaches alertListener.
     */
    public void showWarningWithOneButton(String message) {
        new SweetAlertDialog(dt.c, SweetAlertDialog.WARNING_TYPE)
                .setContentText(message)
                .setConfirmText(dt.gStr(android.R.string.ok))
                .show();
    }

    public void showWarningWithOneButton(String title, String message) {
        new SweetAlertDialog(dt.c, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText(dt.gStr(android.R.string.ok))
                .show();
    }

    public void showWarning(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(dt.c, SweetAlertDialog.WARNING_TYPE)
                .setContentText(message)
                .setConfirmText(dt.gStr(R.string.yes))
                .setCancelText(dt.gStr(R.string.cancel))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (alertListener != null)
                            alertListener.onAlertClick(false);
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (alertListener != null)
                            alertListener.onAlertClick(true);
                    }
                });
        // Back and outside taps do not close it; only its buttons answer.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showProgress(String message) {
        // Shown with no content text.
        showProgress(message, null);
    }

    /**
     * The dialog cannot be cancelled by the user; it is also kept in progress.
     */
    public SweetAlertDialog showProgress(String title, String message) {
        // Replaces the reference. A progress dialog still showing from before is no longer held
        // here, so dismiss it first.
        progress = new SweetAlertDialog(dt.c, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText(title)
                .setContentText(message);
        progress.setCancelable(false);
        progress.show();
        return progress;
    }

    /**
     * The button goes to a listener set after this call (none when none is set).
     */
    public void showSuccess(String title, String message, String buttonText) {
        // Cleared so that a listener left from an earlier warning does not receive this button.
        alertListener = null;
        new SweetAlertDialog(dt.c, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText(buttonText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (alertListener != null)
                            alertListener.onAlertClick(false);
                    }
                })
                .show();
    }

    public void hideDialog(SweetAlertDialog dialog) {
        // A null dialog is ignored, so hideDialog(progress) is fine before any showProgress.
        if (dialog != null)
            dialog.dismiss();
    }
}

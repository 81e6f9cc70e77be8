/*
 * Shows a title-less dialog with a transparent window around an inflated layout and returns that
 * layout's root view. The created dialog is kept in a public field so other classes can dismiss it
 * or attach listeners.
 */
package base.library.droidTool.dtlib;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import base.library.droidTool.DroidTool;

public class PopupDialog {
    /**
     * Overwritten by each popupDialogWithoutTitle call, so it refers only to the latest dialog.
     */
    public Dialog mPopupDialogNoTitle;

    DroidTool dt;

    public PopupDialog(DroidTool dt){
        this.dt = dt;
    }


    public View popupDialogWithoutTitle(int layoutId, boolean... args) {
        // Cancelable defaults to true, and only the first extra argument is read.
        boolean cancelable = true;
        if (args!=null && args.length>0) {
            cancelable = args[0];
        }

        View v = View.inflate(dt.c, layoutId, null);
        AlertDialog.Builder popupAlertDialogNoTitleBuilder = new AlertDialog.Builder(dt.c);

        popupAlertDialogNoTitleBuilder.setTitle("")
                .setView(v)
                .setCancelable(cancelable);

        mPopupDialogNoTitle = popupAlertDialogNoTitleBuilder.create();

        // The no-title feature is requested before show, since window features must be set before
        // the dialog's content is added.
        mPopupDialogNoTitle.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPopupDialogNoTitle.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupDialogNoTitle.show();

        mPopupDialogNoTitle.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return v;
    }
}

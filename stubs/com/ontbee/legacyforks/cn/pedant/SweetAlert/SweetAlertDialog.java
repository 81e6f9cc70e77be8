// Stand-in for SweetAlertDialog (com.ontbee.legacyforks.cn.pedant.SweetAlert, not served): a plain AlertDialog with the fork's type, texts, confirm button, a cancel button once its text is set, and click listeners; the progress type shows a spinning ProgressBar.
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

public class SweetAlertDialog extends AlertDialog {
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    private final int mAlertType;
    private String mConfirmText = "OK";
    private String mCancelText;
    private boolean mShowCancel = false;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        mAlertType = alertType;
        if (alertType == PROGRESS_TYPE)
            setView(new ProgressBar(context));
    }

    public SweetAlertDialog setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        setMessage(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancelText = text;
        mShowCancel = true;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    // Buttons are added just before the dialog builds its content; the progress type has none.
    // A pressed button always closes the dialog after its listener runs.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (mAlertType != PROGRESS_TYPE) {
            setButton(BUTTON_POSITIVE, mConfirmText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The real SweetAlertDialog leaves the dialog open when a listener is set and
                    // lets the listener close it; here it closes either way.
                    if (mConfirmClickListener != null)
                        mConfirmClickListener.onClick(SweetAlertDialog.this);
                }
            });
            if (mShowCancel) {
                setButton(BUTTON_NEGATIVE, mCancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mCancelClickListener != null)
                            mCancelClickListener.onClick(SweetAlertDialog.this);
                    }
                });
            }
        }
        super.onCreate(savedInstanceState);
    }
}

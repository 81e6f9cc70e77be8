/*
 * Scans QR codes through the ZXing intent integration, reads the scanned text as a string or as
 * JSON, draws text as a QR bitmap, and shows a bitmap in a popup built by PopupDialog. Scanning
 * starts here, but the result arrives in the host Activity, which must pass the parsed
 * IntentResult to getJsonObject or getStringObject.
 */
package base.library.droidTool.dtlib;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import base.library.droidTool.DroidTool;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;

import syvinex.supervisory.savethechildren.bangladesh.R;

public class QrCode {
    public QRCodeWriter writer;
    public IntentIntegrator qrScan;

    DroidTool dt;

    public QrCode(DroidTool dt){
        this.dt = dt;
    }

    public void initQrCode(){
        // dt.c must be an Activity, because any other Context fails this cast.
        qrScan = new IntentIntegrator((Activity) dt.c);
        qrScan.initiateScan();
    }

    /**
     * Returns null in two cases: when the scan had no contents, after showing an error, and when
     * the contents are not valid JSON.
     */
    public JSONObject getJsonObject(IntentResult result){
        if (result.getContents() == null) {
            dt.msgError(dt.gStr(R.string.no_data_message));
        } else {
            try {
                return new JSONObject(result.getContents());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Unlike getJsonObject, this returns "" rather than null when nothing was scanned.
     */
    public String getStringObject(IntentResult result){
        if (result.getContents() == null) {
            dt.msgError(dt.gStr(R.string.no_data_message));
        } else {
            try {
                return result.getContents();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public Bitmap generateQRCode(String text)
    {

        writer = new QRCodeWriter();

        Bitmap bmp = null;
        try {
            // Requests a 512 by 512 matrix and copies it pixel by pixel, with set modules in black
            // and the rest in white. If encoding fails, the method returns null.
            int WIDTH = 512;
            BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, WIDTH, WIDTH);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
                e.printStackTrace();
        }
        return bmp;
    }

    /**
     * A zero id skips its step. With QR_dialog_ResId 0 no dialog is created, and the steps below
     * act on whatever dialog an earlier popup left in mPopupDialogNoTitle.
     */
    public View showQRDialog(int QR_dialog_ResId, int cancelButtonId, int qrImageViewId, Bitmap bm){
        View v = null;

        if (QR_dialog_ResId!=0) {
            v = dt.popup.popupDialogWithoutTitle(QR_dialog_ResId);
            // The view is handed to dt before the id lookups below and reset to null when the
            // dialog is dismissed.
            dt.setModalView(v);
        }

        if (bm!=null && qrImageViewId!=0) {
            dt.ui.imageView.getRes(qrImageViewId).setImageBitmap(bm);
        }

        if (cancelButtonId!=0) {
            dt.ui.button.getRes(cancelButtonId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dt.popup.mPopupDialogNoTitle.dismiss();
                }
            });
        }

        dt.popup.mPopupDialogNoTitle.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dt.setModalView(null);
            }
        });

        return v;
    }
}

/*
 * Exercises QrCode in both directions under Robolectric. A bitmap is generated from a small JSON
 * string and decoded back with ZXing's own reader. Then a scan is started, and replies are fed to
 * it through IntentIntegrator.parseActivityResult. The request code taken from the started intent
 * is reused for both replies, so each reply is matched to that scan. An OK reply must give a
 * JSONObject with the same RecordId, and a cancelled one must give null and a toast.
 */
package base.library.droidTool.dtlib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import base.library.droidTool.DroidTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    // Job 31: a QR bitmap that decodes to its text; a scan started and its result read as JSON.
    @Test
    public void generatesQrAndReadsScanResult() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QrCode qr = new QrCode(new DroidTool(activity));
        String text = "{\"RecordId\":7}";

        Bitmap bmp = qr.generateQRCode(text);
        // The pixels are copied out as ARGB ints because RGBLuminanceSource builds its luminance
        // values from exactly that array and the bitmap's width and height.
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels)));
        // Decoding with QRCodeReader and not QrCode itself means a round trip only passes if the
        // generated bitmap is a valid QR symbol.
        assertEquals(text, new QRCodeReader().decode(image).getText());

        qr.initQrCode();
        // initQrCode has to start an activity for result; the shadow hands back that intent with
        // its request code, which both replies below depend on.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intents.Scan.ACTION, scan.intent.getAction());
        // The scanner answers as it does: the text and its format, or a cancel.
        Intent data = new Intent().putExtra(Intents.Scan.RESULT, text)
                .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        // The scan reply carries the decoded text and its format as extras, and getJsonObject
        // parses the text, so the number 7 comes back out of the JSON.
        assertEquals(7, qr.getJsonObject(IntentIntegrator.parseActivityResult(
                scan.requestCode, Activity.RESULT_OK, data)).getInt("RecordId"));

        // A cancel with no data intent must give no object at all, and the toast is the only sign
        // the user gets.
        assertNull(qr.getJsonObject(IntentIntegrator.parseActivityResult(
                scan.requestCode, Activity.RESULT_CANCELED, null)));
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }
}

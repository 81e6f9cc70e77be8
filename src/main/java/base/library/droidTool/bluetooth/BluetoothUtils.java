package base.library.droidTool.bluetooth;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * Printer data helpers: a sample line for checking the printer's character set and bitmaps as
 * ESC/POS raster images.
 */
public class BluetoothUtils {
    /**
     * A line of box-drawing characters of the printer's default code page (437), framing the
     * text "Unicode".
     */
    public static final byte[] UNICODE_TEXT = new byte[]{
            (byte) 0xC9, (byte) 0xCD, (byte) 0xCD, (byte) 0xB5, ' ', 'U', 'n', 'i', 'c', 'o', 'd', 'e', ' ',
            (byte) 0xC6, (byte) 0xCD, (byte) 0xCD, (byte) 0xBB};

    /**
     * The bitmap as one "GS v 0" raster command: one bit per pixel, 1 = black, for pixels darker
     * than mid grey; transparent pixels print white.
     */
    public static byte[] decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1d);
        out.write('v');
        out.write('0');
        out.write(0);
        out.write(bytesPerRow & 0xff);
        out.write((bytesPerRow >> 8) & 0xff);
        out.write(height & 0xff);
        out.write((height >> 8) & 0xff);

        for (int y = 0; y < height; y++) {
            for (int byteIndex = 0; byteIndex < bytesPerRow; byteIndex++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = byteIndex * 8 + bit;
                    if (x < width && isDark(bitmap.getPixel(x, y)))
                        value |= 0x80 >> bit;
                }
                out.write(value);
            }
        }
        return out.toByteArray();
    }

    private static boolean isDark(int pixel) {
        if (Color.alpha(pixel) < 128)
            return false;
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return luminance < 128;
    }
}

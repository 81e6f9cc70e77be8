package base.library.droidTool.bluetooth;

/**
 * Hex text of bytes, for logging what goes to the printer.
 */
public class UnicodeFormatter {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    // Two lower-case hex digits, e.g. (byte) 0xA2 gives "a2".
    public static String byteToHex(byte b) {
        return new String(new char[]{HEX_DIGITS[(b >> 4) & 0x0f], HEX_DIGITS[b & 0x0f]});
    }
}

package base.library.droidTool.bluetooth;

/**
 * ESC/POS commands for receipt printers.
 */
public class PrinterCommands {
    // ESC a n: 0 left, 1 centre, 2 right.
    public static final byte[] ESC_ALIGN_LEFT = new byte[]{0x1b, 'a', 0x00};
    public static final byte[] ESC_ALIGN_CENTER = new byte[]{0x1b, 'a', 0x01};
    public static final byte[] ESC_ALIGN_RIGHT = new byte[]{0x1b, 'a', 0x02};
    // Line feed.
    public static final byte[] FEED_LINE = new byte[]{10};
}

/*
 * Wraps Android Bluetooth to pick a paired device, open an RFCOMM socket to it and send raw bytes
 * and text to a printer over that socket. The usual order is isBluetoothEnable (which also stores
 * the adapter), enableBluetooth if needed, getDevices or showAllDevices to choose a device,
 * onDeviceClick with its address, connectSocket, the print helpers, closePrinting to flush and
 * closeSocket. The adapter, device, socket and output stream are shared fields set by these steps,
 * and the print helpers write to whatever stream was set last. Other helpers turn files, bitmaps,
 * layouts and dates into bytes or strings for printing. Most failures are logged and reported
 * through a return string or the listener rather than thrown.
 */
package base.library.droidTool.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.library.droidTool.DroidTool;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.dtlib.PopupDialog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;
import java.util.UUID;

public class DroidTooth {
    /**
     * Request code passed to startActivityForResult, so the host activity can recognise the
     * enable-Bluetooth result in its onActivityResult.
     */
    public static final int REQUEST_ENABLE_BT = 2;

    /**
     * Set only by isBluetoothEnable; getDevices, connectSocket and onDeviceClick dereference it,
     * so that check must run first.
     */
    public BluetoothAdapter mBluetoothAdapter;
    /**
     * Set by onDeviceClick and read by connectSocket, which needs it to be non-null.
     */
    public BluetoothDevice mBluetoothDevice;
    public BluetoothSocket mBluetoothSocket;

    /**
     * Reassigned by connectSocket, startPrinting and printFormat; printCustom, printText,
     * printNewLine, printPhoto, printUnicode and closePrinting all write to the value stored here.
     */
    public OutputStream outputStream;
    /**
     * Service UUID handed to createRfcommSocketToServiceRecord when the socket is opened.
     */
    public UUID applicationUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    DroidTool droidTool;

    public DroidTooth(DroidTool droidTool) {
        this.droidTool = droidTool;
    }

    /**
     * Check if Bluetooth is enable or not
     *
     * @return Status
     */
    public boolean isBluetoothEnable() {
        boolean bluetoothStatus = false;

        // getDefaultAdapter returns null on hardware without Bluetooth, which the next branch
        // reports as an error.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter == null) {
            droidTool.msgError("No Bluetooth Options!");
            droidTool.tools.printLog("DroidTooth", "No Bluetooth");

        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                droidTool.tools.printLog("DroidTooth", "Bluetooth not enabled");

            } else {
                bluetoothStatus = true;

            }
        }
        return bluetoothStatus;
    }

    /**
     * Enable bluetooth (shows the system prompt for enabling
     * bluetooth)
     */
    public void enableBluetooth() {

        // The context held by droidTool must be an Activity, or the cast below throws
        // ClassCastException.
        Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

        ((Activity) droidTool.c).startActivityForResult(enableBTIntent, REQUEST_ENABLE_BT);

    }

    /**
     * Get paired devices from bluetooth
     *
     * @return DroidToothDevice Array List
     */
    public ArrayList<DroidToothDevice> getDevices() {
        ArrayList<DroidToothDevice> devicesName = new ArrayList<DroidToothDevice>();
        // Bonded devices only; with none paired the method returns an empty list.
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

        if (pairedDevices.size() > 0) {

            for (BluetoothDevice device : pairedDevices) {
                devicesName.add(new DroidToothDevice(device.getName(), device.getAddress()));
                droidTool.tools.printLog("DroidTooth", "Device Name: " + device.getName());
            }
        }
        return devicesName;
    }

    /**
     * Connect socket to selected device
     */
    public void connectSocket(socketConnectionListener mSocketConnectionListener) {

        try {
            // connectSocket needs onDeviceClick to have set mBluetoothDevice; only IOException is
            // caught, so a null device is not reported to the listener.
            mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(applicationUUID);

            // Discovery is cancelled before connecting because an ongoing scan slows the
            // connection down.
            mBluetoothAdapter.cancelDiscovery();

            // connect blocks until the link is up or fails with IOException, so the listener runs
            // on the caller's thread after that wait.
            mBluetoothSocket.connect();
            outputStream = mBluetoothSocket.getOutputStream();

            droidTool.tools.printLog("DroidTooth", "Device Connected");

            if (mSocketConnectionListener != null)
                mSocketConnectionListener.onConnect(true, "Device Connected");


        } catch (IOException exception) {

            droidTool.tools.printLog("DroidTooth", "Could Not Connect To Device\n" + exception);

            // If createRfcommSocketToServiceRecord itself threw, mBluetoothSocket can be null
            // here; closeSocket accepts null and only logs it.
            closeSocket(mBluetoothSocket);

            if (mSocketConnectionListener != null)
                mSocketConnectionListener.onConnect(false, "Could Not Connect To Device");

        }
    }

    /**
     * Close socket from selected device
     */
    public void closeSocket(BluetoothSocket nOpenSocket) {
        // Closes only the socket passed in; the mBluetoothSocket and outputStream fields keep
        // their old values.
        try {

            if (nOpenSocket != null) {
                nOpenSocket.close();
                droidTool.tools.printLog("DroidTooth", "SocketClosed");
            } else {
                droidTool.tools.printLog("DroidTooth", "CouldNotCloseSocket");
            }

        } catch (IOException ex) {
            droidTool.tools.printLog("DroidTooth", "CouldNotCloseSocket");
        }
    }


    /**
     * Prints the four big-endian bytes of the value and returns the lowest one
     */
    public byte intToByteArray(int value) {
        // Example: 0xA2 becomes {0x00, 0x00, 0x00, 0xA2}, four lines are printed, and b[3] is
        // returned as the signed byte -94, which write(int) still sends as 0xA2.
        byte[] b = ByteBuffer.allocate(4).putInt(value).array();

        for (int k = 0; k < b.length; k++) {
            System.out.println("Robin  [" + k + "] = " + "0x" + UnicodeFormatter.byteToHex(b[k]));
        }

        return b[3];

    }

    /**
     * Returns the big-endian bytes of val, so sel(258) gives {0, 0, 1, 2}; flip changes only
     * position and limit, and array() returns the whole backing array.
     */
    public byte[] sel(int val) {
        // A 4-byte buffer holds the whole int written by putInt.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt(val);
        ((Buffer) buffer).flip();
        return buffer.array();
    }

    /**
     * On device click response
     */
    public void onDeviceClick(String deviceAddress) {
        // Stores the device for connectSocket; getRemoteDevice rejects a malformed address with
        // IllegalArgumentException.
        mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(deviceAddress);
    }

    /**
     * Shows list in a recycler view inside a title-less popup; a row click is forwarded to
     * listener and closes the popup.
     */
    public void showAllDevices(int recyclerId, int noRecordMessage, ArrayList<?> list, int layout, int view, int recyclerViewType, bluetoothClick listener) {
        PopupDialog popup = new PopupDialog(droidTool);
        View v = popup.popupDialogWithoutTitle(layout, true);
        // The popup view is stored as the modal view while it is open and cleared again by the
        // dismiss listener below.
        droidTool.setModalView(v);

        RecyclerView recyclerView = droidTool.ui.recyclerView.getRes(recyclerId);
        droidTool.ui.listView.itemList.set(recyclerView, list, view, 0, 1, 1, recyclerViewType);

        droidTool.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object objItemList, int position) {
                if (listener != null) {
                    listener.onClick(objItemList, position);
                }

                // Dismissing after the callback also triggers onDismiss, which resets the modal
                // view.
                popup.mPopupDialogNoTitle.dismiss();
            }

        });

        popup.mPopupDialogNoTitle.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                droidTool.setModalView(null);
            }
        });

        droidTool.ui.listView.itemList.showHideNoRecordMessage(droidTool.c, list, recyclerId, noRecordMessage);

    }


    /**
     * Start Sending print data
     */
    public String startPrinting(byte[] consoleText) {
        // Writes consoleText followed by six single bytes, each produced by intToByteArray, which
        // also prints four debug lines per byte to stdout.
        String printerResponse;
        try {
            // The output stream is refreshed from the current socket here, as connectSocket and
            // printFormat do; the other print helpers use the stream that those last set.
            outputStream = mBluetoothSocket.getOutputStream();

            // Each write goes straight to the socket stream, so bytes written before an exception
            // stay sent even though "Printing Error" is returned.
            outputStream.write(consoleText);

            byte value = intToByteArray(0x1D);
            outputStream.write(value);

            byte value2 = intToByteArray(0x68);
            outputStream.write(value2);

            byte value3 = intToByteArray(0xA2);
            outputStream.write(value3);

            byte value4 = intToByteArray(0x1D);
            outputStream.write(value4);

            byte value5 = intToByteArray(0x77);
            outputStream.write(value5);

            byte value6 = intToByteArray(0x02);
            outputStream.write(value6);

            // Nothing is flushed here; closePrinting does that.
            printerResponse = "Printing Success";
            droidTool.tools.printLog("MainActivity", "Printing Success");

        } catch (Exception exception) {
            printerResponse = "Printing Error";
            droidTool.tools.printLog("DroidTooth", "Printing Error\n" + exception);
        }

        return printerResponse;
    }

    /*
     *
     * Read the whole content of a file into a byte array
     *
     * */
    public byte[] getByteArrayFromFile(File file) {
        // The array is sized from file.length(), which is 0 for a missing file, so a missing file
        // yields an empty array after the stack trace is printed.
        byte b[] = new byte[(int) file.length()];

        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));

            bufferedInputStream.read(b, 0, b.length);
            bufferedInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return b;
    }

    public byte[] getByteBufferFromBitmap(Bitmap image) {
        // Raw pixels, no header: a 100x50 ARGB_8888 bitmap has 400 row bytes, giving a 20000-byte
        // array.
        ByteBuffer buffer = ByteBuffer.allocate(image.getRowBytes() * image.getHeight());
        image.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    public byte[] getByteArrayFromBitmap(Bitmap image) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 is ignored and the full image is encoded.
        image.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    /*
     *
     * Render the layout into a bitmap through its drawing cache
     *
     * */
    public Bitmap getBitmapFromLayout(LinearLayout linearLayout) {
        linearLayout.setDrawingCacheEnabled(true);
        // The same UNSPECIFIED spec is used for width and height, so the layout measures to its
        // content size in both directions.
        int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        linearLayout.measure(specWidth, specWidth);

        // Layout must run at the measured size before building the cache, or the view has no size
        // to draw into.
        linearLayout.layout(0, 0, linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight());
        linearLayout.buildDrawingCache(true);
        Bitmap b = Bitmap.createBitmap(linearLayout.getDrawingCache());
        linearLayout.setDrawingCacheEnabled(false);

        return b;
    }


    /**
     * Send raw format bytes to the printer
     */
    public void printFormat(byte[] printform) {
        try {
            outputStream = mBluetoothSocket.getOutputStream();
            // A null printform is skipped without error; any exception, including a null socket,
            // is only logged, and nothing is flushed.
            if (printform != null)
                outputStream.write(printform);

        } catch (Exception exception) {
            droidTool.tools.printLog("DroidTooth", "" + exception);
        }
    }

    /**
     * Flush print data
     */
    public String closePrinting() {
        String printerResponse;
        try {
            // Throws NullPointerException (reported as "Printing Error") if no socket has been
            // connected yet.
            outputStream.flush();
            printerResponse = "Printing Success";
            droidTool.tools.printLog("DroidTooth", "Printing Success");

        } catch (Exception exception) {
            printerResponse = "Printing Error";
            droidTool.tools.printLog("DroidTooth", "Printing Error\n" + exception);
        }

        return printerResponse;
    }

    /**
     * textSize outside 0 to 3 sends no mode bytes and textAlign outside 0 to 2 sends no alignment,
     * but the text is still written.
     */
    public void printCustom(String msg, int textSize, int textAlign) {
        //Print config "mode"
        byte[] cc = new byte[]{0x1B, 0x21, 0x03};  // 0- normal size text
        byte[] bb = new byte[]{0x1B, 0x21, 0x08};  // 1- only bold text
        byte[] bb2 = new byte[]{0x1B, 0x21, 0x20}; // 2- bold with medium text
        byte[] bb3 = new byte[]{0x1B, 0x21, 0x10}; // 3- bold with large text
        try {
            switch (textSize) {
                case 0:
                    outputStream.write(cc);
                    break;
                case 1:
                    outputStream.write(bb);
                    break;
                case 2:
                    outputStream.write(bb2);
                    break;
                case 3:
                    outputStream.write(bb3);
                    break;
            }

            switch (textAlign) {
                case 0:
                    //left align
                    outputStream.write(PrinterCommands.ESC_ALIGN_LEFT);
                    break;
                case 1:
                    //center align
                    outputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
                    break;
                case 2:
                    //right align
                    outputStream.write(PrinterCommands.ESC_ALIGN_RIGHT);
                    break;
            }
            // getBytes uses the platform default charset, so non-ASCII text depends on that
            // encoding.
            outputStream.write(msg.getBytes());
            // Sends the single byte 10, a line feed, to end the printed line.
            outputStream.write(10);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void printPhoto(Bitmap photoBitmap) {
        try {
            if (photoBitmap != null) {
                // The center-align command is sent before the image bytes, and printText adds a
                // feed line after them.
                byte[] command = BluetoothUtils.decodeBitmap(photoBitmap);
                outputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
                printText(command);
            } else {

                droidTool.tools.printLog("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            droidTool.tools.printLog("PrintTools", "the file isn't exists");
        }
    }

    /**
     * Unlike the byte[] overload, this adds no feed line after the text.
     */
    public void printText(String msg) {
        try {
            // Print normal text
            outputStream.write(msg.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printText(byte[] msg) {
        try {
            // Print normal text
            outputStream.write(msg);
            printNewLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
     *
     * Start new line in console print
     *
     * */
    public void printNewLine() {
        try {
            outputStream.write(PrinterCommands.FEED_LINE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
     *
     * Print the unicode sample text centered
     *
     * */
    public void printUnicode() {
        try {
            outputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
            printText(BluetoothUtils.UNICODE_TEXT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from showAllDevices with the clicked row object and its position, just before the
     * popup is dismissed.
     */
    public interface bluetoothClick {
        void onClick(Object objObject, int position);
    }

    /**
     * Socket Connect
     */
    public interface socketConnectionListener {
        /**
         * Called once per connectSocket, with true and "Device Connected" or false and "Could Not
         * Connect To Device".
         */
        void onConnect(boolean status, String result);
    }

    /**
     * Text Align in console print (current support "single line alignment")
     */
    public String leftRightAlign(String str1, String str2) {
        // Pads with spaces between the two strings to reach 31 characters: "Total" and "9.50" (9
        // characters) get 22 spaces; if they are 31 characters or longer, they are joined with no
        // space.
        String twoStrings = str1 + str2;
        if (twoStrings.length() < 31) {
            int n = 31 - (str1.length() + str2.length());
            // A new char array is filled with NUL characters, so replacing "\0" yields n spaces.
            twoStrings = str1 + new String(new char[n]).replace("\0", " ") + str2;
        }
        return twoStrings;
    }

    /*
     *
     * Date time convert for console print
     *
     * */
    public String[] getDateTime() {
        // Parts are not zero-padded, and MONTH is zero-based, hence the +1: 5 March at 9:07 gives
        // "5/3/" plus the year, and "9:7".
        final Calendar c = Calendar.getInstance();
        String dateTime = c.get(Calendar.DAY_OF_MONTH) + "/"
                + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
        String time = c.get(Calendar.HOUR_OF_DAY) + ":"
                + c.get(Calendar.MINUTE);
        return new String[]{dateTime, time};
    }

}

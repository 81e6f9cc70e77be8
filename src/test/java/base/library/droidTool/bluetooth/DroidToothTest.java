/*
 * Drives DroidTooth against Robolectric's Bluetooth shadows. An enabled default adapter gets one
 * bonded device named Printer, which is listed, chosen by its address and connected. The bytes
 * written to the shadow socket are then read back and compared in the order they were sent. A
 * second DroidTooth then connects to the same device and prints text without calling startPrinting
 * first.
 */
package base.library.droidTool.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import base.library.droidTool.DroidTool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DroidToothTest {

    // Job 31: paired printer listed, connected over RFCOMM, text and ESC/POS commands sent.
    @Test
    public void listsPairedPrinterConnectsAndPrints() throws Exception {
        // The permissions are granted on the shadow of the same application that the DroidTool
        // below is built from.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter host = shadowOf(adapter);
        host.setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        shadowOf(printer).setName("Printer");
        // This one bonded device is the only entry getDevices is expected to list, which is why
        // the list size is 1.
        host.setBondedDevices(Collections.singleton(printer));

        DroidTooth tooth = new DroidTooth(new DroidTool(RuntimeEnvironment.getApplication()));
        assertTrue(tooth.isBluetoothEnable());
        ArrayList<DroidToothDevice> devices = tooth.getDevices();
        assertEquals(1, devices.size());
        assertEquals("Printer", devices.get(0).getDeviceName());

        tooth.onDeviceClick(devices.get(0).getDeviceAddress());
        // A one-element array is used because the lambda can only capture effectively final
        // locals. The assertion right after the call expects the callback to have run before
        // connectSocket returns.
        final boolean[] connected = {false};
        tooth.connectSocket((status, result) -> connected[0] = status);
        assertTrue(connected[0]);

        assertEquals("Printing Success", tooth.startPrinting("Hi".getBytes()));
        tooth.printCustom("Tea", 1, 1);
        tooth.printText("A");
        assertEquals("Printing Success", tooth.closePrinting());

        ShadowBluetoothSocket socket = shadowOf(tooth.mBluetoothSocket);
        // The sink holds the bytes in call order: "Hi" from startPrinting, then the printCustom
        // bytes ending with "Tea" and the newline 10, then "A" from printText. That makes 19 bytes
        // in all, which is the count passed to read.
        assertArrayEquals(new byte[]{'H', 'i', 0x1d, 0x68, (byte) 0xa2, 0x1d, 0x77, 0x02,
                        0x1b, 0x21, 0x08, 0x1b, 'a', 1, 'T', 'e', 'a', 10, 'A'},
                read(socket.getOutputStreamSink(), 19));

        // text printed straight after connecting, with no start first, reaches the printer
        DroidTooth again = new DroidTooth(new DroidTool(RuntimeEnvironment.getApplication()));
        again.isBluetoothEnable();
        again.onDeviceClick(devices.get(0).getDeviceAddress());
        // No callback is passed here, so only the bytes written to this second socket are checked.
        again.connectSocket(null);
        again.printText("B");
        assertArrayEquals(new byte[]{'B'}, read(shadowOf(again.mBluetoothSocket).getOutputStreamSink(), 1));
    }

    /**
     * Reads one byte at a time until exactly count bytes are collected, so the caller must ask for
     * the number it expects.
     */
    private byte[] read(InputStream in, int count) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (out.size() < count)
            out.write(in.read());
        return out.toByteArray();
    }
}

/*
 * Plain holder for one paired Bluetooth device's name and address, filled by getDevices from each
 * bonded device; the fields are public and also exposed through getters and setters.
 */
package base.library.droidTool.bluetooth;

public class DroidToothDevice {
    public String DeviceName;
    public String DeviceAddress;

    public DroidToothDevice(String nDeviceName, String nDeviceAddress) {
        this.DeviceName = nDeviceName;
        this.DeviceAddress = nDeviceAddress;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getDeviceAddress() {
        return DeviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        DeviceAddress = deviceAddress;
    }
}

// Stand-in for ConnectSDK's connectable device (ConnectSDK is not served by the registry); none is found, so none connects.
package com.connectsdk.device;

public class ConnectableDevice {
    private boolean connected;
    private String friendlyName;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    // No device service is attached, so the device offers no capability.
    public <T> T getCapability(Class<T> capabilityClass) {
        return null;
    }
}

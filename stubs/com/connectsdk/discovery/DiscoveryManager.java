// Stand-in for ConnectSDK's discovery manager (ConnectSDK is not served by the registry): it searches but finds no device; only a test's own call adds one.
package com.connectsdk.discovery;

import android.content.Context;
import android.util.Log;

import com.connectsdk.device.ConnectableDevice;

import java.util.LinkedHashMap;
import java.util.Map;

public class DiscoveryManager {
    private static final String TAG = "DiscoveryManager";
    private static DiscoveryManager instance;

    // Device service class -> the discovery provider that finds its devices.
    private final Map<Class<?>, Class<?>> deviceServices = new LinkedHashMap<>();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();

    private DiscoveryManager() {
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public void registerDeviceService(Class<?> deviceClass, Class<?> discoveryClass) {
        deviceServices.put(deviceClass, discoveryClass);
    }

    // No discovery provider reaches a network here: only what a test adds is found.
    public void start() {
        Log.i(TAG, "discovery started with " + deviceServices.values() + ": found " + devices.keySet());
    }

    // For tests only: a device as if discovery had found it.
    public void addFoundDevice(String address, ConnectableDevice device) {
        devices.put(address, device);
    }

    // Found devices by address.
    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return new LinkedHashMap<>(devices);
    }

    public void stop() {
        Log.i(TAG, "discovery stopped");
    }
}

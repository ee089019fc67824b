package com.alnerix.westerntvmovieclassics.shared.models;

/**
 * What the channel's logic answer reports about this device. Null until set.
 */
public class DeviceData {


    /**
     * The device's external IP address as the logic answer gives it; not checked here.
     */
    private String ip;

    /**
     * Null when the answer's device object has no "ip".
     */
    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}

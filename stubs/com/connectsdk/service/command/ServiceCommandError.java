// Stand-in for ConnectSDK's command error (ConnectSDK is not served by the registry).
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }
}

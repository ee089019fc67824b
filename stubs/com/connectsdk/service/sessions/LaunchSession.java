// Stand-in for ConnectSDK's launch session (ConnectSDK is not served by the registry); no device is found, so none is launched.
package com.connectsdk.service.sessions;

public class LaunchSession {
}

// Stand-in for ConnectSDK's launch session (ConnectSDK is not served by the registry): the media a device was sent.
package com.connectsdk.service.sessions;

public class LaunchSession {
}

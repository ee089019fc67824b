// Stand-in for ConnectSDK's Cast device service (ConnectSDK is not served by the registry); named by class only.
package com.connectsdk.service;

public class CastService {
}

// Stand-in for ConnectSDK's Cast discovery provider (ConnectSDK is not served by the registry); named by class only.
package com.connectsdk.discovery.provider;

public class CastDiscoveryProvider {
}

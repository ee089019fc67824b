// Stand-in for ConnectSDK's media control capability (ConnectSDK is not served by the registry); no device is found, so none is handed out.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);
}

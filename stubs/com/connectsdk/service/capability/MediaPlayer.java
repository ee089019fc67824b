// Stand-in for ConnectSDK's media player capability (ConnectSDK is not served by the registry).
package com.connectsdk.service.capability;

import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

public interface MediaPlayer {

    void playMedia(String url, String mimeType, String title, String description, String iconSrc, boolean shouldLoop, LaunchListener listener);

    interface LaunchListener {
        void onSuccess(MediaLaunchObject object);

        void onError(ServiceCommandError error);
    }

    class MediaLaunchObject {
        public LaunchSession launchSession;
        public MediaControl mediaControl;
    }
}

// Stand-in for ConnectSDK's connectable device (ConnectSDK is not served by the registry): a TV that plays whatever media it is sent once connected, and logs it.
package com.connectsdk.device;

import android.util.Log;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

public class ConnectableDevice {
    private static final String TAG = "ConnectableDevice";
    private final String friendlyName;
    private boolean connected;

    public ConnectableDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /**
     * Connecting here is immediate and notifies no listener, unlike ConnectSDK, which connects the
     * device's services in the background and reports through ConnectableDeviceListener.
     */
    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    // The TV offers only the media player capability.
    public <T> T getCapability(Class<T> capabilityClass) {
        if (capabilityClass != MediaPlayer.class) {
            return null;
        }
        MediaPlayer mediaPlayer = (url, mimeType, title, description, iconSrc, shouldLoop, listener) -> {
            if (!connected) {
                listener.onError(new ServiceCommandError(friendlyName + " is not connected"));
                return;
            }
            Log.i(TAG, friendlyName + " plays " + url + " (" + mimeType + ")");
            MediaPlayer.MediaLaunchObject launched = new MediaPlayer.MediaLaunchObject();
            launched.launchSession = new LaunchSession();
            launched.mediaControl = new MediaControl() {
                // These controls only log and never call the response listener, unlike ConnectSDK,
                // which answers each command through it.
                @Override
                public void play(ResponseListener<Object> responseListener) {
                    Log.i(TAG, friendlyName + " plays on");
                }

                @Override
                public void pause(ResponseListener<Object> responseListener) {
                    Log.i(TAG, friendlyName + " pauses");
                }

                @Override
                public void seek(long position, ResponseListener<Object> responseListener) {
                    Log.i(TAG, friendlyName + " seeks to " + position + " ms");
                }
            };
            listener.onSuccess(launched);
        };
        return capabilityClass.cast(mediaPlayer);
    }
}

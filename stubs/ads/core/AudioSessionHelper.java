// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's API 23 audio helper.
package ads.core;

import android.media.AudioDeviceInfo;

public final class AudioSessionHelper {
    private AudioSessionHelper() {}

    public static void setPreferredDevice(AudioSink audioSink, Object device) {
        audioSink.setPreferredDevice((AudioDeviceInfo) device);
    }
}

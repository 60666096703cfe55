// Stand-in for the Google Mobile Ads SDK's IVideoController binder interface, client side.
package app.ads.binder;

import android.os.IInterface;

public interface VideoController extends IInterface {
    float getAspectRatio();

    float getCurrentTime();

    VideoLifecycleCallbacks getVideoLifecycleCallbacks();

    void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    float getDuration();
}

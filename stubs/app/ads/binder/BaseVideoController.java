// Stand-in for the Google Mobile Ads SDK's IVideoController stub: serves the callback codes that VideoControllerProxy sends.
package app.ads.binder;

import android.os.Parcel;

import ads.core.BinderStub;
import core.ParcelHelper;

public abstract class BaseVideoController extends BinderStub {
    public BaseVideoController() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    public abstract float getDuration();

    public abstract boolean hasVideoContent();

    public abstract void mute(boolean muted);

    public abstract float getAspectRatio();

    public abstract int getPlaybackState();

    public abstract VideoLifecycleCallbacks getCallbacks();

    public abstract void play();

    public abstract void pause();

    public abstract void setCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract void stop();

    public abstract boolean isMuted();

    public abstract float getCurrentTime();

    public abstract boolean isPlaying();

    /** Code 8 sets the callbacks, code 11 returns them. */
    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 8:
                VideoLifecycleCallbacks callbacks =
                        VideoLifecycleCallbacksProxy.asInterface(data.readStrongBinder());
                ParcelHelper.finish(data);
                setCallbacks(callbacks);
                reply.writeNoException();
                return true;
            case 11:
                VideoLifecycleCallbacks current = getCallbacks();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, current);
                return true;
            // Every other code returns false here, though the SDK's stub serves each method of the
            // interface through the binder, such as play and pause.
            default:
                return false;
        }
    }
}

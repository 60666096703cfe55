// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's AudioSink, under the names its renderer calls.
package ads.core;

import android.media.AudioDeviceInfo;

import com.google.android.gms.internal.ads.zzou;
import com.google.android.gms.internal.ads.zzov;
import com.google.android.gms.internal.ads.zzoy;

import java.nio.ByteBuffer;

public interface AudioSink {
    void setListener(AudioSinkListener listener);

    /** Whether the sink takes this format directly. */
    boolean supportsFormat(Format format);

    /** 2 for direct support, 1 with conversion, 0 for none. */
    int getFormatSupport(Format format);

    AudioOffloadSupport getFormatOffloadSupport(Format format);

    void configure(Format format, int specifiedBufferSize, int[] outputChannels) throws zzou;

    /** False when the buffer was not taken and must be offered again. */
    boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs, int sampleCount) throws zzov, zzoy;

    /** Plays out what was written, at the end of the stream. */
    void playToEndOfStream() throws zzoy;

    /** Accepts a jump in presentation time at the next buffer. */
    void handleDiscontinuity();

    void flush();

    void play();

    void pause();

    void reset();

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    boolean isEnded();

    boolean hasPendingData();

    void setOffloadMode(int offloadMode);

    void setVolume(float volume);

    void setSessionParams(DrmSessionParams audioAttributes);

    void setAuxEffectInfo(AuxEffectInfo auxEffectInfo);

    void setSkipSilenceEnabled(boolean skipSilenceEnabled);

    void setAudioSessionId(int audioSessionId);

    void setPreferredDevice(AudioDeviceInfo device);

    /** Long.MIN_VALUE while nothing is known. */
    long getCurrentPositionUs(boolean sourceEnded);
}

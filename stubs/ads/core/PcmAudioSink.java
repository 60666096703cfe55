// Plain stand-in for the audio output behind the Google Mobile Ads SDK's copy of ExoPlayer: it takes PCM, plays each buffer at once and keeps the settings it is given.
package ads.core;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;

import com.google.android.gms.internal.ads.zzou;

import java.nio.ByteBuffer;

public final class PcmAudioSink implements AudioSink {
    /** Buffers further apart than this are a position discontinuity. */
    static final long MAX_GAP_US = 200_000;

    public AudioSinkListener listener;
    public Format format;
    public boolean playing;
    public boolean ended;
    public float volume = 1f;
    public DrmSessionParams audioAttributes;
    public AuxEffectInfo auxEffectInfo;
    public boolean skipSilenceEnabled;
    public int audioSessionId;
    public AudioDeviceInfo preferredDevice;
    public int offloadMode;
    public PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private long positionUs = Long.MIN_VALUE;

    @Override
    public void setListener(AudioSinkListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean supportsFormat(Format format) {
        return getFormatSupport(format) != 0;
    }

    /** 16-bit and float PCM play directly, other PCM after conversion, nothing else. */
    @Override
    public int getFormatSupport(Format format) {
        // Encoded audio is always refused here, where DefaultAudioSink can pass it through if the
        // device allows; any other raw encoding, even an invalid one, gives 1, where ExoPlayer
        // refuses non-linear PCM and plays float directly only with float output on.
        if (!"audio/raw".equals(format.sampleMimeType)) {
            return 0;
        }
        int encoding = format.pcmEncoding;
        return encoding == AudioFormat.ENCODING_PCM_16BIT || encoding == AudioFormat.ENCODING_PCM_FLOAT ? 2 : 1;
    }

    @Override
    public AudioOffloadSupport getFormatOffloadSupport(Format format) {
        return AudioOffloadSupport.NONE;
    }

    @Override
    public void configure(Format format, int specifiedBufferSize, int[] outputChannels) throws zzou {
        if (!supportsFormat(format)) {
            throw new zzou("Unsupported format", format);
        }
        this.format = format;
    }

    /**
     * Takes the whole buffer at once and always returns true, where DefaultAudioSink returns false
     * while its AudioTrack is full.
     */
    @Override
    public boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs, int sampleCount) {
        int frameSize = format.channelCount * (format.pcmEncoding == AudioFormat.ENCODING_PCM_8BIT ? 1
                : format.pcmEncoding == AudioFormat.ENCODING_PCM_16BIT ? 2 : 4);
        long durationUs = buffer.remaining() / frameSize * 1_000_000L / format.sampleRate;
        if (positionUs != Long.MIN_VALUE && Math.abs(presentationTimeUs - positionUs) > MAX_GAP_US && listener != null) {
            listener.onPositionDiscontinuity();
        }
        buffer.position(buffer.limit());
        positionUs = presentationTimeUs + durationUs;
        ended = false;
        return true;
    }

    @Override
    public void playToEndOfStream() {
        ended = true;
    }

    /** Nothing is held back here, so there is nothing to skip. */
    @Override
    public void handleDiscontinuity() {}

    @Override
    public void flush() {
        positionUs = Long.MIN_VALUE;
        ended = false;
    }

    @Override
    public void play() {
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void reset() {
        flush();
        playing = false;
        format = null;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }

    @Override
    public boolean isEnded() {
        return ended;
    }

    /**
     * Always false, where DefaultAudioSink reports written frames not yet played.
     */
    @Override
    public boolean hasPendingData() {
        return false;
    }

    @Override
    public void setOffloadMode(int offloadMode) {
        this.offloadMode = offloadMode;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void setSessionParams(DrmSessionParams audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    @Override
    public void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) {
        this.auxEffectInfo = auxEffectInfo;
    }

    @Override
    public void setSkipSilenceEnabled(boolean skipSilenceEnabled) {
        this.skipSilenceEnabled = skipSilenceEnabled;
    }

    @Override
    public void setAudioSessionId(int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }

    @Override
    public void setPreferredDevice(AudioDeviceInfo device) {
        preferredDevice = device;
    }

    /** The end of the last buffer played. */
    @Override
    public long getCurrentPositionUs(boolean sourceEnded) {
        return positionUs;
    }
}

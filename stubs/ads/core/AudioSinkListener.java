// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's audio renderer sink listener.
package ads.core;

public final class AudioSinkListener {
    private final AudioCodecRenderer renderer;

    public AudioSinkListener(AudioCodecRenderer renderer, Object unused) {
        this.renderer = renderer;
    }

    /** The sink's position jumped; the renderer takes the next sink position as it is. */
    public void onPositionDiscontinuity() {
        renderer.onAudioPositionDiscontinuity();
    }
}

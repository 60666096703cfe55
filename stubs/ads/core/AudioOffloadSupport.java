// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's AudioOffloadSupport.
package ads.core;

public final class AudioOffloadSupport {
    public static final AudioOffloadSupport NONE = new AudioOffloadSupport(false, false, false);

    public final boolean isFormatSupported;
    public final boolean isGaplessSupported;
    public final boolean isSpeedChangeSupported;

    /**
     * Accepts gapless or speed support without format support, unlike ExoPlayer's builder, which
     * throws.
     */
    public AudioOffloadSupport(boolean isFormatSupported, boolean isGaplessSupported, boolean isSpeedChangeSupported) {
        this.isFormatSupported = isFormatSupported;
        this.isGaplessSupported = isGaplessSupported;
        this.isSpeedChangeSupported = isSpeedChangeSupported;
    }
}

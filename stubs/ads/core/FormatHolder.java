// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's FormatHolder.
package ads.core;

public final class FormatHolder {
    public Format format;
}

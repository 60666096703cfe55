// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's MimeTypes.
package ads.core;

public final class MimeTypes {
    private MimeTypes() {}

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }
}

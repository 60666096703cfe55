// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's Assertions.
package ads.core;

public final class Assertions {
    private Assertions() {}

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}

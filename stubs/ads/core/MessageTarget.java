// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's handler, as IndexConsumer uses it.
package ads.core;

public interface MessageTarget {
    void removeMessages(int what);
}

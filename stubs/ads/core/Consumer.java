// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's ListenerSet.Event.
package ads.core;

public interface Consumer {
    void accept(Object listener);
}

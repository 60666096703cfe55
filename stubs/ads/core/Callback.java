// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's ListenerSet.Event under a second name.
package ads.core;

public interface Callback extends Consumer {}

// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's MediaClock.
package ads.core;

public interface MediaClock {
    long getPositionUs();

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters playbackParameters);
}

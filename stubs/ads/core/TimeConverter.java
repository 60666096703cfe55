// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's BinarySearchSeeker.SeekTimestampConverter.
package ads.core;

public interface TimeConverter {
    long timeUsToTargetTime(long timeUs);
}

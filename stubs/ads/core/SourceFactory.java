// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's FLAC timestamp seeker.
package ads.core;

public final class SourceFactory {
    public final StreamDescriptor streamInfo;
    public final int frameStartMarker;

    public SourceFactory(StreamDescriptor streamInfo, int frameStartMarker, Object unused) {
        this.streamInfo = streamInfo;
        this.frameStartMarker = frameStartMarker;
    }
}

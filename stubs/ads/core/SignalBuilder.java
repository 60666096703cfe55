// Stand-in for the Google Mobile Ads SDK's signal message builder.
package ads.core;

public final class SignalBuilder {
    public long timestamp;

    public SignalBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }
}

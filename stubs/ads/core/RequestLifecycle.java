// Stand-in for the Google Mobile Ads SDK's request lifecycle record.
package ads.core;

public final class RequestLifecycle {
    public final int type;
    public final int format;
    public final long startMs;

    public RequestLifecycle(int type, int format, long startMs) {
        this.type = type;
        this.format = format;
        this.startMs = startMs;
    }
}

// Stand-in for the Google Mobile Ads SDK's request trace.
package ads.core;

public final class AdTrace {
    public int format;
    public String requestId;

    public void setFormat(int format) {
        this.format = format;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}

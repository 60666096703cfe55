// Stand-in for the Google Mobile Ads SDK's request type lookup; every request here is a plain one.
package ads.core;

public final class RequestTypes {
    private RequestTypes() {}

    public static int typeOf(AdRequestSpec spec) {
        return 0;
    }
}

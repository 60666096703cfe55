// Stand-in for the Google Mobile Ads SDK's banner flags read through adclient.FlagStore.
package ads.core;

public final class FlagKeys {
    public static final Flag BANNER_REQUEST_FLAG = new Flag(false);
    public static final Flag BANNER_MINIMAL_LISTENERS = new Flag(false);

    private FlagKeys() {}
}

// Stand-in for the Google Mobile Ads SDK's loader flags.
package ads.core;

public final class LoaderFlags {
    public static final Flag SIZE_CHECK = new Flag(true);

    private LoaderFlags() {}
}

// Stand-in for the Google Mobile Ads SDK's trace flags.
package ads.core;

public final class TraceFlags {
    public static final Flag ENABLED = new Flag(false);

    private TraceFlags() {}
}

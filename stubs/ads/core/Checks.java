// Stand-in for the Google Mobile Ads SDK's copy of Dagger's Preconditions.
package ads.core;

public final class Checks {
    private Checks() {}

    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}

// Stand-in for the Google Mobile Ads SDK's copy of Dagger's non-null check on provided values.
package ads.core;

public final class SetValidator {
    private SetValidator() {}

    public static Object validate(Object value) {
        return Checks.requireNonNull(value);
    }
}

// Stand-in for protobuf-lite's Internal.EnumVerifier in the Play Billing Library.
package app.serial;

public interface FeatureChecker {
    /** Whether number names a value of the enum. */
    boolean isFeatureEnabled(int number);
}

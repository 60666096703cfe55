// Stand-in for protobuf-lite's Internal in the Play Billing Library: its EnumVerifier interface.
package app.serial;

public final class Internal {
    public interface EnumVerifier {
        /** Whether number names a value of the enum. */
        boolean isInRange(int number);
    }
}

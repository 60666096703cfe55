// Stand-in for the protobuf-lite runtime singleton of the Play Billing Library; it holds no state.
package app.serial;

public final class ProtoPlatform {
}

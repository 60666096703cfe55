// Stand-in for a protobuf-lite class of the Play Billing Library that is read only to initialize it.
package app.serial;

public final class ProtoVersion {
    public static int value;
}

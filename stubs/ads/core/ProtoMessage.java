// Stand-in for the Google Mobile Ads SDK's copy of protobuf-lite's GeneratedMessageLite: a message that is frozen once built.
package ads.core;

public abstract class ProtoMessage {
    public boolean frozen;

    /** A mutable copy of this message. */
    public abstract ProtoMessage copy();
}

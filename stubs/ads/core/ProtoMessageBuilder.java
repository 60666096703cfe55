// Stand-in for the Google Mobile Ads SDK's copy of protobuf-lite's GeneratedMessageLite.Builder.
package ads.core;

public abstract class ProtoMessageBuilder {
    public ProtoMessage instance;

    protected ProtoMessageBuilder(ProtoMessage defaultInstance) {
        instance = defaultInstance.copy();
    }

    /** Copies the message before a write when build has handed it out. */
    public final void ensureMutable() {
        if (instance.frozen) {
            instance = instance.copy();
        }
    }

    public final ProtoMessage build() {
        instance.frozen = true;
        return instance;
    }
}

// Stand-in for protobuf-lite's generated message builder in the Play Billing Library.
package app.serial;

public abstract class AbstractMessageBuilder {
    private final GeneratedMessageLite defaultInstance;
    /** The message being built; until copyOnWrite it is shared with the default or the last built message. */
    public GeneratedMessageLite instance;
    private boolean shared = true;

    protected AbstractMessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    /** Called by each setter first, so the default and built messages never change. */
    protected final void copyOnWrite() {
        if (shared) {
            instance = instance.mutableCopy();
            shared = false;
        }
    }

    public final GeneratedMessageLite build() {
        shared = true;
        return instance;
    }

    public final FieldWriter getDefaultInstanceForType() {
        return defaultInstance;
    }
}

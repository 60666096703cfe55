package app.serial;

/**
 * Holds the single ProtoPlatform created at class initialization.
 */
public abstract class PlatformHolder {
    public static final ProtoPlatform UNSAFE_INSTANCE;

    static {
        // Reading the field makes sure ProtoVersion is initialized first.
        int ignored = ProtoVersion.value;
        UNSAFE_INSTANCE = new ProtoPlatform();
    }

    public static ProtoPlatform platform() {
        return UNSAFE_INSTANCE;
    }
}

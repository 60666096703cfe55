package app.serial;

/**
 * Gives the default instance of its message type.
 */
public interface HandleProvider {
   FieldWriter getDefaultInstanceForType();
}

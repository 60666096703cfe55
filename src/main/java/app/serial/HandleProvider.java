package app.serial;

/**
 * Supplies a FieldWriter to callers that need a handle.
 */
public interface HandleProvider {
   FieldWriter getHandle();
}

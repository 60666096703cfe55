package app.serial;

/**
 * Anything that can report a size and write itself to an OutputEncoder.
 */
public interface FieldWriter extends HandleProvider {
    ProtoMessage messageType();

    int serializedSize();

    void writeTo(OutputEncoder output);
}

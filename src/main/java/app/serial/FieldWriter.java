package app.serial;

/**
 * Anything that can report a size and write itself to an CodedOutputStream.
 */
public interface FieldWriter extends HandleProvider {
    GeneratedMessageLite messageType();

    int serializedSize();

    void writeTo(CodedOutputStream output);
}

// Stand-in for protobuf-lite's ByteString array copier interface in Firebase measurement.
package app.flags;

public interface ArrayCopier {
    byte[] copyRange(byte[] source, int start, int length);
}

/*
 * Source of a single long value read on demand through getValue.
 */
package app.flags;

public interface LongSupplier {
    long getValue();
}

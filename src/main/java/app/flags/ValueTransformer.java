/*
 * Single-method conversion from one value to another, typed as Object.
 */
package app.flags;

public interface ValueTransformer {
    Object transform(Object input);
}

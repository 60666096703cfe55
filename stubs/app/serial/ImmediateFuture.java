// Stand-in for Guava's ImmediateFuture in the Play Billing Library: a future done from the start.
package app.serial;

public final class ImmediateFuture extends AbstractFuture {
    public ImmediateFuture(Object value) {
        set(value);
    }
}

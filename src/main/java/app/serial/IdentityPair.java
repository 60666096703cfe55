/*
 * Key that pairs an object, compared by reference, with an int.
 */
package app.serial;

public final class IdentityPair {
    public final Object first;
    public final int second;

    public IdentityPair(Object obj, int value) {
        this.first = obj;
        this.second = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityPair)) {
            return false;
        }
        IdentityPair identityPair = (IdentityPair) obj;
        if (this.first == identityPair.first && this.second == identityPair.second) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal pairs share the same object and int, so they hash alike. An identity hash of 2
        // with second 5 gives 2 * 65535 + 5 = 131075, and larger products wrap around.
        return (System.identityHashCode(this.first) * 65535) + this.second;
    }
}

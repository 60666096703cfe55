// Stand-in for Guava's Suppliers as Firebase measurement bundles it; kept beside Supplier, as com.google.common.base would hide the real Guava that Robolectric loads.
package app.base;

public final class Suppliers {
    /** A supplier that always gives instance. */
    public static Supplier ofInstance(Object instance) {
        return () -> instance;
    }
}

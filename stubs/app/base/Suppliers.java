// Stand-in for Guava's Suppliers (obfuscated in the copy Firebase measurement bundles); kept beside ValueSupplier, as com.google.common.base would hide the real Guava that Robolectric loads.
package app.base;

public final class Suppliers {
    /** A supplier that always gives instance (Suppliers.ofInstance). */
    public static ValueSupplier qbxsdq(Object instance) {
        return () -> instance;
    }
}

// Stand-in for Guava's Supplier as Firebase measurement bundles it.
package app.base;

public interface Supplier {
    Object get();
}

/*
 * Process-wide singleton exposing FlagStateA values through static accessors; each call goes
 * through a supplier wrapping one FlagHolderASupplier created in the constructor, and its result
 * is cast to FlagStateA.
 */
package app.flags;

import app.base.Supplier;
import app.base.Suppliers;

public final class FlagHolderA implements Supplier {

    public static FlagHolderA INSTANCE = new FlagHolderA();

    public final Supplier supplier;

    public FlagHolderA() {
        supplier = Suppliers.ofInstance(new FlagHolderASupplier());
    }

    public static boolean isEnabled() {
        return ((FlagStateA) INSTANCE.get()).isEnabled();
    }

    public static boolean isEnabledFlag() {
        return ((FlagStateA) INSTANCE.get()).isEnabledFlag();
    }

    @Override
    public final Object get() {
        return (FlagStateA) supplier.get();
    }
}

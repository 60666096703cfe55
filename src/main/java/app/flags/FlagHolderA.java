package app.flags;

import app.base.ValueSupplier;
import app.base.Suppliers;

public final class FlagHolderA implements ValueSupplier {

    public static FlagHolderA INSTANCE = new FlagHolderA();

    public final ValueSupplier supplier;

    public FlagHolderA() {
        supplier = Suppliers.qbxsdq(new FlagHolderASupplier());
    }

    public static boolean isEnabled() {
        // Every static accessor reads through the shared INSTANCE, so all see the same FlagStateA
        // from the supplier.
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

/*
 * Process-wide singleton exposing eight boolean settings held by FlagStateB. Each static accessor
 * reads INSTANCE.get(), casts the result to FlagStateB and delegates a single query to it.
 */
package app.flags;

import app.base.Supplier;
import app.base.Suppliers;

public final class FlagHolderB implements Supplier {

    /**
     * Created when the class is loaded, so the static accessors need no setup call first.
     */
    public static FlagHolderB INSTANCE = new FlagHolderB();

    public final Supplier supplier;

    public FlagHolderB() {
        // The field is final, so the FlagHolderBSupplier wrapped here stays the source for this
        // holder's whole lifetime.
        supplier = Suppliers.ofInstance(new FlagHolderBSupplier());
    }

    public static boolean isSampled() {
        return ((FlagStateB) INSTANCE.get()).isSampled();
    }

    public static boolean isLoggingEnabled() {
        return ((FlagStateB) INSTANCE.get()).isLoggingEnabled();
    }

    public static boolean isDebugEnabled() {
        return ((FlagStateB) INSTANCE.get()).isDebugEnabled();
    }

    public static boolean isVerbose() {
        return ((FlagStateB) INSTANCE.get()).isVerbose();
    }

    public static boolean isCacheEnabled() {
        return ((FlagStateB) INSTANCE.get()).isCacheEnabled();
    }

    public static boolean isActive() {
        return ((FlagStateB) INSTANCE.get()).isActive();
    }

    public static boolean isFeatureOn() {
        return ((FlagStateB) INSTANCE.get()).isFeatureOn();
    }

    public static boolean isFeatureEnabled() {
        return ((FlagStateB) INSTANCE.get()).isFeatureEnabled();
    }

    @Override
    public final Object get() {
        // The Supplier interface still hands callers an Object, so static accessors must cast
        // again.
        return (FlagStateB) supplier.get();
    }
}

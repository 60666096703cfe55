// Stand-in for the generated Firebase measurement flags implementation behind FlagHolderB: each state is a boolean flag, off by default.
package app.flags;

/**
 * Every getter here gives false, since the stubbed flag returns its default; real Phenotype flags
 * can read stored overrides.
 */
public final class FlagHolderBSupplier implements FlagStateB {
    @Override
    public boolean isSampled() {
        return FlagHolderASupplier.flag("measurement.flag_b.sampled");
    }

    @Override
    public boolean isLoggingEnabled() {
        return FlagHolderASupplier.flag("measurement.flag_b.logging_enabled");
    }

    @Override
    public boolean isDebugEnabled() {
        return FlagHolderASupplier.flag("measurement.flag_b.debug_enabled");
    }

    @Override
    public boolean isVerbose() {
        return FlagHolderASupplier.flag("measurement.flag_b.verbose");
    }

    @Override
    public boolean isCacheEnabled() {
        return FlagHolderASupplier.flag("measurement.flag_b.cache_enabled");
    }

    @Override
    public boolean isActive() {
        return FlagHolderASupplier.flag("measurement.flag_b.active");
    }

    @Override
    public boolean isFeatureOn() {
        return FlagHolderASupplier.flag("measurement.flag_b.feature_on");
    }

    @Override
    public boolean isFeatureEnabled() {
        return FlagHolderASupplier.flag("measurement.flag_b.feature_enabled");
    }
}

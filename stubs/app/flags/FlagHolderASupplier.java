// Stand-in for the generated Firebase measurement flags implementation behind FlagHolderA: each state is a boolean flag, off by default.
package app.flags;

public final class FlagHolderASupplier implements FlagStateA {
    private static final FlagFactory FLAGS = new FlagFactory(FlagNamespace.of("com.google.android.gms.measurement")).withDefaults();

    @Override
    public boolean isEnabled() {
        return flag("measurement.flag_a.enabled");
    }

    @Override
    public boolean isEnabledFlag() {
        return flag("measurement.flag_a.enabled_flag");
    }

    /** The value of the named boolean flag of the measurement namespace, off by default. */
    static boolean flag(String name) {
        return (Boolean) FLAGS.booleanFlag(name, false).get();
    }
}

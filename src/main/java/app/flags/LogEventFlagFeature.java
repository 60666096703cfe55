/*
 * Feature switch backed by the boolean flag measurement.collection.log_event_and_bundle_v2 in the
 * measurement namespace with default true; isEnabled reads the flag's current value and unboxes
 * it.
 */
package app.flags;

public final class LogEventFlagFeature implements FeatureSwitch {

    public static final PhenotypeFlag logEventBundleV2Flag;

    static {
        logEventBundleV2Flag = new FlagFactory(FlagNamespace.of("com.google.android.gms.measurement"))
                .withDefaults()
                .withFallback()
                .booleanFlag("measurement.collection.log_event_and_bundle_v2", true);
    }

    @Override
    public final boolean isEnabled() {
        return (Boolean) logEventBundleV2Flag.get();
    }
}

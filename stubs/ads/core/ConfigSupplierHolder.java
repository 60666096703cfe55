// Stand-in for the Google Mobile Ads SDK's copy of Dagger's instance holder for ConfigSupplier.
package ads.core;

public final class ConfigSupplierHolder {
    private static final ConfigSupplier INSTANCE = new ConfigSupplier();

    private ConfigSupplierHolder() {}

    public static ConfigSupplier instance() {
        return INSTANCE;
    }
}

/*
 * Each get call returns a new AdFormatConfig built from the same fixed values.
 */
package ads.core;

public final class ConfigSupplier implements InstanceFactory {
    public static ConfigSupplier getInstance() {
        return ConfigSupplierHolder.instance();
    }

    @Override
    public final Object get() {
        return new AdFormatConfig(13, 14, 1004);
    }
}

/*
 * Reports whether the JVM's vendor property names the Android Project.
 */
package ads.core;

public abstract class AndroidPlatform {
    public static boolean isAndroidVendor() {
        return "The Android Project".equals(System.getProperty("java.vendor"));
    }
}

// Stand-in for a Google Mobile Ads SDK remote-config flag: a default that the service may replace.
package ads.core;

public final class Flag {
    private volatile Object value;

    public Flag(Object defaultValue) {
        value = defaultValue;
    }

    public Object get() {
        return value;
    }

    public void set(Object value) {
        this.value = value;
    }
}

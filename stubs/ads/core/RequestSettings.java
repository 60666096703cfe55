// Stand-in for the Google Mobile Ads SDK's request settings switch.
package ads.core;

public final class RequestSettings {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

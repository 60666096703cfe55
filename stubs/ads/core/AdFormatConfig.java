// Stand-in for the Google Mobile Ads SDK's three-int format config value.
package ads.core;

public final class AdFormatConfig {
    public final int first;
    public final int second;
    public final int third;

    public AdFormatConfig(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

// Stand-in for a Google Mobile Ads SDK Dagger module with one provided value.
package ads.core;

public interface ValueModule {
    Object provide();
}

// Stand-in for the Google Mobile Ads SDK's copy of Dagger's Provider.
package ads.core;

public interface ValueSource {
    Object get();
}

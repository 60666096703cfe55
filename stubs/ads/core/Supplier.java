// Stand-in for the Google Mobile Ads SDK's copy of Dagger's Provider under a second name.
package ads.core;

public interface Supplier extends ValueSource {}

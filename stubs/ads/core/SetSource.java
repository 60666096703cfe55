// Stand-in for a Google Mobile Ads SDK Dagger type that the providers only pass on.
package ads.core;

public interface SetSource {}

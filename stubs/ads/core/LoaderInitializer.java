// Stand-in for a Google Mobile Ads SDK type that the banner loader only passes on.
package ads.core;

public interface LoaderInitializer {}

// Stand-in for a Google Mobile Ads SDK client type that the ad manager only passes on.
package core;

public interface AppContext {}

// Stand-in for a Google Mobile Ads SDK ad web view role or type that the code only passes on.
package ads.core;

public interface AdDisplay {}

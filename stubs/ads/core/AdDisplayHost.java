// Stand-in for a Google Mobile Ads SDK ad web view role or type.
package ads.core;

public interface AdDisplayHost {
    AdDisplay getAdDisplay();
}

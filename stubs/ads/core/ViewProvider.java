// Stand-in for a Google Mobile Ads SDK ad web view role or type.
package ads.core;

import android.view.View;

public interface ViewProvider {
    View getAdView();

    void setBackgroundColor(int color);
}

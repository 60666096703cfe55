// Stand-in for a Google Mobile Ads SDK ad web view role or type.
package ads.core;

import android.app.Activity;
import android.content.Context;

public interface ActivityProvider {
    Context getContext();

    Activity getHostActivity();
}

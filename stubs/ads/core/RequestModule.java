// Stand-in for the Google Mobile Ads SDK's request module.
package ads.core;

import android.content.Context;

public final class RequestModule {
    public final Context context;
    public final AdRequestSpec spec;

    public RequestModule(Context context, AdRequestSpec spec) {
        this.context = context;
        this.spec = spec;
    }
}

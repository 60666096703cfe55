// Stand-in for the Google Mobile Ads SDK's request module builder.
package ads.core;

import android.content.Context;

public final class RequestModuleBuilder {
    private Context context;
    private AdRequestSpec spec;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setRequestSpec(AdRequestSpec spec) {
        this.spec = spec;
    }

    public RequestModule build() {
        return new RequestModule(context, spec);
    }
}

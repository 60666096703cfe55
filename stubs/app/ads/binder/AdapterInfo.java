// Stand-in for the Google Mobile Ads SDK's adapter-info base.
package app.ads.binder;

public abstract class AdapterInfo {
    public abstract String getAdapterTitle();

    public abstract String getAdapterClassName();
}

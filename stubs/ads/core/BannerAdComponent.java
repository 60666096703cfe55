// Stand-in for the Google Mobile Ads SDK's banner component: one load task and its trace.
package ads.core;

public final class BannerAdComponent {
    public final ListenerModule listeners;
    private final AdTrace trace = new AdTrace();
    private final AdLoadTask loadTask;

    public BannerAdComponent(RequestModule request, ListenerModule listeners, ViewModule view) {
        this.listeners = listeners;
        loadTask = new AdLoadTask(request, view);
    }

    public AdTrace getTrace() {
        return trace;
    }

    public AdLoadTask getLoadTask() {
        return loadTask;
    }
}

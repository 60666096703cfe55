// Stand-in for the Google Mobile Ads SDK's banner component builder.
package ads.core;

public final class BannerComponentBuilder {
    private RequestModule requestModule;
    private ListenerModule listenerModule;
    private ViewModule viewModule;

    public void setRequestModule(RequestModule module) {
        requestModule = module;
    }

    public void setListenerModule(ListenerModule module) {
        listenerModule = module;
    }

    public void setCallbackModule(CallbackModule module) {}

    public void setRenderModule(RenderModule module) {}

    public void setGateModule(GateModule module) {}

    public void setViewModule(ViewModule module) {
        viewModule = module;
    }

    public BannerAdComponent build() {
        return new BannerAdComponent(requestModule, listenerModule, viewModule);
    }
}

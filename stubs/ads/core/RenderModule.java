// Stand-in for the Google Mobile Ads SDK's render module.
package ads.core;

public final class RenderModule {
    public final RenderFormats format;

    public RenderModule(RenderFormats format, Object renderer) {
        this.format = format;
    }
}

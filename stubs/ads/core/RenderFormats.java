// Stand-in for the Google Mobile Ads SDK's render formats.
package ads.core;

public enum RenderFormats {
    BANNER
}

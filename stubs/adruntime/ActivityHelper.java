// Stand-in for the Google Mobile Ads SDK's runtime utilities singleton (also named app.ads.internal.ActivityHelper).
package adruntime;

public final class ActivityHelper {
    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private ActivityHelper() {}

    public static ActivityHelper instance() {
        return INSTANCE;
    }
}

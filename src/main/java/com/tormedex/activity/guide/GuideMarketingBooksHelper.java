package com.tormedex.activity.guide;

/**
 * The state of the guide page's request for the books it markets to a new user: started,
 * succeeded or failed. A request that takes too long is broken off and counts as failed.
 */
public final class GuideMarketingBooksHelper {

    private static final GuideMarketingBooksHelper INSTANCE = new GuideMarketingBooksHelper();

    private volatile boolean start;
    private volatile boolean success;
    private volatile boolean error;

    public static GuideMarketingBooksHelper getInstance() {
        return INSTANCE;
    }

    public boolean isStart() {
        return start;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isError() {
        return error;
    }

    public void breakRequest() {
        start = false;
        error = true;
    }
}

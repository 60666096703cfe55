package cache;

import android.content.Context;

import app.api.HostPrefs;

/**
 * The addresses of the app's H5 pages, which the app server serves under "h5/".
 */
public class ReadingCache {

    public ReadingCache(Context context) {
    }

    public String getUrl(String pageKey) {
        return HostPrefs.resolveHost("h5/" + pageKey + ".html");
    }
}

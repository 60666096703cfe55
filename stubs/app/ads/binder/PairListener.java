// Stand-in for the Google Mobile Ads SDK's app-event listener (event name, data).
package app.ads.binder;

public interface PairListener {
    void onAppEvent(String name, String data);
}

// Stand-in for the Google Mobile Ads SDK's copy of Guava's FutureCallback.
package ads.core;

public interface AsyncCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}

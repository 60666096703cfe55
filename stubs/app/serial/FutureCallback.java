// Stand-in for Guava's FutureCallback in the Play Billing Library.
package app.serial;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable failure);
}

// Stand-in for RxJava's SingleObserver (obfuscated).
package md;

public interface aab_2<T> {
    void onSubscribe(pd.qbxsdq_2 disposable);

    void onSuccess(T value);

    void onError(Throwable error);
}

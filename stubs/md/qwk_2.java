// Stand-in for RxJava's SingleEmitter (obfuscated).
package md;

public interface qwk_2<T> {
    void onSuccess(T value);

    void onError(Throwable error);

    boolean tryOnError(Throwable error);
}

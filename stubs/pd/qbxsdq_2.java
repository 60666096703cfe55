// Stand-in for RxJava's Disposable (obfuscated).
package pd;

public interface qbxsdq_2 {
    void dispose();

    boolean isDisposed();
}

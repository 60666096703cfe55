// Stand-in for RxJava's SingleOnSubscribe (obfuscated).
package md;

public interface dga_2<T> {
    void subscribe(qwk_2<T> emitter) throws Exception;
}

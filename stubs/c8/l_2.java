// Stand-in for Play services Tasks' OnCompleteListener (obfuscated): qbxsmfdq = onComplete.
package c8;

public interface l_2<T> {

    void qbxsmfdq(OO_2<T> task);
}

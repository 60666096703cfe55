// Stand-in for RxJava's Schedulers (obfuscated): qbxsmfdq() is the io scheduler, a thread pool.
package od;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class qbxsmfdq_2 {

    private static final Executor IO = Executors.newCachedThreadPool();

    private qbxsmfdq_2() {
    }

    public static Executor qbxsmfdq() {
        return IO;
    }
}

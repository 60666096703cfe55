// Stand-in for RxAndroid's AndroidSchedulers (obfuscated): qbxsdq() posts to the main thread.
package ke;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class qbxsmfdq_2 {

    private qbxsmfdq_2() {
    }

    public static Executor qbxsdq() {
        return task -> new Handler(Looper.getMainLooper()).post(task);
    }
}

// Stand-in for Glide's Util.createQueue: a plain queue; callers lock it themselves.
package app.stream;

import java.util.ArrayDeque;
import java.util.Queue;

public final class QueueUtils {
    private QueueUtils() {
    }

    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }
}

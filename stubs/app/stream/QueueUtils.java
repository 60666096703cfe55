package app.stream;

import java.util.ArrayDeque;
import java.util.Queue;

// Stand-in for Glide's Util.createQueue: a plain queue; callers lock it themselves.
public final class QueueUtils {
    private QueueUtils() {
    }

    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }
}

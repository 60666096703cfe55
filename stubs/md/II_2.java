// Stand-in for RxJava's Single (obfuscated): O = create, l = subscribeOn, O0 = observeOn,
// qbxsmfdq = subscribe. Schedulers are Executors (od = io, ke = Android main thread).
package md;

import java.util.concurrent.Executor;

public final class II_2<T> {

    private final dga_2<T> source;
    private final Executor subscribeOn;
    private final Executor observeOn;

    private II_2(dga_2<T> source, Executor subscribeOn, Executor observeOn) {
        this.source = source;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    public static <T> II_2<T> O(dga_2<T> source) {
        return new II_2<>(source, null, null);
    }

    public II_2<T> l(Executor scheduler) {
        return new II_2<>(source, scheduler, observeOn);
    }

    public II_2<T> O0(Executor scheduler) {
        return new II_2<>(source, subscribeOn, scheduler);
    }

    public void qbxsmfdq(aab_2<? super T> observer) {
        Emitter<T> emitter = new Emitter<>(observer, observeOn);
        observer.onSubscribe(emitter);
        Runnable run = () -> {
            try {
                source.subscribe(emitter);
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        };
        if (subscribeOn == null) {
            run.run();
        } else {
            subscribeOn.execute(run);
        }
    }

    /** Hands the one result or error to the observer, on the observeOn scheduler. */
    private static final class Emitter<T> implements qwk_2<T>, pd.qbxsdq_2 {
        private final aab_2<? super T> observer;
        private final Executor observeOn;
        private volatile boolean done;

        Emitter(aab_2<? super T> observer, Executor observeOn) {
            this.observer = observer;
            this.observeOn = observeOn;
        }

        private boolean finish(Runnable delivery) {
            synchronized (this) {
                if (done) {
                    return false;
                }
                done = true;
            }
            if (observeOn == null) {
                delivery.run();
            } else {
                observeOn.execute(delivery);
            }
            return true;
        }

        @Override
        public void onSuccess(T value) {
            finish(() -> observer.onSuccess(value));
        }

        @Override
        public void onError(Throwable error) {
            tryOnError(error);
        }

        @Override
        public boolean tryOnError(Throwable error) {
            return finish(() -> observer.onError(error));
        }

        @Override
        public void dispose() {
            done = true;
        }

        @Override
        public boolean isDisposed() {
            return done;
        }
    }
}

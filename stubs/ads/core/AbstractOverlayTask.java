// Stand-in for the Google Mobile Ads SDK's reflective signal task: resolves its method, and call() runs execute.
package ads.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class AbstractOverlayTask implements Callable<Void> {
    public final SignalEnvironment environment;
    public final SignalBuilder signalBuilder;
    public final Method method;
    public final int eventOrderId;
    public final int eventCategory;

    protected AbstractOverlayTask(SignalEnvironment environment, String encryptedClass,
            String encryptedMethod, SignalBuilder signalBuilder, int eventOrderId, int eventCategory) {
        this.environment = environment;
        this.signalBuilder = signalBuilder;
        this.method = environment.getMethod(encryptedClass, encryptedMethod);
        this.eventOrderId = eventOrderId;
        this.eventCategory = eventCategory;
    }

    public abstract void execute() throws IllegalAccessException, InvocationTargetException;

    /** A missing method or a failing call leaves the signal as execute left it. */
    @Override
    public Void call() {
        if (method != null) {
            try {
                execute();
            } catch (IllegalAccessException | InvocationTargetException e) {
                // The signal is optional.
            }
        }
        return null;
    }
}

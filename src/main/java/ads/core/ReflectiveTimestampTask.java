/*
 * Records a timestamp signal from a reflected static method that is called with the environment's
 * Context. The superclass receives two fixed strings and category 12.
 */
package ads.core;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveTimestampTask extends AbstractOverlayTask {
    public ReflectiveTimestampTask(SignalEnvironment environment, String unusedFirst, String unusedSecond, SignalBuilder signalBuilder, int eventOrderId, int eventCategory) {
        super(environment, "P45pDuSCFxliLUZXPnwGJMc6aor1Hy6W6MljaMLINPUk74fzm7mVCel744RvNHnU",
                "TPtBegoKkt30lhNBk8bu4krqIIWAOUeFlF+uQKG3t6e=", signalBuilder, eventOrderId, 12);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // -1 is written first, so the signal holds that value if invoke throws and the second
        // write never happens.
        signalBuilder.setTimestamp(-1L);
        // invoke is given null as the receiver, so the method must be static; a non-Long result
        // throws ClassCastException.
        signalBuilder.setTimestamp((Long) method.invoke(null, environment.getContext()));
    }
}

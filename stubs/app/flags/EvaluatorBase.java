// Stand-in for the operator evaluator base of Firebase measurement's script interpreter.
package app.flags;

import com.google.android.gms.internal.measurement.zzbv;

import java.util.ArrayList;
import java.util.List;

public abstract class EvaluatorBase {
    /** The operators this evaluator handles. */
    public final List<zzbv> operations = new ArrayList<>();

    public abstract Value evaluate(String operation, EvaluationContext context, List arguments);

    public Value defaultEvaluate(String operation) {
        throw new IllegalArgumentException("Command not supported: " + operation);
    }
}

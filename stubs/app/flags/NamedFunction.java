// Stand-in for a named built-in function of Firebase measurement's script interpreter.
package app.flags;

import java.util.List;

public abstract class NamedFunction {
    public final String name;

    public NamedFunction(String name) {
        this.name = name;
    }

    public abstract Value evaluate(EvaluationContext context, List arguments);
}

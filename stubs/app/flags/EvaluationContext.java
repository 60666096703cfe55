// Stand-in for the evaluation scope of Firebase measurement's script interpreter.
package app.flags;

public class EvaluationContext {
    /** The values here are literals, and a literal evaluates to itself. */
    public Value resolve(Value value) {
        return value;
    }
}

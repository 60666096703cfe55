/*
 * Expression function getValue(key, fallback) that resolves both arguments, looks up the key's
 * string form in the StringLookup, and returns the found string as a StringValue, or the resolved
 * fallback when the lookup returns null.
 */
package app.flags;

import java.util.List;

public final class GetValueFunction extends NamedFunction {
    public final StringLookup resolver;

    public GetValueFunction(FunctionMarker marker, String name, StringLookup resolver) {
        super(name);
        this.resolver = resolver;
    }

    @Override
    public final Value evaluate(EvaluationContext context, List args) {
        Functions.checkArityByName("getValue", 2, args);
        Value keyVal = context.resolve((Value) args.get(0));
        Value fallbackVal = context.resolve((Value) args.get(1));
        String key = keyVal.value();
        String v = resolver.lookup(key);
        return v != null ? new StringValue(v) : fallbackVal;
    }
}

// Stand-in for the helpers of Firebase measurement's script interpreter.
package app.flags;

import com.google.android.gms.internal.measurement.zzbv;

import java.util.List;

public final class Functions {
    /** The operator of that name; an unknown name throws IllegalArgumentException. */
    public static zzbv operatorOf(String name) {
        return zzbv.valueOf(name);
    }

    public static void checkArity(zzbv operator, int count, List arguments) {
        checkArityByName(operator.name(), count, arguments);
    }

    public static void checkArityByName(String name, int count, List arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(name + " operation requires " + count + " parameters found " + arguments.size());
        }
    }

    /** Strict equality: values of one type compared without conversion. */
    public static boolean identical(Value a, Value b) {
        return a.getClass() == b.getClass() && ComparisonEvaluator.equalsValues(a, b);
    }
}

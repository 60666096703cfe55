/*
 * Implements the eight comparison operators of an expression evaluator over Value operands.
 * evaluate requires exactly two arguments, resolves both through the context, then dispatches: the
 * greater-than forms reuse lessThan and lessThanOrEqual with the operands swapped, and the
 * not-equal forms negate their positive counterparts. Loose equality coerces operand types in a
 * loop until both share a class. Ordering compares two strings lexically and everything else as
 * doubles, and a NaN operand makes every ordering false.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzbv;

import java.util.List;

public final class ComparisonEvaluator extends EvaluatorBase {
    public ComparisonEvaluator() {
        this.operations.add(zzbv.EQUALS);
        this.operations.add(zzbv.GREATER_THAN);
        this.operations.add(zzbv.GREATER_THAN_EQUALS);
        this.operations.add(zzbv.IDENTITY_EQUALS);
        this.operations.add(zzbv.IDENTITY_NOT_EQUALS);
        this.operations.add(zzbv.LESS_THAN);
        this.operations.add(zzbv.LESS_THAN_EQUALS);
        this.operations.add(zzbv.NOT_EQUALS);
    }

    /**
     * Computes a <= b as not (b < a), but only when both are strings or both convert to non-NaN
     * numbers; e.g. "5" <= 7 passes the check, lessThan(7, "5") compares 7 < 5, false, so the
     * result is true.
     */
    public static boolean lessThanOrEqual(Value a, Value b) {
        // Object operands compare as strings of their value.
        if (a instanceof ObjectValue) a = new StringValue(a.value());
        if (b instanceof ObjectValue) b = new StringValue(b.value());
        if ((a instanceof StringValue && b instanceof StringValue) || (!Double.isNaN(a.toNumber().doubleValue()) && !Double.isNaN(b.toNumber().doubleValue()))) {
            return !lessThan(b, a);
        }
        return false;
    }

    /**
     * Example: 5 == "5" converts the string to the number 5 on the first pass, both are then
     * NumberValue, and 5 == 5 gives true.
     */
    public static boolean equalsValues(Value a, Value b) {
        // Coerce operands towards a common type until both have the same class
        while (!a.getClass().equals(b.getClass())) {
            // Undefined and null count as equal to each other and to themselves.
            if ((a instanceof UndefinedValue || a instanceof NullValue) && (b instanceof UndefinedValue || b instanceof NullValue)) return true;
            if (a instanceof NumberValue && b instanceof StringValue) { b = new NumberValue(b.toNumber()); continue; }
            if (a instanceof StringValue && b instanceof NumberValue) { a = new NumberValue(a.toNumber()); continue; }
            // A boolean meeting a different type is reduced to a number, and the loop then
            // retries.
            if (a instanceof BooleanValue) { a = new NumberValue(a.toNumber()); continue; }
            if (b instanceof BooleanValue) { b = new NumberValue(b.toNumber()); continue; }
            // An object meeting a string or number becomes its string value, which the next pass
            // may turn into a number.
            if ((a instanceof StringValue || a instanceof NumberValue) && b instanceof ObjectValue) { b = new StringValue(b.value()); continue; }
            if (a instanceof ObjectValue && (b instanceof StringValue || b instanceof NumberValue)) { a = new StringValue(a.value()); continue; }
            // Any other mixed pair, such as undefined against a number, is unequal.
            return false;
        }
        if (!(a instanceof UndefinedValue) && !(a instanceof NullValue)) {
            // NaN is equal to nothing, itself included.
            if (a instanceof NumberValue) return !Double.isNaN(a.toNumber().doubleValue()) && !Double.isNaN(b.toNumber().doubleValue()) && a.toNumber().doubleValue() == b.toNumber().doubleValue();
            if (a instanceof StringValue) return a.value().equals(b.value());
            // Booleans compare by identity key, not by content.
            if (a instanceof BooleanValue) return a.getIdentity().equals(b.getIdentity());
            // Remaining same-class values are equal only when they are the same instance.
            return a == b;
        }
        // Reached only when both are undefined or both are null.
        return true;
    }

    public static boolean lessThan(Value a, Value b) {
        if (a instanceof ObjectValue) a = new StringValue(a.value());
        if (b instanceof ObjectValue) b = new StringValue(b.value());
        // Two strings order by compareTo, that is, by UTF-16 code units.
        if (a instanceof StringValue && b instanceof StringValue) return a.value().compareTo(b.value()) < 0;
        // Mixed operands are compared as numbers, so "10" < 9 becomes 10 < 9, which is false.
        double da = a.toNumber().doubleValue();
        double db = b.toNumber().doubleValue();
        if (!Double.isNaN(da) && !Double.isNaN(db)) {
            // Both operands zero, of either sign, count as not less; Double.compare alone would
            // rank -0.0 below 0.0.
            if ((da == 0.0 && db == -0.0) || (da == -0.0 && db == 0.0)) return false;
            return Double.compare(da, db) < 0;
        }
        return false;
    }

    @Override
    public final Value evaluate(String operation, EvaluationContext context, List arguments) {
        Functions.checkArity(Functions.operatorOf(operation), 2, arguments);
        Value a = context.resolve((Value) arguments.get(0));
        Value b = context.resolve((Value) arguments.get(1));
        boolean result;
        switch (Functions.operatorOf(operation)) {
            case EQUALS: result = equalsValues(a, b); break;
            // a > b is evaluated as b < a.
            case GREATER_THAN: result = lessThan(b, a); break;
            case GREATER_THAN_EQUALS: result = lessThanOrEqual(b, a); break;
            case IDENTITY_EQUALS: result = Functions.identical(a, b); break;
            case IDENTITY_NOT_EQUALS: result = !Functions.identical(a, b); break;
            case LESS_THAN: result = lessThan(a, b); break;
            case LESS_THAN_EQUALS: result = lessThanOrEqual(a, b); break;
            case NOT_EQUALS: result = !equalsValues(a, b); break;
            // Operators outside the eight cases fall to the base class handling.
            default: return super.defaultEvaluate(operation);
        }
        return result ? Value.TRUE_VALUE : Value.FALSE_VALUE;
    }
}

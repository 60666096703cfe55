/*
 * Checks the comparison rules of ComparisonEvaluator and the lookup of GetValueFunction, each
 * through evaluate with one shared empty EvaluationContext and a two-item argument list built by s
 * and n.
 */
package app.flags;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

public class ComparisonEvaluatorTest {
    private final ComparisonEvaluator evaluator = new ComparisonEvaluator();
    private final EvaluationContext context = new EvaluationContext();

    /**
     * Compares by reference with the shared Value.TRUE_VALUE, so a result counts as true only when
     * evaluate returns that very instance.
     */
    private boolean is(Value a, String operation, Value b) {
        return evaluator.evaluate(operation, context, List.of(a, b)) == Value.TRUE_VALUE;
    }

    private static Value s(String text) {
        return new StringValue(text);
    }

    private static Value n(double number) {
        return new NumberValue(number);
    }

    @Test
    public void looseEqualityConvertsBetweenTypes() {
        assertTrue(is(s("1"), "EQUALS", n(1)));
        assertTrue(is(Value.TRUE_VALUE, "EQUALS", n(1)));
        // undefined and null are loosely equal to each other, yet null is not turned into 0.
        assertTrue(is(new UndefinedValue(), "EQUALS", new NullValue()));
        assertFalse(is(new NullValue(), "EQUALS", n(0)));
        ObjectValue object = new ObjectValue();
        // An object matches a string through its string form, but two objects are equal only when
        // they are the same instance; NaN equals nothing, not even itself.
        assertTrue(is(object, "EQUALS", s("[object Object]")));
        assertTrue(is(object, "EQUALS", object));
        assertFalse(is(object, "EQUALS", new ObjectValue()));
        assertFalse(is(n(Double.NaN), "EQUALS", n(Double.NaN)));
        assertTrue(is(s("a"), "NOT_EQUALS", s("b")));
    }

    @Test
    public void strictEqualityWantsOneType() {
        assertFalse(is(s("1"), "IDENTITY_EQUALS", n(1)));
        // Strict equality never converts types, yet 0 and -0.0 still count as one number.
        assertTrue(is(n(0), "IDENTITY_EQUALS", n(-0.0)));
        assertTrue(is(new UndefinedValue(), "IDENTITY_NOT_EQUALS", new NullValue()));
    }

    @Test
    public void orderComparesStringsByCodeUnitAndTheRestAsNumbers() {
        // Two strings compare character by character, so "10" < "9" since '1' sorts before '9';
        // mixed operands go to numbers, so true becomes 1 and 2 > 1.
        assertTrue(is(s("10"), "LESS_THAN", s("9")));
        assertTrue(is(n(2), "GREATER_THAN", Value.TRUE_VALUE));
        assertTrue(is(n(-0.0), "LESS_THAN_EQUALS", n(0)));
        assertTrue(is(s("b"), "GREATER_THAN_EQUALS", s("a")));
        assertFalse(is(new UndefinedValue(), "LESS_THAN_EQUALS", n(1)));
    }

    @Test
    public void wrongArityFails() {
        assertThrows(IllegalArgumentException.class, () -> evaluator.evaluate("EQUALS", context, List.of(n(1))));
    }

    @Test
    public void getValueLooksUpTheKeyElseGivesTheFallback() {
        // The lambda knows only "lang"; for any other key evaluate hands back the fallback
        // argument itself, and a call without a fallback is rejected.
        GetValueFunction getValue = new GetValueFunction(null, "getValue", key -> key.equals("lang") ? "en" : null);
        assertEquals("en", getValue.evaluate(context, List.of(s("lang"), n(1))).value());
        Value fallback = n(1);
        assertSame(fallback, getValue.evaluate(context, List.of(s("country"), fallback)));
        assertThrows(IllegalArgumentException.class, () -> getValue.evaluate(context, List.of(s("lang"))));
    }
}

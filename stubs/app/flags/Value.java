// Stand-in for a value of Firebase measurement's script interpreter.
package app.flags;

public interface Value {
    Value TRUE_VALUE = new BooleanValue(true);
    Value FALSE_VALUE = new BooleanValue(false);

    /** The value as a script string. */
    String value();

    /** The value as a script number, NaN where it has none. */
    Double toNumber();

    /** What equal values of one type share. */
    Object getIdentity();
}

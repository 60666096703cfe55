// Stand-in for the object value of Firebase measurement's script interpreter.
package app.flags;

public final class ObjectValue implements Value {
    @Override
    public String value() {
        return "[object Object]";
    }

    @Override
    public Double toNumber() {
        return Double.NaN;
    }

    /** Objects are only equal to themselves. */
    @Override
    public Object getIdentity() {
        return this;
    }
}

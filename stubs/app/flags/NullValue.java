// Stand-in for the null value of Firebase measurement's script interpreter.
package app.flags;

public final class NullValue implements Value {
    @Override
    public String value() {
        return "null";
    }

    @Override
    public Double toNumber() {
        return 0.0;
    }

    @Override
    public Object getIdentity() {
        return value();
    }
}

// Stand-in for the undefined value of Firebase measurement's script interpreter.
package app.flags;

public final class UndefinedValue implements Value {
    @Override
    public String value() {
        return "undefined";
    }

    @Override
    public Double toNumber() {
        return Double.NaN;
    }

    @Override
    public Object getIdentity() {
        return value();
    }
}

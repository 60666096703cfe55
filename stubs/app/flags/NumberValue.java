// Stand-in for the number value of Firebase measurement's script interpreter.
package app.flags;

public final class NumberValue implements Value {
    public final Double number;

    public NumberValue(Double number) {
        this.number = number;
    }

    /** Whole numbers print without a fraction, as scripts print them. */
    @Override
    public String value() {
        double d = number;
        return d == (long) d ? Long.toString((long) d) : Double.toString(d);
    }

    @Override
    public Double toNumber() {
        return number;
    }

    @Override
    public Object getIdentity() {
        return number;
    }
}

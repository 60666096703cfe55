// Stand-in for the boolean value of Firebase measurement's script interpreter.
package app.flags;

public final class BooleanValue implements Value {
    public final Boolean flag;

    public BooleanValue(boolean flag) {
        this.flag = flag;
    }

    @Override
    public String value() {
        return flag.toString();
    }

    @Override
    public Double toNumber() {
        return flag ? 1.0 : 0.0;
    }

    @Override
    public Object getIdentity() {
        return flag;
    }
}

// Stand-in for the string value of Firebase measurement's script interpreter.
package app.flags;

public final class StringValue implements Value {
    public final String text;

    public StringValue(String text) {
        this.text = text;
    }

    @Override
    public String value() {
        return text;
    }

    /** Blank is 0; a decimal literal or Infinity is its number; anything else is NaN. */
    @Override
    public Double toNumber() {
        String s = text.trim();
        if (s.isEmpty()) return 0.0;
        return s.matches("[+-]?(Infinity|([0-9]+\\.?[0-9]*|\\.[0-9]+)([eE][+-]?[0-9]+)?)") ? Double.valueOf(s) : Double.NaN;
    }

    @Override
    public Object getIdentity() {
        return text;
    }
}

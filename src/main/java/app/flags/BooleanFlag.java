/*
 * Boolean-typed flag whose parse keeps Boolean values as they are and maps strings matching the
 * shared true or false patterns; any other input is logged as an error and parsed to null.
 */
package app.flags;

import android.util.Log;

public final class BooleanFlag extends PhenotypeFlag {
    public BooleanFlag(FlagFactory factory, String name, Boolean defaultValue, boolean guest) {
        super(factory, name, defaultValue, true, null);
    }

    @Override
    public final Object parse(Object object) {
        if (object instanceof Boolean) return object;
        if (object instanceof String) {
            String s = (String) object;
            if (BooleanPatterns.TRUE_PATTERN.matcher(s).matches()) return true;
            if (BooleanPatterns.FALSE_PATTERN.matcher(s).matches()) return false;
        }
        Log.e("PhenotypeFlag", "Invalid boolean value for " + super.getName() + ": " + object);
        return null;
    }
}

// Stand-in for the PhenotypeFlag of Firebase measurement: a named flag with its default.
package app.flags;

public abstract class PhenotypeFlag {
    public final String name;
    public final Object defaultValue;

    public PhenotypeFlag(FlagFactory factory, String name, Object defaultValue, boolean fallback, Object marker) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** Turns a stored override into the flag's type, or null when it does not parse. */
    public abstract Object parse(Object value);

    public String getName() {
        return name;
    }

    /** No Phenotype flag store runs on this host, so there is no override to read: the default is returned. */
    public Object get() {
        return defaultValue;
    }
}

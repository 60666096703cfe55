// Stand-in for the Phenotype flag factory of Firebase measurement.
package app.flags;

public final class FlagFactory {
    public final FlagNamespace namespace;

    public FlagFactory(FlagNamespace namespace) {
        this.namespace = namespace;
    }

    /** The read options only matter with a flag store, which this host has not; both return this factory. */
    public FlagFactory withDefaults() {
        return this;
    }

    public FlagFactory withFallback() {
        return this;
    }

    public PhenotypeFlag booleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(this, name, defaultValue, false);
    }
}

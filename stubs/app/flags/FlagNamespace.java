// Stand-in for the Phenotype namespace (the package whose flags are read) of Firebase measurement.
package app.flags;

public final class FlagNamespace {
    public final String packageName;

    private FlagNamespace(String packageName) {
        this.packageName = packageName;
    }

    public static FlagNamespace of(String packageName) {
        return new FlagNamespace(packageName);
    }
}

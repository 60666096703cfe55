// Stand-in for the generated Firebase measurement flags interface that FlagHolderB supplies.
package app.flags;

public interface FlagStateB {
    boolean isSampled();

    boolean isLoggingEnabled();

    boolean isDebugEnabled();

    boolean isVerbose();

    boolean isCacheEnabled();

    boolean isActive();

    boolean isFeatureOn();

    boolean isFeatureEnabled();
}

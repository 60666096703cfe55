// Stand-in for the generated Firebase measurement flags interface that FlagHolderA supplies.
package app.flags;

public interface FlagStateA {
    boolean isEnabled();

    boolean isEnabledFlag();
}

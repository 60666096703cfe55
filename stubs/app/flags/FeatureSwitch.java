// Stand-in for a generated Firebase measurement flags interface with one switch.
package app.flags;

public interface FeatureSwitch {
    boolean isEnabled();
}

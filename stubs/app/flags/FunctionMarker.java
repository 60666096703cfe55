// Stand-in for a constructor marker type of Firebase measurement's script interpreter.
package app.flags;

public final class FunctionMarker {
}

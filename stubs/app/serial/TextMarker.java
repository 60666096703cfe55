// Stand-in for a constructor marker type of the Play Billing Library.
package app.serial;

public final class TextMarker {
}

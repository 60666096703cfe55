// Stand-in for an empty Play Billing Library interface that Sink narrows.
package app.serial;

public interface SinkBase {
}

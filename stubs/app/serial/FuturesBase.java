// Stand-in for an empty Guava base class of Futures in the Play Billing Library.
package app.serial;

public abstract class FuturesBase {
}

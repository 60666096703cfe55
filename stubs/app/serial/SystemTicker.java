// Stand-in for Guava's system ticker in the Play Billing Library.
package app.serial;

public final class SystemTicker extends Ticker {
    @Override
    public long read() {
        return System.nanoTime();
    }
}

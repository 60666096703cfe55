/*
 * Abstract source of long readings, with a shared SystemTicker as DEFAULT.
 */
package app.serial;

public abstract class Ticker {
    public static final Ticker DEFAULT = new SystemTicker();

    public abstract long read();
}

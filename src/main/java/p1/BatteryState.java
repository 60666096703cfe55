package p1;

/** The battery shown in the page's status line, kept from the battery broadcasts. */
public class BatteryState {

    public int level = 100;
    public boolean charging;

    public static BatteryState create() {
        return new BatteryState();
    }
}

package app.serial;

public final class EmptyBuilder extends AbstractMessageBuilder implements HandleProvider {
    /**
     * The marker is not used, and this builder has no setters.
     */
    public EmptyBuilder(EmptyMarker marker) {
        super(com.google.android.gms.internal.play_billing.Ohw_2.yu0());
    }
}

/*
 * Builds an EmptyLog message starting from its default instance; the marker argument is ignored.
 */
package app.serial;

import com.google.android.gms.internal.play_billing.EmptyLog;

public final class EmptyBuilder extends AbstractMessageBuilder implements HandleProvider {
    public EmptyBuilder(EmptyMarker marker) {
        super(EmptyLog.getDefaultInstance());
    }
}

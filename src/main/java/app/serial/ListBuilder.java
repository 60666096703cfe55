/*
 * Builds a DetailLogList message starting from its default instance, with copyOnWrite called
 * before each change to instance.
 */
package app.serial;

import com.google.android.gms.internal.play_billing.DetailLog;
import com.google.android.gms.internal.play_billing.DetailLogList;

public final class ListBuilder extends AbstractMessageBuilder implements HandleProvider {
    public ListBuilder(ListMarker marker) {
        super(DetailLogList.getDefaultInstance());
    }

    public final ListBuilder addItem(TextBuilder textBuilder) {
        // addItem calls build() on the TextBuilder and appends the resulting DetailLog.
        copyOnWrite();
        ((DetailLogList) this.instance).addItem((DetailLog) textBuilder.build());
        return this;
    }

    public final ListBuilder setCount(long count) {
        copyOnWrite();
        ((DetailLogList) this.instance).setCount(count);
        return this;
    }
}

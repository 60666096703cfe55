/*
 * Builds a LogEvent message through chained setters. Each setter calls copyOnWrite before changing
 * the instance and returns this builder. Unlike MessageBuilder, this builder takes the nested
 * CallLog and DetailLogList as finished messages rather than as builders.
 */
package app.serial;

import com.google.android.gms.internal.play_billing.CallLog;
import com.google.android.gms.internal.play_billing.DetailLogList;
import com.google.android.gms.internal.play_billing.EventField4;
import com.google.android.gms.internal.play_billing.EventField5;
import com.google.android.gms.internal.play_billing.EventField6;
import com.google.android.gms.internal.play_billing.EventHashing;
import com.google.android.gms.internal.play_billing.LogEvent;

public final class ObjectMessageBuilder extends AbstractMessageBuilder implements HandleProvider {
    /**
     * The marker argument is not used; the builder always starts from LogEvent.getDefaultInstance().
     */
    public ObjectMessageBuilder(ObjectMessageMarker marker) {
        super(LogEvent.getDefaultInstance());
    }

    public final ObjectMessageBuilder setHashing(EventHashing value) {
        copyOnWrite();
        ((LogEvent) this.instance).setHashing(value);
        return this;
    }

    public final ObjectMessageBuilder setMessage(CallLog message) {
        // The message is stored as given, with no build step here.
        copyOnWrite();
        ((LogEvent) this.instance).setMessage(message);
        return this;
    }

    public final ObjectMessageBuilder setList(DetailLogList list) {
        copyOnWrite();
        ((LogEvent) this.instance).setList(list);
        return this;
    }

    public final ObjectMessageBuilder setField(EventField4 field) {
        // The three setField overloads differ only in parameter type, so the compiler picks one
        // from the static type of the argument.
        copyOnWrite();
        ((LogEvent) this.instance).setField(field);
        return this;
    }

    public final ObjectMessageBuilder setField(EventField5 field) {
        copyOnWrite();
        ((LogEvent) this.instance).setField(field);
        return this;
    }

    public final ObjectMessageBuilder setField(EventField6 field) {
        copyOnWrite();
        ((LogEvent) this.instance).setField(field);
        return this;
    }
}

/*
 * Builds a DetailLog message through chained setters: two string fields, a zzjd kind and three int
 * fields. Each setter calls copyOnWrite before changing the instance and returns this builder.
 * ListBuilder.addItem consumes the result.
 */
package app.serial;

import com.google.android.gms.internal.play_billing.DetailLog;
import com.google.android.gms.internal.play_billing.zzjd;

public final class TextBuilder extends AbstractMessageBuilder implements HandleProvider {
    /**
     * The marker argument is not used; the builder starts from DetailLog.getDefaultInstance().
     */
    public TextBuilder(TextMarker marker) {
        super(DetailLog.getDefaultInstance());
    }

    public final TextBuilder setText(String str) {
        copyOnWrite();
        ((DetailLog) this.instance).setText(str);
        return this;
    }

    public final TextBuilder setLabel(String str) {
        copyOnWrite();
        ((DetailLog) this.instance).setLabel(str);
        return this;
    }

    public final TextBuilder setKind(zzjd kind) {
        // The kind is a zzjd value; EnumVerifier treats a number as valid when zzjd.zzb finds a
        // value for it.
        copyOnWrite();
        ((DetailLog) this.instance).setKind(kind);
        return this;
    }

    public final TextBuilder setCount(int count) {
        copyOnWrite();
        ((DetailLog) this.instance).setCount(count);
        return this;
    }

    public final TextBuilder setLength(int length) {
        copyOnWrite();
        ((DetailLog) this.instance).setLength(length);
        return this;
    }

    public final TextBuilder setOrder(int order) {
        copyOnWrite();
        ((DetailLog) this.instance).setOrder(order);
        return this;
    }
}

package app.serial;

/**
 * Every setter calls copyOnWrite before changing instance and returns this, so calls can be
 * chained.
 */
public final class ObjectMessageBuilder extends AbstractMessageBuilder implements HandleProvider {
    /**
     * The marker argument is not used; the builder always starts from O0I_2.skg().
     */
    public ObjectMessageBuilder(ObjectMessageMarker marker) {
        super(com.google.android.gms.internal.play_billing.O0I_2.skg());
    }

    public final ObjectMessageBuilder setHashing(com.google.android.gms.internal.play_billing.yu0_2 value) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.O0I_2.iij((com.google.android.gms.internal.play_billing.O0I_2) this.instance, value);
        return this;
    }

    public final ObjectMessageBuilder setMessage(com.google.android.gms.internal.play_billing.aww_2 message) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.O0I_2.plp((com.google.android.gms.internal.play_billing.O0I_2) this.instance, message);
        return this;
    }

    public final ObjectMessageBuilder setList(com.google.android.gms.internal.play_billing.jjs_2 list) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.O0I_2.O01((com.google.android.gms.internal.play_billing.O0I_2) this.instance, list);
        return this;
    }

    /**
     * The three setField overloads are picked at compile time by the argument's declared type; a
     * null literal would be ambiguous.
     */
    public final ObjectMessageBuilder setField(com.google.android.gms.internal.play_billing.iij_2 field) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.O0I_2.opa((com.google.android.gms.internal.play_billing.O0I_2) this.instance, field);
        return this;
    }

    public final ObjectMessageBuilder setField(com.google.android.gms.internal.play_billing.opa_2 field) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.O0I_2.Ops((com.google.android.gms.internal.play_billing.O0I_2) this.instance, field);
        return this;
    }

    public final ObjectMessageBuilder setField(com.google.android.gms.internal.play_billing.plb_2 field) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.O0I_2.yu0((com.google.android.gms.internal.play_billing.O0I_2) this.instance, field);
        return this;
    }
}

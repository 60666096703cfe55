package app.serial;

/**
 * The marker is not used; each method calls copyOnWrite first and returns this.
 */
public final class ListBuilder extends AbstractMessageBuilder implements HandleProvider {
    public ListBuilder(ListMarker marker) {
        super(com.google.android.gms.internal.play_billing.jjs_2.aww());
    }

    /**
     * Appends the result of textBuilder.build(), not the builder itself.
     */
    public final ListBuilder addItem(TextBuilder textBuilder) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.jjs_2.skg((com.google.android.gms.internal.play_billing.jjs_2) this.instance, (com.google.android.gms.internal.play_billing.skg_2) textBuilder.build());
        return this;
    }

    public final ListBuilder setCount(long count) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.jjs_2.iij((com.google.android.gms.internal.play_billing.jjs_2) this.instance, count);
        return this;
    }
}

package ads.core;

import com.google.android.gms.internal.ads.zzgoe;

public final class ProtoBuilder extends ProtoMessageBuilder
    implements MessageTemplate {

  /**
   * The token argument is not used.
   */
  public ProtoBuilder(BuilderToken token) {
    super(com.google.android.gms.internal.ads.a0_2.jjs());
  }

  // The argument is not used; the value 0 is always written.
  public final ProtoBuilder setVersion(int i) {
    ensureMutable();
    com.google.android.gms.internal.ads.a0_2.wre((com.google.android.gms.internal.ads.a0_2) this.instance, 0);
    return this;
  }

  /**
   * Each setter calls ensureMutable before writing to the instance and returns this so calls can
   * be chained.
   */
  public final ProtoBuilder setPayload(zzgoe payload) {
    ensureMutable();
    com.google.android.gms.internal.ads.a0_2.Oja((com.google.android.gms.internal.ads.a0_2) this.instance, payload);
    return this;
  }

}

/*
 * Builds SymmetricKey protobuf messages starting from the default instance. Each setter calls
 * ensureMutable before writing a field and returns this for chaining.
 */
package ads.core;

import com.google.android.gms.internal.ads.SymmetricKey;
import com.google.android.gms.internal.ads.zzgoe;

public final class ProtoBuilder extends ProtoMessageBuilder
    implements MessageTemplate {

  public ProtoBuilder(BuilderToken token) {
    super(SymmetricKey.getDefaultInstance());
  }

  // The argument is not used; the value 0 is always written.
  public final ProtoBuilder setVersion(int version) {
    ensureMutable();
    ((SymmetricKey) instance).version = 0;
    return this;
  }

  /**
   * Stores the given reference directly on the message instance.
   */
  public final ProtoBuilder setKeyValue(zzgoe keyValue) {
    ensureMutable();
    ((SymmetricKey) instance).keyValue = keyValue;
    return this;
  }

}

package app.ads.binder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a zzw from safe-parcel form. Only field id 2 is used.
 */
public final class IntParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Stays 0 when field 2 is absent.
    int v = 0;
    int position = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < position) {
      int index = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(index) == 2) {
        v = SafeParcelReader.readInt(parcel, index);
        continue;
      }
      // Any other field id is skipped.
      SafeParcelReader.skipUnknownField(parcel, index);
    }
    SafeParcelReader.ensureAtEnd(parcel, position);
    return new zzw(v);
  }

  @Override
  public final Object[] newArray(int arrayLength) {
    return new zzw[arrayLength];
  }
}

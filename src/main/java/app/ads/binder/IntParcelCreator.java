/*
 * Rebuilds a zzw from a SafeParcel-encoded parcel by reading fields up to the object's end offset.
 * It keeps field 2 as an int and skips all others, so a parcel without field 2 yields a value of
 * 0.
 */
package app.ads.binder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int value = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(header) == 2) {
        value = SafeParcelReader.readInt(parcel, header);
        continue;
      }
      SafeParcelReader.skipUnknownField(parcel, header);
    }
    // ensureAtEnd fails if reading did not stop exactly at the end offset, so a bad field length
    // surfaces here instead of misaligning later reads.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzw(value);
  }

  @Override
  public final Object[] newArray(int arrayLength) {
    // Array factory that Parcelable.Creator requires for typed array reads.
    return new zzw[arrayLength];
  }
}

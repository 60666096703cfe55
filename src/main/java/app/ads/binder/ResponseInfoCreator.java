/*
 * Decodes a zzu from a SafeParcel stream. Field ids 1 through 8 map to response id, load duration,
 * ad error, extras, adapter name and three further strings, in that order. Unknown ids are skipped
 * so extra fields do not break parsing. Any field that never appears keeps its default of null or
 * 0.
 */
package app.ads.binder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzu;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String responseId = null;
    long loadDuration = 0;
    zze adError = null;
    Bundle responseExtras = null;
    String adapterName = null;
    String defaultAdapterClassName = null;
    String mediationAdapterClassName = null;
    String adapterTitle = null;
    // Reads the object header and returns the absolute end offset that bounds the loop below.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // Fields may arrive in any order; each branch consumes its own field and continues, and a
      // repeated id overwrites the earlier value.
      if (SafeParcelReader.getFieldId(header) == 1) {
        responseId = SafeParcelReader.createString(parcel, header);
        continue;
      }
      if (SafeParcelReader.getFieldId(header) == 2) {
        loadDuration = SafeParcelReader.readLong(parcel, header);
        continue;
      }
      if (SafeParcelReader.getFieldId(header) == 3) {
        // A nested object decoded with zze's own creator within the bounds given by this field's
        // header.
        adError = SafeParcelReader.createParcelable(parcel, header, zze.CREATOR);
        continue;
      }
      if (SafeParcelReader.getFieldId(header) == 4) {
        responseExtras = SafeParcelReader.createBundle(parcel, header);
        continue;
      }
      if (SafeParcelReader.getFieldId(header) == 5) {
        adapterName = SafeParcelReader.createString(parcel, header);
        continue;
      }
      if (SafeParcelReader.getFieldId(header) == 6) {
        defaultAdapterClassName = SafeParcelReader.createString(parcel, header);
        continue;
      }
      if (SafeParcelReader.getFieldId(header) == 7) {
        mediationAdapterClassName = SafeParcelReader.createString(parcel, header);
        continue;
      }
      if (SafeParcelReader.getFieldId(header) == 8) {
        adapterTitle = SafeParcelReader.createString(parcel, header);
        continue;
      }
      // Skipping uses the length in the header, which keeps the position aligned on the next
      // field.
      SafeParcelReader.skipUnknownField(parcel, header);
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Argument order must match zzu's constructor; several of these are Strings, so a reordering
    // would compile and silently swap the values.
    return new zzu(responseId, loadDuration, adError, responseExtras, adapterName, defaultAdapterClassName, mediationAdapterClassName, adapterTitle);
  }

  @Override
  public final Object[] newArray(int arrayLength) {
    // Array factory for typed array reads of zzu.
    return new zzu[arrayLength];
  }
}

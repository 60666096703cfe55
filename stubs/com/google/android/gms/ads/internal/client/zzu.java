// Stand-in for the Google Mobile Ads SDK's adapter-response-info parcel; ResponseInfoCreator reads it.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.binder.ResponseInfoCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SuppressWarnings("unchecked")
public final class zzu implements Parcelable {
    public static final Parcelable.Creator<zzu> CREATOR = new ResponseInfoCreator();

    public final String responseId;
    public final long loadDuration;
    public final zze adError;
    public final Bundle responseExtras;
    public final String adapterName;
    public final String defaultAdapterClassName;
    public final String mediationAdapterClassName;
    public final String adapterTitle;

    public zzu(String responseId, long loadDuration, zze adError, Bundle responseExtras,
            String adapterName, String defaultAdapterClassName, String mediationAdapterClassName,
            String adapterTitle) {
        this.responseId = responseId;
        this.loadDuration = loadDuration;
        this.adError = adError;
        this.responseExtras = responseExtras;
        this.adapterName = adapterName;
        this.defaultAdapterClassName = defaultAdapterClassName;
        this.mediationAdapterClassName = mediationAdapterClassName;
        this.adapterTitle = adapterTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, responseId);
        SafeParcelWriter.writeLong(parcel, 2, loadDuration);
        SafeParcelWriter.writeParcelable(parcel, 3, adError, flags);
        SafeParcelWriter.writeBundle(parcel, 4, responseExtras);
        SafeParcelWriter.writeString(parcel, 5, adapterName);
        SafeParcelWriter.writeString(parcel, 6, defaultAdapterClassName);
        SafeParcelWriter.writeString(parcel, 7, mediationAdapterClassName);
        SafeParcelWriter.writeString(parcel, 8, adapterTitle);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

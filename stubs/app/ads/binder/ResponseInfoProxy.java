// Stand-in for the Google Mobile Ads SDK's IResponseInfo proxy; its codes match ResponseInfoStub.
package app.ads.binder;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzu;

import core.BinderProxy;
import core.ParcelHelper;

import java.util.List;

public final class ResponseInfoProxy extends BinderProxy implements ResponseInfo {
    public ResponseInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    private Parcel call(int code) {
        return transactWithReply(code, obtainParcel());
    }

    private String readString(int code) {
        Parcel reply = call(code);
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public String getResponseId() {
        return readString(1);
    }

    @Override
    public String getAdapterName() {
        return readString(2);
    }

    @Override
    public List getAdapterResponses() {
        Parcel reply = call(3);
        List value = reply.createTypedArrayList(zzu.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public zzu getLoadedAdapterResponseInfo() {
        Parcel reply = call(4);
        zzu value = ParcelHelper.readParcelable(reply, zzu.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public Bundle getResponseExtras() {
        Parcel reply = call(5);
        Bundle value = ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public String getMediationAdapterClassName() {
        return readString(6);
    }
}

// Stand-in for the Google Mobile Ads SDK's IResponseInfo proxy; its codes match ResponseInfoStub.
package app.ads.binder;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzu;

import core.BinderProxy;
import core.ParcelHelper;

import java.util.List;
import java.util.function.Function;

public final class ResponseInfoProxy extends BinderProxy implements ResponseInfo {
    public ResponseInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    /** Sends the code and reads the reply. */
    private <T> T call(int code, Function<Parcel, T> reader) {
        Parcel reply = transactWithReply(code, obtainParcel());
        T value = reader.apply(reply);
        reply.recycle();
        return value;
    }

    @Override
    public String getResponseId() {
        return call(1, Parcel::readString);
    }

    @Override
    public String getAdapterName() {
        return call(2, Parcel::readString);
    }

    @Override
    public List getAdapterResponses() {
        return call(3, reply -> reply.createTypedArrayList(zzu.CREATOR));
    }

    @Override
    public zzu getLoadedAdapterResponseInfo() {
        return call(4, reply -> ParcelHelper.readParcelable(reply, zzu.CREATOR));
    }

    @Override
    public Bundle getResponseExtras() {
        return call(5, reply -> ParcelHelper.readParcelable(reply, Bundle.CREATOR));
    }

    @Override
    public String getMediationAdapterClassName() {
        return call(6, Parcel::readString);
    }
}

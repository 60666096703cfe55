/*
 * Checks the app's ads binder classes over real Parcels under Robolectric. Proxies are aimed at a
 * Peer binder that enforces the interface token and records each transaction code with the
 * arguments a per-test reader lambda reads back, so a test can assert what the proxy writes and in
 * what order. Stubs are driven the other way through call(), which writes a token and arguments,
 * transacts and rethrows any exception carried in the reply. The last test builds safe-parcel
 * headers by hand to check how the creators read them.
 */
package ads.core;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.binder.AdListenerProxy;
import app.ads.binder.IntParcelCreator;
import app.ads.binder.OutOfContextTesterProxy;
import app.ads.binder.ResponseInfo;
import app.ads.binder.ResponseInfoCreator;
import app.ads.binder.ResponseInfoProxy;
import app.ads.binder.ResponseInfoStub;
import app.ads.binder.VideoControllerProxy;
import app.ads.binder.VideoLifecycleCallbacks;
import app.ads.binder.VideoLifecycleCallbacksProxy;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzu;
import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import core.ParcelHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The binder proxies and stubs over real Parcels, and the safe-parcel creators. */
@RunWith(RobolectricTestRunner.class)
public class AdBinderTest {
    /**
     * Prefix of the interface tokens used by the client-side proxies and stubs.
     */
    static final String CLIENT = "com.google.android.gms.ads.internal.client.";

    /** A remote peer that checks the interface token and records each call's code and arguments. */
    static final class Peer extends Binder {
        /**
         * Must equal the token the proxy writes; enforceInterface throws SecurityException on a
         * mismatch.
         */
        final String descriptor;
        /**
         * The reader decides what to read for each code; returning null for codes without
         * arguments keeps args aligned with codes by index.
         */
        final BiFunction<Integer, Parcel, Object> reader;
        final List<Integer> codes = new ArrayList<>();
        final List<Object> args = new ArrayList<>();

        Peer(String descriptor, BiFunction<Integer, Parcel, Object> reader) {
            this.descriptor = descriptor;
            this.reader = reader;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(descriptor);
            codes.add(code);
            args.add(reader.apply(code, data));
            // Writing no exception lets a reply reader that calls readException carry on normally.
            reply.writeNoException();
            return true;
        }
    }

    /** An object in this process that is passed as a binder. */
    static final class Local extends Binder implements VideoLifecycleCallbacks, wrapper.AdWebView {
        Local() {
            // attachInterface makes queryLocalInterface on this binder return the object itself,
            // so a receiver in the same process can use it without a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * Writes the token and then the arguments, transacts, and only when the code was handled reads
     * the reply's exception header, which rethrows a remote exception; an unhandled code returns
     * false with nothing read.
     */
    static boolean call(IBinder binder, String descriptor, int code, Consumer<Parcel> args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        args.accept(data);
        boolean handled = binder.transact(code, data, reply, 0);
        if (handled) {
            reply.readException();
        }
        return handled;
    }

    @Test
    public void adListenerProxySendsEachEventUnderItsCode() {
        // Code 2 carries an int and code 8 a parcelable error; other codes carry nothing, so their
        // args entries are null.
        Peer peer = new Peer(CLIENT + "IAdListener", (code, data) ->
                code == 2 ? data.readInt() : code == 8 ? ParcelHelper.readParcelable(data, zze.CREATOR) : null);
        AdListenerProxy proxy = new AdListenerProxy(peer);
        proxy.onAdClosed();
        proxy.onAdFailedToLoad(3);
        proxy.onAdLeftApplication();
        proxy.onAdOpened();
        proxy.onAdClicked();
        proxy.onAdLoaded();
        proxy.onAdImpression();
        proxy.onAdFailedToLoad(new zze(3, "No fill", "ads"));
        proxy.onVideoEnd();
        proxy.onAdFailedToLoad(null);

        // The int overload of onAdFailedToLoad uses code 2 while the error-object overload uses 8,
        // and passing null still goes out under 8 with a null read back at index 9.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 8), peer.codes);
        assertEquals(3, peer.args.get(1));
        assertEquals("No fill", ((zze) peer.args.get(7)).message);
        assertNull(peer.args.get(9));
    }

    @Test
    public void videoControllerProxyReachesRemoteControllerCallbacks() {
        RemoteVideoController controller = new RemoteVideoController();
        VideoControllerProxy proxy = new VideoControllerProxy(controller);
        Local callbacks = new Local();

        proxy.setVideoLifecycleCallbacks(callbacks);
        // assertSame on both sides shows the local object crosses the binder as itself, not as a
        // wrapper.
        assertSame(callbacks, controller.getCallbacks());
        assertSame(callbacks, proxy.getVideoLifecycleCallbacks());

        // A proxy around a plain Binder has no local interface, so reading it back yields a
        // VideoLifecycleCallbacksProxy rather than an original object.
        controller.setCallbacks(new VideoLifecycleCallbacksProxy(new Binder()));
        assertTrue(proxy.getVideoLifecycleCallbacks() instanceof VideoLifecycleCallbacksProxy);
        proxy.setVideoLifecycleCallbacks(null);
        assertNull(proxy.getVideoLifecycleCallbacks());
        assertThrows(RemoteException.class, controller::play);
    }

    @Test
    public void outOfContextTesterWritesTheStringThenBothViews() {
        Peer peer = new Peer(CLIENT + "IOutOfContextTester",
                (code, data) -> List.of(data.readString(), data.readStrongBinder(), data.readStrongBinder()));
        Local first = new Local();
        Local second = new Local();
        new OutOfContextTesterProxy(peer).runTest("unit", first, second);

        assertEquals(List.of(1), peer.codes);
        // readStrongBinder gives back the same Local instances, as both live in this process.
        assertEquals(List.of("unit", first, second), peer.args.get(0));
    }

    @Test
    public void responseInfoStubServesEachCodeToItsProxy() throws RemoteException {
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        zzu adapter = new zzu("resp", 120L, new zze(3, "No fill", null), extras, "AdMob", "a.Default", "a.Mediation", "Title");
        ResponseInfoStub stub = new ResponseInfoStub() {
            @Override public String getResponseId() { return "resp"; }
            @Override public zzu getLoadedAdapterResponseInfo() { return adapter; }
            @Override public String getMediationAdapterClassName() { return "a.Mediation"; }
            @Override public String getAdapterName() { return "AdMob"; }
            @Override public List getAdapterResponses() { return List.of(adapter); }
            @Override public Bundle getResponseExtras() { return extras; }
        };

        // null gives null, a stub in this process gives itself, and a foreign Binder is wrapped in
        // a proxy.
        assertNull(ResponseInfoStub.asInterface(null));
        assertSame(stub, ResponseInfoStub.asInterface(stub));
        assertTrue(ResponseInfoStub.asInterface(new Binder()) instanceof ResponseInfoProxy);

        // Through the proxy each getter is a real transaction; the Bundle and zzu come back as new
        // objects read from the parcel, so the test compares values, not identity.
        ResponseInfo remote = new ResponseInfoProxy(stub);
        assertEquals("resp", remote.getResponseId());
        assertEquals("AdMob", remote.getAdapterName());
        assertEquals("a.Mediation", remote.getMediationAdapterClassName());
        assertEquals("value", remote.getResponseExtras().getString("key"));
        assertEquals(3, remote.getLoadedAdapterResponseInfo().adError.code);
        assertEquals("a.Default", ((zzu) remote.getAdapterResponses().get(0)).defaultAdapterClassName);
        // Code 7 is beyond the codes the stub serves, so the transaction is reported unhandled.
        assertFalse(call(stub, CLIENT + "IResponseInfo", 7, p -> {}));
    }

    @Test
    public void nativeCallbackStubChecksTheTokenAndDispatchesEachCode() throws RemoteException {
        List<Object> received = new ArrayList<>();
        NativeCallbackStub stub = new NativeCallbackStub() {
            @Override public void setResultListener(ResultListener listener) { received.add(listener); }
            @Override public void onMessage(String message) { received.add(message); }
            @Override public void onError(zze error) { received.add(error); }
        };
        String descriptor = "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback";
        ListenerStub mapper = new ListenerStub();

        // Code 1 carries a binder, 2 a string, 3 a parcelable error; code 4 is unhandled.
        assertTrue(call(stub, descriptor, 1, p -> p.writeStrongBinder(mapper)));
        assertTrue(call(stub, descriptor, 2, p -> p.writeString("no bid")));
        assertTrue(call(stub, descriptor, 3, p -> ParcelHelper.writeParcelable(p, new zze(1, "bad", null))));
        assertFalse(call(stub, descriptor, 4, p -> {}));

        assertSame(mapper, received.get(0));
        assertEquals("no bid", received.get(1));
        assertEquals(1, ((zze) received.get(2)).code);
        // A wrong token fails with SecurityException before anything is dispatched.
        assertThrows(SecurityException.class, () -> call(stub, "other", 2, p -> p.writeString("x")));
        // An extra int after the string makes the stub reject the parcel; received staying at
        // three shows neither failing call reached a callback.
        assertThrows(BadParcelableException.class, () -> call(stub, descriptor, 2, p -> {
            p.writeString("x");
            p.writeInt(1);
        }));
        assertEquals(3, received.size());
    }

    @Test
    public void safeParcelCreatorsReadKnownFieldsAndSkipOthers() {
        Parcel parcel = Parcel.obtain();
        // Field 8 is written before field 1, with unknown id 42 between them, so the creator has
        // to match fields by id and skip 42 by its stored size.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 8, "Title");
        SafeParcelWriter.writeInt(parcel, 42, 7);
        SafeParcelWriter.writeString(parcel, 1, "resp");
        SafeParcelWriter.writeLong(parcel, 2, 99L);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // This int sits after the object; reading 123 afterwards shows the creator stopped exactly
        // at the header's end.
        parcel.writeInt(123);
        parcel.setDataPosition(0);
        zzu info = (zzu) new ResponseInfoCreator().createFromParcel(parcel);
        assertEquals("resp", info.responseId);
        assertEquals(99L, info.loadDuration);
        assertEquals("Title", info.adapterTitle);
        // No adError field was written, so it stays null.
        assertNull(info.adError);
        assertEquals(123, parcel.readInt());

        parcel = Parcel.obtain();
        // Two objects back to back: zzw's own encoding of 5, then a header holding only a string
        // under id 1; reading the second object gives 0 because it carries no value for that
        // field.
        new zzw(5).writeToParcel(parcel, 0);
        start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "ignored");
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        assertEquals(5, ((zzw) new IntParcelCreator().createFromParcel(parcel)).value);
        assertEquals(0, ((zzw) zzw.CREATOR.createFromParcel(parcel)).value);
    }
}

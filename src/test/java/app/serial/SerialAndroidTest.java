/*
 * Runs under Robolectric to check two Android-bound pieces: the binder stub that takes a single
 * int callback, and the clock that Clocks hands out. Parcels are built by hand as an interface
 * token followed by ints.
 */
package app.serial;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialAndroidTest {
    private static final String DESCRIPTOR = "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback";

    /**
     * Writes the token and then the ints, and rewinds to position 0, because onTransact reads from
     * the current data position.
     */
    private static Parcel parcel(String token, int... values) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(token);
        for (int value : values) parcel.writeInt(value);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void overrideCallbackTakesTheIntOfTransactionOne() throws Exception {
        List<Integer> results = new ArrayList<>();
        OverrideCallbackStub stub = new OverrideCallbackStub() {
            @Override
            public void onResult(int result) {
                results.add(result);
            }
        };
        assertTrue(stub.onTransact(1, parcel(DESCRIPTOR, 7), null, 0));
        assertFalse(stub.onTransact(2, parcel(DESCRIPTOR, 7), null, 0));
        assertThrows(SecurityException.class, () -> stub.onTransact(1, parcel("other", 7), null, 0));
        // Two ints where one is expected makes the stub throw, and onResult is not called, since
        // the final list holds only the 7 from the first call.
        assertThrows(BadParcelableException.class, () -> stub.onTransact(1, parcel(DESCRIPTOR, 8, 9), null, 0));
        assertEquals(List.of(7), results);
    }

    @Test
    public void clockReadsElapsedRealtime() {
        Ticker clock = Clocks.getClock();
        assertTrue(clock instanceof NanoClock);
        long before = clock.read();
        SystemClock.sleep(5);
        // Robolectric's SystemClock.sleep moves the shadow clock forward by exactly 5 ms, so the
        // nanosecond reading rises by exactly 5,000,000.
        assertEquals(before + 5_000_000L, clock.read());
    }
}

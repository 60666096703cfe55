/*
 * Checks ads helper classes on the plain JVM with no Robolectric runner: each test builds a helper
 * directly and asserts on the values it computes or the exceptions it throws. The two public
 * static timestamp methods are reflection targets registered with SignalEnvironment and looked up
 * by name and a Context parameter, so their names and signatures must stay as they are.
 */
package ads.core;

import static org.junit.Assert.*;

import android.content.Context;

import app.ads.binder.PairListener;

import com.google.android.gms.internal.ads.AggregateFutureState;
import com.google.android.gms.internal.ads.SymmetricKey;
import com.google.android.gms.internal.ads.zzgoe;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The ads helpers that need no Android runtime. */
public class AdHelpersTest {
    /**
     * Found with getMethod("timestamp", Context.class); 42 is the value the task is expected to
     * store.
     */
    public static long timestamp(Context context) {
        return 42L;
    }

    /**
     * Called by reflection, so its exception reaches the task wrapped in
     * InvocationTargetException.
     */
    public static long failingTimestamp(Context context) {
        throw new IllegalStateException("no signal");
    }

    @Test
    public void bufferedChunkSourceSizesItsSearchFromTheStream() {
        BufferedChunkSource withFrames = new BufferedChunkSource(new StreamDescriptor(4096, 4096, 6, 100, 44100, 2, 16, 0), 0, 8, 1000);
        // With frame sizes given, the estimate is 54 and the search range equals the 6 passed
        // third.
        assertEquals(54, withFrames.approxBytesPerFrame);
        assertEquals(6, withFrames.minimumSearchRange);
        // Without frame sizes the expected value is the block size times 4 bytes (two channels of
        // 16 bits) plus 64; with unequal block sizes 1152 and 4608, the 4096 shown is used
        // instead.
        assertEquals(1152 * 4 + 64, new BufferedChunkSource(new StreamDescriptor(1152, 1152, 0, 0, 44100, 2, 16, 0), 0, 8, 1000).approxBytesPerFrame);
        assertEquals(4096 * 4 + 64, new BufferedChunkSource(new StreamDescriptor(1152, 4608, 14, 0, 44100, 2, 16, 0), 0, 8, 1000).approxBytesPerFrame);
    }

    @Test
    public void consumersCallTheirListener() {
        List<Object> calls = new ArrayList<>();
        // The casts pick which listener type each lambda implements.
        new IndexConsumer(7).accept((MessageTarget) calls::add);
        new PairConsumer("name", "data").accept((PairListener) (name, data) -> calls.add(name + "=" + data));
        assertEquals(List.of(7, "name=data"), calls);
    }

    @Test
    public void aeadDecryptorVerifiesTheTagBeforeDecrypting() throws Exception {
        byte[] key = new byte[32];
        byte[] iv = new byte[16];
        Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // The input is laid out as IV followed by AES-CTR output.
        byte[] ciphertext = ByteArrays.concat(iv, aes.doFinal(new byte[] {9, 8, 7}));
        byte[] aad = {1, 2, 3, 4, 5};
        Mac hmac = Mac.getInstance("HmacSHA256");
        hmac.init(new SecretKeySpec(key, "HmacSHA256"));
        // The tag is HMAC-SHA256 over aad, ciphertext and the aad length in bits as 8 bytes (5
        // bytes give 40), cut to its first 16 bytes.
        byte[] tag = Arrays.copyOf(hmac.doFinal(ByteArrays.concat(aad, ciphertext, ByteBuffer.allocate(8).putLong(40).array())), 16);
        AeadDecryptor decryptor = new AeadDecryptor(new AesCtrCipher(key, 16), new HmacVerifier("HmacSHA256", key, 16), 16);

        assertArrayEquals(new byte[] {9, 8, 7}, decryptor.decrypt(ByteArrays.concat(ciphertext, tag), aad));
        byte[] badTag = tag.clone();
        badTag[0] ^= 1;
        // Rejected in turn: one flipped tag bit, different aad (the tag covers it), and input of
        // 15 bytes, shorter than the 16-byte tag.
        assertThrows(GeneralSecurityException.class, () -> decryptor.decrypt(ByteArrays.concat(ciphertext, badTag), aad));
        assertThrows(GeneralSecurityException.class, () -> decryptor.decrypt(ByteArrays.concat(ciphertext, tag), new byte[0]));
        assertThrows(GeneralSecurityException.class, () -> decryptor.decrypt(new byte[15], aad));
    }

    @Test
    public void protoBuilderWritesVersionZeroAndThePayload() {
        SymmetricKey built = (SymmetricKey) new ProtoBuilder(null).setVersion(3).setKeyValue(new zzgoe(new byte[] {1, 2})).build();
        // The built key carries version 0 even though 3 was passed to setVersion.
        assertEquals(0, built.version);
        assertArrayEquals(new byte[] {1, 2}, built.keyValue.toByteArray());
    }

    @Test
    public void androidPlatformChecksTheJavaVendor() {
        String vendor = System.getProperty("java.vendor");
        assertFalse(AndroidPlatform.isAndroidVendor());
        try {
            System.setProperty("java.vendor", "The Android Project");
            assertTrue(AndroidPlatform.isAndroidVendor());
        } finally {
            // Restored in finally, so later tests in the same JVM see the real vendor even if an
            // assertion fails.
            System.setProperty("java.vendor", vendor);
        }
    }

    @Test
    public void reflectiveTimestampTaskStoresTheMethodResultOrMinusOne() throws Exception {
        String encryptedClass = "P45pDuSCFxliLUZXPnwGJMc6aor1Hy6W6MljaMLINPUk74fzm7mVCel744RvNHnU";
        String encryptedMethod = "TPmVfuvMcp83syKIu6js6jzzVOIXKNdTlN+yNEG3p0r=";
        SignalEnvironment environment = new SignalEnvironment(null);
        environment.addMethod(encryptedClass, encryptedMethod, getClass().getMethod("timestamp", Context.class));
        SignalBuilder signal = new SignalBuilder();
        ReflectiveTimestampTask task = new ReflectiveTimestampTask(environment, "a", "b", signal, 1, 5);
        task.execute();
        assertEquals(42L, signal.timestamp);
        assertEquals(12, task.eventCategory);

        // Adding under the same pair of strings replaces the entry, so the second task finds
        // failingTimestamp.
        environment.addMethod(encryptedClass, encryptedMethod, getClass().getMethod("failingTimestamp", Context.class));
        ReflectiveTimestampTask failing = new ReflectiveTimestampTask(environment, "a", "b", signal, 1, 5);
        assertThrows(InvocationTargetException.class, failing::execute);
        // The exception escapes execute, but the timestamp has already been set to -1.
        assertEquals(-1L, signal.timestamp);
    }

    @Test
    public void providersBuildTheirValues() {
        AdFormatConfig config = (AdFormatConfig) ConfigSupplier.getInstance().get();
        assertEquals(List.of(13, 14, 1004), List.of(config.first, config.second, config.third));
        int[] calls = {0};
        DelegatingSupplier delegating = new DelegatingSupplier(() -> ++calls[0]);
        delegating.get();
        // The delegate runs on every get rather than once, so the second get returns 2.
        assertEquals(2, delegating.get());
        assertEquals(Set.of(), new EmptySetSupplier(null).get());

        ListenerSettings listener = new ListenerSettings() {};
        // The single entry pairs the supplied listener with the background executor.
        assertEquals(Set.of(Map.entry(listener, AdExecutors.BACKGROUND)), new SetSupplier(null, () -> listener, null).get());
        Set<Object> source = new HashSet<>(List.of("a"));
        Set<?> wrapped = (Set<?>) new SetSupplier2(new SetHolder(source)).get();
        assertEquals(source, wrapped);
        // The wrapper equals its source set but refuses changes.
        assertThrows(UnsupportedOperationException.class, () -> wrapped.clear());

        RequestHandler handler = new RequestHandler() {};
        AdRequestSpec spec = new AdRequestSpec(null, "unit", null);
        AdRequestTask task = (AdRequestTask) new RequestFactory(() -> handler, new SignalServiceFactory("signals"),
                new RequestSpecModule(spec), () -> "tracking", () -> "label").get();
        // The factory passes each provider's value into the task in this order.
        assertEquals(List.of(handler, "signals", spec, "tracking", "label"),
                List.of(task.handler, task.signalService, task.spec, task.trackingId, task.label));
    }

    @Test
    public void atomicSetHelperSetsOnceAndCountsDown() {
        // The updaters act on AggregateFutureState's seenExceptions and remaining fields, which
        // are looked up by name.
        AtomicSetHelper helper = new AtomicSetHelper(
                AtomicReferenceFieldUpdater.newUpdater(AggregateFutureState.class, Set.class, "seenExceptions"),
                AtomicIntegerFieldUpdater.newUpdater(AggregateFutureState.class, "remaining"));
        AggregateFutureState state = new AggregateFutureState(2);
        Set<Object> first = Set.of("first");
        helper.compareAndSetSeenExceptions(state, null, first);
        helper.compareAndSetSeenExceptions(state, first, Set.of("second"));
        assertSame(first, state.seenExceptions);
        // The state starts with 2 remaining, so two decrements give 1 and then 0.
        assertEquals(1, helper.decrementAndGetRemainingCount(state));
        assertEquals(0, helper.decrementAndGetRemainingCount(state));
    }
}

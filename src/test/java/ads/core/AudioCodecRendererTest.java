/*
 * Drives the audio renderer against a PcmAudioSink whose fields record what the renderer pushes
 * into it, with a codec selector that offers the decoders list only for AAC. The tests cover the
 * capability value supportsFormat returns, the MediaFormat keys configureCodec fills in, how
 * output buffers move the playback position, and how handleMessage routes each message type to the
 * sink or the renderer. The write helper turns a duration into a buffer of matching size, so
 * positions can be checked in whole microseconds.
 */
package ads.core;

import static org.junit.Assert.*;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.MediaCrypto;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

/** The audio renderer over the plain PCM sink, on SDK 35. */
@RunWith(RobolectricTestRunner.class)
public class AudioCodecRendererTest {
    private static final String AAC = "audio/mp4a-latm";

    private final PcmAudioSink sink = new PcmAudioSink();
    private final CodecInfo aacDecoder = new CodecInfo("c2.android.aac.decoder", AAC, AAC, false);
    /**
     * Not final, so a test can change which decoders the selector returns partway through.
     */
    private List<CodecInfo> decoders = List.of(aacDecoder);
    /**
     * Any mime other than AAC gets an empty decoder list, and that is what makes the flac case
     * unsupported.
     */
    private final MediaCodecSelector selector = (mime, secure, tunneling) -> AAC.equals(mime) ? decoders : List.of();
    private final AudioCodecRenderer renderer =
            new AudioCodecRenderer(RuntimeEnvironment.getApplication(), null, selector, false, null, null, sink);

    private static Format format(String mime, int channels, int sampleRate) {
        return new FormatBuilder().setSampleMimeType(mime).setChannelCount(channels).setSampleRate(sampleRate).build();
    }

    /** A stereo 16-bit buffer of the given length. */
    private boolean write(long presentationTimeUs, int durationMs, boolean decodeOnly, CodecOutputBuffer codec) throws Exception {
        // 44100 frames a second at 4 bytes a frame (two 16-bit channels): 100 ms gives 17640
        // bytes, which is 4410 frames or 100,000 µs of audio.
        ByteBuffer buffer = ByteBuffer.allocate(44100 * 4 * durationMs / 1000);
        // The buffer index passed is 5, which is why every release the codec callback records is
        // 5.
        return renderer.processOutputBuffer(0, 0, codec, buffer, 5, 0, 1, presentationTimeUs, decodeOnly, false, null);
    }

    @Test
    public void supportsFormatReportsCapabilityBits() throws Exception {
        // A non-audio mime gives 128 on its own; raw PCM gives 32|0x8c, which is 172, with no
        // decoder involved.
        assertEquals(128, renderer.supportsFormat(selector, format("video/avc", 0, 0)));
        assertEquals(32 | 0x8c, renderer.supportsFormat(selector, Util.getPcmFormat(AudioFormat.ENCODING_PCM_16BIT, 2, 44100)));
        Format aac = format(AAC, 2, 44100);
        // AAC through the plain decoder also comes to 172, while flac, for which the selector
        // returns nothing, gives 129.
        assertEquals(4 | 8 | 32 | 128, renderer.supportsFormat(selector, aac));
        assertEquals(129, renderer.supportsFormat(selector, format("audio/flac", 2, 44100)));
        // With the first listed decoder for another mime and an AAC decoder built with true, the
        // value becomes 108: 64 takes the place of 128.
        decoders = List.of(new CodecInfo("other", "audio/opus", AAC, false), new CodecInfo("hw", AAC, AAC, true));
        assertEquals(4 | 8 | 32 | 64, renderer.supportsFormat(selector, aac));
        // Setting cryptoType to 1 on the same format changes the answer to 130.
        aac.cryptoType = 1;
        assertEquals(130, renderer.supportsFormat(selector, aac));
    }

    @Test
    public void configureCodecSetsTheMediaFormatKeys() throws Exception {
        Format aac = format(AAC, 2, 44100);
        aac.maxInputSize = 4096;
        aac.initializationData = List.of(new byte[] {0x12, 0x10});
        // The renderer is enabled with this format before configureCodec is called on it.
        renderer.enable(new Format[] {aac}, 0, false, true);

        // Each key is taken from the format: mime, channel count, sample rate, csd-0 from the
        // first initialization data entry and max-input-size from maxInputSize; operating-rate is
        // the rate passed in.
        MediaFormat media = renderer.configureCodec(aacDecoder, aac, null, 48000f).mediaFormat;
        assertEquals(AAC, media.getString("mime"));
        assertEquals(2, media.getInteger("channel-count"));
        assertEquals(44100, media.getInteger("sample-rate"));
        assertEquals(ByteBuffer.wrap(new byte[] {0x12, 0x10}), media.getByteBuffer("csd-0"));
        assertEquals(4096, media.getInteger("max-input-size"));
        assertEquals(0, media.getInteger("priority"));
        assertEquals(48000f, media.getFloat("operating-rate"), 0f);
        // An AAC format adds no ac4-is-sync key.
        assertFalse(media.containsKey("ac4-is-sync"));
        assertEquals(4, media.getInteger("pcm-encoding"));
        assertEquals(99, media.getInteger("max-output-channel-count"));
        // A rate of -1 leaves operating-rate out entirely, and the crypto object passed in comes
        // back as the same instance.
        assertFalse(renderer.configureCodec(aacDecoder, aac, null, -1f).mediaFormat.containsKey("operating-rate"));
        MediaCrypto crypto = new MediaCrypto(UUID.randomUUID(), new byte[0]);
        assertSame(crypto, renderer.configureCodec(aacDecoder, aac, crypto, 48000f).crypto);
        // At speed 1, with stream formats at 44100 and 48000 Hz, the operating rate comes out as
        // 48000, the larger of the two sample rates.
        assertEquals(48000f, renderer.getCodecOperatingRate(1f, aac, new Format[] {aac, format(AAC, 2, 48000)}), 0f);
    }

    @Test
    public void outputBuffersGoToTheSinkAndMoveTheClock() throws Exception {
        Format pcm = Util.getPcmFormat(AudioFormat.ENCODING_PCM_16BIT, 2, 44100);
        // The decoded output format is handed directly to the sink.
        renderer.onOutputFormatChanged(pcm, new MediaFormat());
        assertSame(pcm, sink.format);
        List<Integer> released = new ArrayList<>();
        CodecOutputBuffer codec = (index, render) -> released.add(index);

        // Enabling at 1,000,000 µs sets the position to that value; writes before start are
        // accepted but do not move it.
        renderer.enable(new Format[] {pcm}, 1_000_000, false, true);
        assertEquals(1_000_000, renderer.getPositionUs());
        assertTrue(write(1_000_000, 100, false, codec));
        assertEquals(1_000_000, renderer.getPositionUs());
        // Once started, the position reads as the end of the data written so far: 1,000,000 +
        // 100,000.
        renderer.start();
        assertTrue(sink.playing);
        assertEquals(1_100_000, renderer.getPositionUs());
        // A buffer at 1,050,000 lasting 100 ms moves the position to 1,150,000; one at 1,000,000,
        // which ends earlier at 1,100,000, leaves it where it is.
        assertTrue(write(1_050_000, 100, false, codec));
        assertEquals(1_150_000, renderer.getPositionUs());
        assertTrue(write(1_000_000, 100, false, codec));
        assertEquals(1_150_000, renderer.getPositionUs());
        // A buffer at 500,000 moves the position back to 600,000, its own end, so the position is
        // not simply the highest value seen.
        assertTrue(write(500_000, 100, false, codec));
        assertEquals(600_000, renderer.getPositionUs());
        // Four buffers count as rendered and the decode-only one as skipped, yet all five are
        // released to the codec with index 5.
        assertEquals(4, renderer.decoderCounters.renderedOutputBufferCount);

        assertTrue(write(0, 10, true, codec));
        assertEquals(1, renderer.decoderCounters.skippedOutputBufferCount);
        assertEquals(List.of(5, 5, 5, 5, 5), released);
    }

    @Test
    public void messagesReachTheSink() {
        DrmSessionParams attributes = new DrmSessionParams() {};
        AuxEffectInfo effect = new AuxEffectInfo() {};
        DrmSessionRef wakeup = new DrmSessionRef() {};
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        // Message types map as follows: 2 volume, 3 audio attributes, 6 aux effect, 9 skip
        // silence, 10 audio session id, 11 the renderer's own drmSession, 12 preferred device; 99
        // is ignored without an exception.
        renderer.handleMessage(2, 0.5f);
        renderer.handleMessage(3, attributes);
        renderer.handleMessage(6, effect);
        renderer.handleMessage(9, true);
        renderer.handleMessage(10, 42);
        renderer.handleMessage(11, wakeup);
        renderer.handleMessage(12, speaker);
        renderer.handleMessage(99, "ignored");

        assertEquals(0.5f, sink.volume, 0f);
        assertSame(attributes, sink.audioAttributes);
        assertSame(effect, sink.auxEffectInfo);
        assertTrue(sink.skipSilenceEnabled);
        assertEquals(42, sink.audioSessionId);
        assertSame(wakeup, renderer.drmSession);
        assertSame(speaker, sink.preferredDevice);
    }
}

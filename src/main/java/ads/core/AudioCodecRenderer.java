/*
 * Plays audio into an AudioSink, either as decoded output from a codec or as formats the sink
 * takes directly, and serves as the playback clock by reporting the sink's position.
 * supportsFormat scores a format and queryDecoderInfos picks decoders. configureCodec then builds
 * the codec's MediaFormat and records maxInputSize, the channel workaround flag and
 * passthroughFormat, which onOutputFormatChanged, canReuseCodec and processOutputBuffer read
 * later. Enabling applies the sink configuration, starting and stopping play and pause the sink,
 * and onDisabled marks the sink so that onReset resets it. currentPositionUs is moved by position
 * resets, by large jumps in buffer times and by the sink's reported position.
 */
package ads.core;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;

import com.google.android.gms.internal.ads.zzfsc;
import com.google.android.gms.internal.ads.zzih;
import com.google.android.gms.internal.ads.zzou;
import com.google.android.gms.internal.ads.zzov;
import com.google.android.gms.internal.ads.zzoy;
import com.google.android.gms.internal.ads.zzsf;

import java.nio.ByteBuffer;
import java.util.List;

public final class AudioCodecRenderer extends MediaCodecRenderer implements MediaClock {
   public final Context context;
   public final EventDispatcher eventDispatcher;
   public final AudioSink audioSink;
   /**
    * Set by configureCodec for one named decoder on listed devices below API 24;
    * onOutputFormatChanged reads it to build a channel map.
    */
   public boolean codecNeedsDiscardChannelsWorkaround;
   /**
    * Latest input format, cleared on disable and attached to errors raised while the sink is being
    * set up.
    */
   public Format inputFormat;
   /**
    * Playback position in microseconds; it only moves forward unless a reset, a large buffer time
    * jump or a pending start sync replaces it.
    */
   public long currentPositionUs;
   /**
    * True after a position reset until the first non-decode-only buffer is read or an output
    * buffer is processed; while true, onBufferRead may move the position.
    */
   public boolean allowPositionDiscontinuity;
   public boolean audioSinkNeedsReset;
   /**
    * Non-null only when the chosen decoder's MIME type is raw but the input is not; the input
    * format is then handed to the sink unchanged.
    */
   public Format passthroughFormat;
   /**
    * When true, the next position from the sink is taken as it is instead of being compared with
    * the stored one.
    */
   public boolean startPositionSyncPending;
   /**
    * Largest codec input size found by configureCodec across the compatible stream formats.
    */
   public int maxInputSize;
   /**
    * Stored from message type 11 of handleMessage.
    */
   public DrmSessionRef drmSession;

   public AudioCodecRenderer(
      Context context,
      CodecFactory codecAdapterFactory,
      MediaCodecSelector mediaCodecSelector,
      boolean enableDecoderFallback,
      Handler eventHandler,
      AudioRendererEventListener eventListener,
      AudioSink audioSink) {
      super(1, codecAdapterFactory, mediaCodecSelector, false, 44100.0F);
      // The application context is kept rather than the context passed in.
      this.context = context.getApplicationContext();
      this.audioSink = audioSink;
      eventDispatcher = new EventDispatcher(eventHandler, eventListener);
      // The sink reports back to this renderer through this listener.
      audioSink.setListener(new AudioSinkListener(this, null));
   }

   @Override
   public final List getDecoderInfos(MediaCodecSelector selector, Format format, boolean requireSecureDecoder) throws zzsf {
      // Candidates come from queryDecoderInfos, so a passthrough decoder can stand in for the
      // selector's list, and are then sorted against the format.
      return MediaCodecUtil.sortDecoderInfos(queryDecoderInfos(selector, format, requireSecureDecoder, audioSink), format);
   }

   @Override
   public final void onDecoderInitialized(String decoderName, CodecConfiguration initializationResult, long initializedTimestampMs, long initializationDurationMs) {
      eventDispatcher.decoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
   }

   @Override
   public final DecoderReuseEvaluation onInputFormatChanged(FormatHolder formatHolder) throws zzih {
      Format newFormat = formatHolder.format;
      // Throws NullPointerException when the holder has no format, before any field changes.
      newFormat.getClass();
      inputFormat = newFormat;
      DecoderReuseEvaluation decoderReuseEvaluation = super.onInputFormatChanged(formatHolder);
      eventDispatcher.inputFormatChanged(inputFormat, decoderReuseEvaluation);
      return decoderReuseEvaluation;
   }

   @Override
   public final void onOutputFormatChanged(Format outputFormat, MediaFormat format) throws zzih {
      int[] channelMap = null;
      // With a passthrough decoder, the sink is given the compressed input format, not a PCM one.
      if (passthroughFormat != null) {
         outputFormat = passthroughFormat;
      } else if (getCodec() != null) {
         int pcmEncoding;
         // Raw input keeps its own encoding; API 24+ reads the codec's key; otherwise bits per
         // sample are mapped; else 16-bit PCM.
         if ("audio/raw".equals(outputFormat.sampleMimeType)) {
            pcmEncoding = outputFormat.pcmEncoding;
         } else if (Util.SDK_INT >= 24 && format.containsKey("pcm-encoding")) {
            pcmEncoding = format.getInteger("pcm-encoding");
         } else if (format.containsKey("v-bits-per-sample")) {
            pcmEncoding = Util.getPcmEncoding(format.getInteger("v-bits-per-sample"));
         } else {
            pcmEncoding = AudioFormat.ENCODING_PCM_16BIT;
         }

         // Channel count and sample rate come from the codec's reported MediaFormat, while channel
         // mask and encoder delay are kept from the input format.
         FormatBuilder pcmFormatBuilder = new FormatBuilder();
         pcmFormatBuilder.setSampleMimeType("audio/raw");
         pcmFormatBuilder.setPcmEncoding(pcmEncoding);
         pcmFormatBuilder.setChannelMask(outputFormat.channelMask);
         pcmFormatBuilder.setEncoderDelay(outputFormat.encoderDelay);
         pcmFormatBuilder.setChannelCount(format.getInteger("channel-count"));
         pcmFormatBuilder.setSampleRate(format.getInteger("sample-rate"));
         Format builtFormat = pcmFormatBuilder.build();
         // Example: the codec reports 6 channels for a 2-channel input, so channelMap becomes [0,
         // 1] and the sink keeps only the first two channels.
         if (codecNeedsDiscardChannelsWorkaround && builtFormat.channelCount == 6 && outputFormat.channelCount < 6) {
            channelMap = new int[outputFormat.channelCount];

            for (int i = 0; i < outputFormat.channelCount; ++i) {
               channelMap[i] = i;
            }
         }
         outputFormat = builtFormat;
      }

      try {
         // On API 29 and up with bypass enabled, the sink configuration is applied before the sink
         // is configured.
         if (Util.SDK_INT >= 29) {
            if (isBypassEnabled()) {
               applyAudioSinkConfiguration();
            }

            Assertions.checkState(Util.SDK_INT >= 29);
         }

         audioSink.configure(outputFormat, 0, channelMap);
      } catch (zzou e) {
         // Sink configuration failures become renderer errors with code 5001.
         throw createRendererException(
            e, e.zza, false, 5001);
      }
   }

   @Override
   public final void onPositionReset(long positionUs, boolean joining) {
      // Flushing drops audio queued for the old position; the next sink position will replace the
      // stored one outright.
      super.onPositionReset(positionUs, joining);
      audioSink.flush();
      currentPositionUs = positionUs;
      allowPositionDiscontinuity = true;
      startPositionSyncPending = true;
   }

   @Override
   public final void onStarted() {
      audioSink.play();
   }

   @Override
   public final void onStopped() {
      // The position is read before pausing, so it reflects the moment playback stopped.
      updateCurrentPosition();
      audioSink.pause();
   }

   @Override
   public final void onReset() {
      try {
         super.onReset();
      } finally {
         // Runs in finally so the sink is reset even if super.onReset throws, but only after
         // onDisabled marked it.
         if (audioSinkNeedsReset) {
            audioSinkNeedsReset = false;
            audioSink.reset();
         }
      }
   }

   @Override
   public final void onProcessedStreamChange() {
      audioSink.handleDiscontinuity();
   }

   /**
    * Makes the next sink position replace the stored one instead of being merged with it by max.
    */
   public final void onAudioPositionDiscontinuity() {
      startPositionSyncPending = true;
   }

   @Override
   public final MediaClock getMediaClock() {
      return this;
   }

   @Override
   public final PlaybackParameters getPlaybackParameters() {
      return audioSink.getPlaybackParameters();
   }

   @Override
   public final long getPositionUs() {
      // Only in state 2 is the position refreshed from the sink; in any other state the last
      // stored value is returned.
      if (getState() == 2) {
         updateCurrentPosition();
      }

      return currentPositionUs;
   }

   @Override
   public final boolean isEnded() {
      // Both the codec side and the sink must be finished, so audio still buffered in the sink
      // plays out first.
      return super.isEnded() && audioSink.isEnded();
   }

   @Override
   public final String getName() {
      return "MediaCodecAudioRenderer";
   }

   @Override
   public final float getCodecOperatingRate(float currentOperatingRate, Format currentFormat, Format[] streamFormats) {
      // Example: a current rate of 1.0 with streams at 44100 and 48000 gives 48000.0; if no stream
      // has a known rate the result is -1, and getMediaFormat then leaves the operating rate
      // unset.
      int maxSampleRate = -1;

      Format streamFormat;
      for (int i = 0; i < streamFormats.length; ++i) {
         streamFormat = streamFormats[i];
         int streamSampleRate = streamFormat.sampleRate;
         if (streamSampleRate != -1) {
            maxSampleRate = Math.max(maxSampleRate, streamSampleRate);
         }
      }

      return maxSampleRate == -1 ? -1.0F : currentOperatingRate * maxSampleRate;
   }

   public static List queryDecoderInfos(MediaCodecSelector mediaCodecSelector, Format format, boolean includeSecure, AudioSink audioSink) throws zzsf {
      // Formats without a sample MIME type never reach the codec lists.
      if (format.sampleMimeType == null) {
         return zzfsc.zzl();
      }
      // When the sink plays the format itself and a passthrough decoder exists, that decoder is
      // returned without asking the selector.
      if (audioSink.supportsFormat(format)) {
         CodecInfo decoderInfo = MediaCodecUtil.getPassthroughDecoderInfo();
         if (decoderInfo != null) {
            return zzfsc.zzm(decoderInfo);
         }
      }

      return MediaCodecUtil.getDecoderInfos(mediaCodecSelector, format, includeSecure, false);
   }

   @Override
   public final DecoderReuseEvaluation canReuseCodec(CodecInfo codecInfo, Format oldFormat, Format newFormat) {
      DecoderReuseEvaluation codecReuseEvaluationResult = codecInfo.canReuseCodec(oldFormat, newFormat);
      int discardReasons = codecReuseEvaluationResult.discardReasons;
      // Any discard reason forces the result to 0. Example: a new format needing 8192 bytes
      // against a maxInputSize of 4096 sets 0x40, so the codec is not reused.
      if (isBypassPossible(newFormat)) {
         discardReasons |= 0x8000;
      }

      if (getCodecMaxInputSize(codecInfo, newFormat) > maxInputSize) {
         discardReasons |= 0x40;
      }

      return new DecoderReuseEvaluation(
            codecInfo.name,
            oldFormat,
            newFormat,
            (discardReasons != 0 ? 0 : codecReuseEvaluationResult.result),
            discardReasons);
   }

   @Override
   public final CodecConfiguration configureCodec(CodecInfo codecInfo, Format format, MediaCrypto crypto, float codecOperatingRate) {
      Format[] streamFormats = getStreamFormats();
      int length = streamFormats.length;
      int codecMaxInputSize = getCodecMaxInputSize(codecInfo, format);
      // With several stream formats, the size grows to cover every format the codec can reuse for.
      // Example: 4096 and 8192 give 8192, so later switches fit the configured buffers.
      if (length != 1) {
         for (int i = 0; i < length; i++) {
            Format streamFormat = streamFormats[i];
            if (codecInfo.canReuseCodec(format, streamFormat).result != 0) {
               codecMaxInputSize = Math.max(codecMaxInputSize, getCodecMaxInputSize(codecInfo, streamFormat));
            }
         }
      }

      this.maxInputSize = codecMaxInputSize;
      boolean needsDiscardChannelsWorkaround;
      // The workaround applies only to the named decoder below API 24 on the listed manufacturer
      // and device name prefixes; every other path falls through to false.
      workaroundCheck:
      {
         if (Util.SDK_INT < 24
            && "OMX.SEC.aac.dec".equals(codecInfo.name)
            && "samsung".equals(Util.MANUFACTURER)) {
            String device = Util.DEVICE;
            if (device.startsWith("zeroflte")
               || device.startsWith("herolte")
               || device.startsWith("heroqlte")) {
               needsDiscardChannelsWorkaround = true;
               break workaroundCheck;
            }
         }

         needsDiscardChannelsWorkaround = false;
      }

      codecNeedsDiscardChannelsWorkaround = needsDiscardChannelsWorkaround;

      MediaFormat mediaFormat =
         getMediaFormat(
            format, codecInfo.codecMimeType, maxInputSize, codecOperatingRate);
      // A raw-MIME decoder paired with non-raw input marks passthrough; any other pairing clears
      // passthroughFormat.
      this.passthroughFormat =
         "audio/raw".equals(codecInfo.mimeType) && !"audio/raw".equals(format.sampleMimeType) ? format : null;
      return CodecConfiguration.create(codecInfo, mediaFormat, format, crypto);
   }

   private MediaFormat getMediaFormat(
      Format format, String codecMimeType, int codecMaxInputSize, float codecOperatingRate) {
      MediaFormat mediaFormat = new MediaFormat();
      mediaFormat.setString("mime", codecMimeType);
      mediaFormat.setInteger("channel-count", format.channelCount);
      mediaFormat.setInteger("sample-rate", format.sampleRate);
      MediaFormatUtil.setCsdBuffers(mediaFormat, format.initializationData);
      // The size may be -1 here, which getCodecMaxInputSize returns for the raw decoder on older
      // APIs.
      MediaFormatUtil.maybeSetInteger(mediaFormat, "max-input-size", codecMaxInputSize);
      if (Util.SDK_INT >= 23) {
         mediaFormat.setInteger("priority", 0);
         // The operating rate is skipped when it is -1, and on API 23 for the two listed models.
         if (codecOperatingRate != -1.0F
            && (Util.SDK_INT != 23
            || !("ZTE B2017G".equals(Util.MODEL) || "AXON 7 mini".equals(Util.MODEL)))) {
            mediaFormat.setFloat("operating-rate", codecOperatingRate);
         }
      }

      // The AC-4 sync flag is set only up to API 28.
      if (Util.SDK_INT <= 28 && "audio/ac4".equals(format.sampleMimeType)) {
         mediaFormat.setInteger("ac4-is-sync", 1);
      }

      // Float PCM is requested only when the sink reports support level 2 for it at this channel
      // count and rate.
      if (Util.SDK_INT >= 24 && audioSink.getFormatSupport(
         Util.getPcmFormat(AudioFormat.ENCODING_PCM_FLOAT, format.channelCount, format.sampleRate)) == 2) {
         mediaFormat.setInteger("pcm-encoding", AudioFormat.ENCODING_PCM_FLOAT);
      }

      // From API 32 on, the codec is given a maximum output channel count of 99.
      if (Util.SDK_INT >= 32) {
         mediaFormat.setInteger("max-output-channel-count", 99);
      }

      return mediaFormat;
   }

   @Override
   public final void onDisabled() {
      // Set first so onReset resets the sink; the nested finally blocks run every later step
      // even if an earlier one throws.
      audioSinkNeedsReset = true;
      inputFormat = null;

      try {
         audioSink.flush();
      } finally {
         try {
            super.onDisabled();
         } finally {
            eventDispatcher.disabled(decoderCounters);
         }
      }
   }

   @Override
   public final void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
      super.onEnabled(joining, mayRenderStartOfStream);
      eventDispatcher.enabled(decoderCounters);
      // The sink is configured before its offload mode is set from getOffloadMode.
      applyAudioSinkConfiguration();
      audioSink.setOffloadMode(getOffloadMode());
   }

   @Override
   public final boolean isReady() {
      // Ready while the sink still holds audio, even if the codec side has nothing ready.
      return audioSink.hasPendingData() || super.isReady();
   }

   @Override
   public final void handleMessage(int messageType, Object message) {
      // Each known type forwards its payload to a sink setter with a cast, so a payload of the
      // wrong type throws ClassCastException; unknown types are ignored.
      switch (messageType) {
         case 2:
            audioSink.setVolume((Float)message);
            return;
         case 3:
            audioSink.setSessionParams((DrmSessionParams)message);
            return;
         case 6:
            audioSink.setAuxEffectInfo((AuxEffectInfo)message);
            return;
         case 9:
            audioSink.setSkipSilenceEnabled((Boolean)message);
            return;
         case 10:
            audioSink.setAudioSessionId((Integer)message);
            return;
         case 11:
            drmSession = (DrmSessionRef)message;
            return;
         case 12:
            // Type 12 is acted on only from API 23.
            if (Util.SDK_INT >= 23) {
               AudioSessionHelper.setPreferredDevice(audioSink, message);
            }
            break;
         default:
            break;
      }

   }

   @Override
   public final void onAudioCodecError(Exception audioCodecError) {
      Log2.e("MediaCodecAudioRenderer", "Audio codec error", audioCodecError);
      eventDispatcher.audioCodecError(audioCodecError);
   }

   @Override
   public final void onAudioCodecName(String audioCodecName) {
      eventDispatcher.audioCodecName(audioCodecName);
   }

   @Override
   public final void onOutputBufferProcessed(long presentationTimeUs) {
      super.onOutputBufferProcessed(presentationTimeUs);
      // After any output is processed, onBufferRead can no longer move the position.
      allowPositionDiscontinuity = false;
   }

   @Override
   public final void onBufferRead(DecoderInputBuffer buffer) {
      if (allowPositionDiscontinuity && !buffer.isDecodeOnly()) {
         // Example: stored 1,000,000 and a buffer at 1,600,000 differ by 600,000, which is over
         // 500,000, so the position jumps; a buffer at 1,400,000 leaves it unchanged. The flag
         // clears in both cases.
         if (Math.abs(buffer.timeUs - currentPositionUs) > 500000L) {
            currentPositionUs = buffer.timeUs;
         }

         allowPositionDiscontinuity = false;
      }
   }

   @Override
   public final boolean processOutputBuffer(
      long positionUs, long elapsedRealtimeUs,
      CodecOutputBuffer codecOutputBuffer,
      ByteBuffer buffer, int bufferIndex, int bufferFlags, int sampleCount, long bufferPresentationTimeUs,
      boolean isDecodeOnlyBuffer, boolean isLastBuffer, Format format) throws zzih {
      // Throws NullPointerException when the codec supplies no buffer.
      buffer.getClass();
      // In passthrough, a codec config buffer is released unrendered.
      if (passthroughFormat != null && (bufferFlags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
         codecOutputBuffer.getClass();
         codecOutputBuffer.releaseOutputBuffer(bufferIndex, false);
         return true;
      } else if (isDecodeOnlyBuffer) {
         // Decode-only output is released and counted as skipped, then the sink is told of a
         // discontinuity.
         if (codecOutputBuffer != null) {
            codecOutputBuffer.releaseOutputBuffer(bufferIndex, false);
         }

         decoderCounters.skippedOutputBufferCount += sampleCount;
         audioSink.handleDiscontinuity();
         return true;
      } else {
         try {
            // False means the sink cannot take the data yet; the buffer is not released, so the
            // same buffer is offered again later.
            if (!audioSink.handleBuffer(buffer,
               bufferPresentationTimeUs, sampleCount)) {
               return false;
            }
         } catch (zzov e) {
            // Errors while the sink is being set up carry the input format and code 5001; errors
            // while writing carry the output format and code 5002.
            throw createRendererException(e, inputFormat, e.zzb, 5001);
         } catch (zzoy e) {
            throw createRendererException(e, format, e.zzb, 5002);
         }

         if (codecOutputBuffer != null) {
            codecOutputBuffer.releaseOutputBuffer(bufferIndex, false);
         }

         // Rendered and skipped counts both grow by sampleCount, not by one per buffer.
         decoderCounters.renderedOutputBufferCount += sampleCount;
         return true;
      }
   }

   @Override
   public final void renderToEndOfStream() throws zzih {
      try {
         // Asks the sink to play out everything queued; write failures become code 5002 errors.
         audioSink.playToEndOfStream();
      } catch (zzoy e) {
         throw createRendererException(e, e.zzc, e.zzb, 5002);
      }
   }

   @Override
   public final int supportsFormat(MediaCodecSelector mediaCodecSelector, Format format) throws zzsf {
      if (!MimeTypes.isAudio(format.sampleMimeType)) {
         // Non-audio MIME types return 128 at once.
         return 128;
      }

      // The tunneling bit 32 is added only from API 21.
      int tunnelingSupport = Util.SDK_INT >= 21 ? 32 : 0;
      int cryptoType = format.cryptoType;
      boolean supportsDrm = MediaCodecRenderer.supportsFormatDrm(format);
      int offloadSupport;
      // Offload bits are computed only for DRM-supported formats that are not encrypted, or when a
      // passthrough decoder exists. Direct sink support returns early.
      if (supportsDrm && (cryptoType == 0 || MediaCodecUtil.getPassthroughDecoderInfo() != null)) {
         // Example: gapless and speed change both supported give 1536 | 0x800 = 3584.
         AudioOffloadSupport audioOffloadSupport = audioSink.getFormatOffloadSupport(format);
         if (!audioOffloadSupport.isFormatSupported) {
            offloadSupport = 0;
         } else {
            offloadSupport = audioOffloadSupport.isGaplessSupported ? 1536 : 512;
            if (audioOffloadSupport.isSpeedChangeSupported) {
               offloadSupport |= 0x800;
            }
         }

         if (audioSink.supportsFormat(format)) {
            // A format the sink takes directly returns early. Example: API 21 with no offload
            // gives 32 | 0x8c = 172.
            return tunnelingSupport | 0x8c | offloadSupport;
         }
      } else {
         offloadSupport = 0;
      }

      // 129 is returned for raw input the sink rejects, for a sink that cannot play 16-bit PCM at
      // this channel count and rate, or when no decoder is found.
      if ("audio/raw".equals(format.sampleMimeType) && !audioSink.supportsFormat(format)) {
         return 129;
      }
      if (!audioSink.supportsFormat(Util.getPcmFormat(AudioFormat.ENCODING_PCM_16BIT, format.channelCount, format.sampleRate))) {
         return 129;
      }
      List decoderInfos = queryDecoderInfos(mediaCodecSelector, format, false, audioSink);
      if (decoderInfos.isEmpty()) {
         return 129;
      }
      // A decoder exists but DRM is unsupported, so 130 is returned.
      if (!supportsDrm) {
         return 130;
      }

      // The first decoder is tried first; if it cannot handle the format, the first later decoder
      // that can is used and the preferred bit is dropped.
      CodecInfo decoderInfo = (CodecInfo)decoderInfos.get(0);
      boolean decoderCapable = decoderInfo.isFormatSupported(format);
      boolean isPreferredDecoder = true;
      if (!decoderCapable) {
         for (int i = 1; i < decoderInfos.size(); ++i) {
            CodecInfo otherDecoderInfo = (CodecInfo)decoderInfos.get(i);
            if (otherDecoderInfo.isFormatSupported(format)) {
               isPreferredDecoder = false;
               decoderCapable = true;
               decoderInfo = otherDecoderInfo;
               break;
            }
         }
      }

      // Combined flags: format, adaptive, tunneling, hardware, preferred decoder and offload support.
      int formatSupport = decoderCapable ? 4 : 3;
      // Example: a capable, preferred, hardware decoder with seamless adaptation on API 21 and no
      // offload gives 4 | 16 | 32 | 64 | 128 = 244.
      int adaptiveSupport = decoderCapable && decoderInfo.isSeamlessAdaptationSupported(format) ? 16 : 8;
      int hardwareSupport = decoderInfo.hardwareAccelerated ? 64 : 0;
      int decoderSupport = isPreferredDecoder ? 128 : 0;
      return formatSupport
         | adaptiveSupport
         | tunnelingSupport
         | hardwareSupport
         | decoderSupport
         | offloadSupport;
   }

   @Override
   public final boolean shouldBypassCodec(Format format) {
      // The sink configuration is applied before the sink is asked, so its answer reflects the
      // current settings.
      applyAudioSinkConfiguration();
      return audioSink.supportsFormat(format);
   }

   @Override
   public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
      audioSink.setPlaybackParameters(playbackParameters);
   }

   private void updateCurrentPosition() {
      long newCurrentPositionUs = audioSink.getCurrentPositionUs(isEnded());
      // Long.MIN_VALUE means the sink has no position yet, and the stored value is kept. Example:
      // stored 2,000,000 with the sink at 1,990,000 stays 2,000,000 unless a sync is pending, in
      // which case it becomes 1,990,000.
      if (newCurrentPositionUs != Long.MIN_VALUE) {
         currentPositionUs =
            !startPositionSyncPending
               ? Math.max(currentPositionUs, newCurrentPositionUs)
               : newCurrentPositionUs;
         startPositionSyncPending = false;
      }
   }

   public final int getCodecMaxInputSize(CodecInfo codecInfo, Format format) {
      // The raw decoder gets -1 below API 24, except on API 23 TV devices, which fall through to
      // the format's own maximum.
      if ("OMX.google.raw.decoder".equals(codecInfo.name)) {
         if (Util.SDK_INT < 24 && (Util.SDK_INT != 23 || !Util.isTv(context))) {
            return -1;
         }
      }

      return format.maxInputSize;
   }
}

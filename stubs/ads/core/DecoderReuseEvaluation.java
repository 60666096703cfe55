// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's DecoderReuseEvaluation.
package ads.core;

/**
 * Unlike ExoPlayer, no argument checks: empty names and null formats pass.
 */
public final class DecoderReuseEvaluation {
    public final String decoderName;
    public final Format oldFormat;
    public final Format newFormat;
    public final int result;
    public final int discardReasons;

    public DecoderReuseEvaluation(String decoderName, Format oldFormat, Format newFormat, int result, int discardReasons) {
        this.decoderName = decoderName;
        this.oldFormat = oldFormat;
        this.newFormat = newFormat;
        this.result = result;
        this.discardReasons = discardReasons;
    }
}

// Stand-in for a type of the Google Mobile Ads SDK's copy of ExoPlayer that the audio renderer only passes on.
package ads.core;

public interface CodecFactory {}

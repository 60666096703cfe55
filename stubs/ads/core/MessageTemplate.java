// Stand-in for the Google Mobile Ads SDK's copy of protobuf-lite's MessageLiteOrBuilder.
package ads.core;

public interface MessageTemplate {}

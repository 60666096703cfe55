// Stand-in for a Google Mobile Ads SDK client type that the ad code only passes on.
package adclient;

public interface AdClickTarget {}

// Stand-in for a Google Mobile Ads SDK event source that overlay listeners only pass on.
package adutil;

public interface AdEventSource {}

// Stand-in for a Google Mobile Ads SDK client handle that the ad web view only passes on.
package adruntime;

public interface ClientHandle {}

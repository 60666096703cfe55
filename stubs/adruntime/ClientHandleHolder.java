// Stand-in for a Google Mobile Ads SDK web-view role: holds the client handle.
package adruntime;

public interface ClientHandleHolder {
    ClientHandle getClientHandle();
}

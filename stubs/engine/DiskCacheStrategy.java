// Stand-in for Glide's DiskCacheStrategy (renamed package): which data is cached on disk; used as a type only.
package engine;

public abstract class DiskCacheStrategy {
}

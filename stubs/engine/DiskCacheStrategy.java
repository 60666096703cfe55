package engine;

// Stand-in for Glide's DiskCacheStrategy (renamed package): which data is cached on disk; used as a type only.
public abstract class DiskCacheStrategy {
}

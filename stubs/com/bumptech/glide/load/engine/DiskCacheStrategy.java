// Stand-in for Glide's DiskCacheStrategy: which data is cached on disk; used as a type only.
package com.bumptech.glide.load.engine;

public abstract class DiskCacheStrategy {
}

// Stand-in for Glide's Lifecycle: the lifecycle a request manager follows; used as a type only.
package com.bumptech.glide.manager;

public interface Lifecycle {
}

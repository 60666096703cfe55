// Stand-in for Glide's Key: a cache signature; used as a type only.
package com.bumptech.glide.load;

public interface Key {
}

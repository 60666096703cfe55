// Stand-in for Glide's Transformation: a change applied to a decoded resource; used as a type only.
package com.bumptech.glide.load;

public interface Transformation {
}

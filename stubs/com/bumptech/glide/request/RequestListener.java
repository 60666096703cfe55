// Stand-in for Glide's RequestListener: told when a load ends; used as a type only.
package com.bumptech.glide.request;

public interface RequestListener {
}

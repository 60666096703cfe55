// Stand-in for Glide's DownsampleStrategy: how a decoder scales an image down; used as a type only.
package com.bumptech.glide.load.resource.bitmap;

public abstract class DownsampleStrategy {
}

package com.bumptech.glide.load.resource.bitmap;

// Stand-in for Glide's DownsampleStrategy: how a decoder scales an image down; used as a type only.
public abstract class DownsampleStrategy {
}

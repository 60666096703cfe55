// Stand-in for Glide's TransitionOptions: the animation shown when a load ends; used as a type only.
package com.bumptech.glide;

public abstract class TransitionOptions {
}

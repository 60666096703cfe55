// Stand-in for Glide's TransitionOptions (renamed package): the animation shown when a load ends; used as a type only.
package glide;

public abstract class TransitionOptions {
}

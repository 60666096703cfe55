package glide;

// Stand-in for Glide's TransitionOptions (renamed package): the animation shown when a load ends; used as a type only.
public abstract class TransitionOptions {
}

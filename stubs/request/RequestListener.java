package request;

// Stand-in for Glide's RequestListener (renamed package): told when a load ends; used as a type only.
public interface RequestListener {
}

// Stand-in for Glide's RequestListener (renamed package): told when a load ends; used as a type only.
package request;

public interface RequestListener {
}

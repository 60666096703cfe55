// Stand-in for Glide's Key (renamed package): a cache signature; used as a type only.
package load;

public interface Key {
}

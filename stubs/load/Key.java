package load;

// Stand-in for Glide's Key (renamed package): a cache signature; used as a type only.
public interface Key {
}

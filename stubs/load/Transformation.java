// Stand-in for Glide's Transformation (renamed package): a change applied to a decoded resource; used as a type only.
package load;

public interface Transformation {
}

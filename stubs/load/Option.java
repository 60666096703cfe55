// Stand-in for Glide's Option (renamed package): the key of a value set on request options.
package load;

public class Option {
}

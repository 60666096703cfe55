// Stand-in for Glide's Option: the key of a value set on request options.
package com.bumptech.glide.load;

public class Option {
}

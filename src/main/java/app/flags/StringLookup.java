/*
 * Maps a string key to a string; GetValueFunction treats a null result as a missing key.
 */
package app.flags;

public interface StringLookup {
    String lookup(String key);
}

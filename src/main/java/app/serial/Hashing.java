package app.serial;

public abstract class Hashing {
    // Murmur3-style scrambling of the bits of a hash code.
    public static int mix(int value) {
        return Integer.rotateLeft(value * 0xcc9e2d51, 15) * 0x1b873593;
    }
}

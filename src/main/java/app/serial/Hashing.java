package app.serial;

public abstract class Hashing {
    // Murmur3-style scrambling of the bits of a hash code.
    public static int mix(int value) {
        // Products are taken in long and cut to 32 bits, which equals wrapping int multiplication.
        return (int) (((long) Integer.rotateLeft((int) (((long) value) * -862048943), 15)) * 461845907);
    }
}

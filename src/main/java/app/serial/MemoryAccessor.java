/*
 * Abstract typed reads and writes at an object plus a byte offset. The sun.misc.Unsafe instance is
 * kept in a public final field so that subclasses can reach it.
 */
package app.serial;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {
   public final Unsafe unsafe;

   public MemoryAccessor(Unsafe unsafe) {
      this.unsafe = unsafe;
   }

   /**
    * Accessors exist only for the double, float, boolean and byte primitive types.
    */
   public abstract void putDouble(Object target, long offset, double value);

   public abstract void putBoolean(Object target, long offset, boolean value);

   public abstract void putFloat(Object target, long offset, float value);

   public abstract boolean getBoolean(Object target, long offset);

   public abstract void putByte(Object target, long offset, byte value);

   public abstract float getFloat(Object target, long offset);

   public abstract double getDouble(Object target, long offset);
}

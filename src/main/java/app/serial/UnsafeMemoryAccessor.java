/*
 * Implements the MemoryAccessor operations. Doubles and floats are stored as their bit patterns
 * through Unsafe long and int access, while booleans and bytes go to PlatformMemory helpers chosen
 * by its big-endian flag. Reads reverse the same conversions with longBitsToDouble and
 * intBitsToFloat.
 */
package app.serial;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
   public UnsafeMemoryAccessor(Unsafe unsafe) {
      super(unsafe);
   }

   @Override
   public final void putDouble(Object target, long offset, double value) {
      // doubleToLongBits folds every NaN payload into one canonical NaN, so a NaN's stored bits
      // may differ from its raw input bits.
      long bits = Double.doubleToLongBits(value);
      super.unsafe.putLong(target, offset, bits);
   }

   @Override
   public final void putBoolean(Object target, long offset, boolean value) {
      // IS_BIG_ENDIAN is read again on every call and picks one of the two PlatformMemory paths.
      if(PlatformMemory.IS_BIG_ENDIAN) {
         PlatformMemory.putBooleanBigEndian(target, offset, value);
      } else {
         PlatformMemory.putBooleanLittleEndian(target, offset, value);
      }

   }

   @Override
   public final void putFloat(Object target, long offset, float value) {
      int bits = Float.floatToIntBits(value);
      super.unsafe.putInt(target, offset, bits);
   }

   @Override
   public final boolean getBoolean(Object target, long offset) {
      // Uses the same endianness selection as putBoolean, so reads go through the path that wrote
      // the value.
      return PlatformMemory.IS_BIG_ENDIAN?PlatformMemory.getBooleanBigEndian(target, offset):PlatformMemory.getBooleanLittleEndian(target, offset);
   }

   @Override
   public final void putByte(Object target, long offset, byte value) {
      if(PlatformMemory.IS_BIG_ENDIAN) {
         PlatformMemory.putByteBigEndian(target, offset, value);
      } else {
         PlatformMemory.putByteLittleEndian(target, offset, value);
      }

   }

   @Override
   public final float getFloat(Object target, long offset) {
      return Float.intBitsToFloat(super.unsafe.getInt(target, offset));
   }

   @Override
   public final double getDouble(Object target, long offset) {
      return Double.longBitsToDouble(super.unsafe.getLong(target, offset));
   }
}

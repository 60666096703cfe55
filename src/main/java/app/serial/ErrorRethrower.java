/*
 * Rethrows Errors other than StackOverflowError; all other throwables return silently.
 */
package app.serial;

public abstract class ErrorRethrower {
   public static void rethrowIfFatal(Throwable throwable) {
      if(throwable instanceof Error && !(throwable instanceof StackOverflowError)) {
         throw (Error)throwable;
      }
   }
}

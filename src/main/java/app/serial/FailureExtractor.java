/*
 * Static helper that returns the Throwable held by an ExceptionSource.
 */
package app.serial;

public abstract class FailureExtractor {
   public static Throwable getFailure(ExceptionSource source) {
      return source.getException();
   }
}

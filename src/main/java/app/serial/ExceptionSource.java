/*
 * Abstract holder whose subclasses supply a Throwable through getException.
 */
package app.serial;

public abstract class ExceptionSource {
   public abstract Throwable getException();
}

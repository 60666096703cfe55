/*
 * Empty abstract subclass of AbstractFuture that adds no members of its own.
 */
package app.serial;

public abstract class FutureBase extends AbstractFuture {

}

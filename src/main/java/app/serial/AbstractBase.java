/*
 * Empty abstract base type with no fields or methods of its own.
 */
package app.serial;

public abstract class AbstractBase {

}

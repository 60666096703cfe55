/*
 * Declares no members; subclasses gain only this common type from it.
 */
package app.serial;

public abstract class EmptyBase {
}

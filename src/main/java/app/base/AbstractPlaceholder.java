/*
 * Abstract class declaring no members; subclasses inherit nothing beyond Object itself.
 */
package app.base;

public abstract class AbstractPlaceholder {



}

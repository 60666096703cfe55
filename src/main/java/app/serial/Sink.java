/*
 * Adds no members to SinkBase and only gives it a separate type name.
 */
package app.serial;

public interface Sink extends SinkBase {
}

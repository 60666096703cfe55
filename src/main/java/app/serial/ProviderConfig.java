/*
 * Empty abstract type, taken as a constructor argument by AlternateHandleProvider.
 */
package app.serial;

public abstract class ProviderConfig {
}

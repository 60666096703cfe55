/*
 * Declares another empty abstract base type, also with no members.
 */
package app.base2;

public abstract class ReaderBaseExt {}

/*
 * Declares no members of its own beyond those it inherits from JsonAppender.
 */
package unnamed

public interface JsonOutput : JsonAppender

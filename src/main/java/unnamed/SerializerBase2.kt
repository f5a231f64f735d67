/*
 * Open subclass of SerializerRoot that adds no members of its own.
 */
package unnamed

public open class SerializerBase2 : SerializerRoot()

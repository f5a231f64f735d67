/*
 * Singleton that inherits all its behaviour from SerializerBase and adds nothing.
 */
package unnamed

public object UnitSerializer : SerializerBase()

/*
 * Exposes CustomPreconditions as a subclassable, module-internal type with no added members.
 */
package unnamed

internal open class SerializerBase : CustomPreconditions()

/*
 * Wraps a Java class as a ClassProvider2; two instances are equal, and hash alike, exactly when
 * their wrapped classes are equal.
 */
package unnamed

internal class ClassReference(
    override val jClass: Class<*>,
    moduleName: String
) : ClassProvider2 {

    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}

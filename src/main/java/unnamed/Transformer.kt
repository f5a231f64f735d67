/*
 * Base class whose final toString prints simple class name, @ and hexAddress.
 */
package unnamed

abstract class Transformer {
    abstract fun transform(value: Any?): Any

    final override fun toString(): String {
        return "${javaClass.simpleName}@${hexAddress(this)}"
    }
}

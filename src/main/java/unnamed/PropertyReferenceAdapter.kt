/*
 * Mutable property reference built from a declaring class, a property name and a signature, each
 * passed on to Kotlin's MutablePropertyReference1 together with a receiver and flags.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

internal open class PropertyReferenceAdapter : MutablePropertyReference1 {
    /**
     * Flags become 1 unless c is a KClass; c must also be a ClassBasedDeclarationContainer, or the
     * cast throws.
     */
    constructor(c: KDeclarationContainer, method: String, sig: String) :
            super(CallableReference.NO_RECEIVER, (c as ClassBasedDeclarationContainer).jClass, method, sig, if (c !is KClass<*>) 1 else 0)

    /**
     * Takes a raw Class and explicit flags, with no bound receiver.
     */
    constructor(c: Class<out Any>, method: String, sig: String, flags: Int) :
            super(CallableReference.NO_RECEIVER, c, method, sig, flags)

    /**
     * Binds the given receiver, which may be null, in place of NO_RECEIVER.
     */
    constructor(receiver: Any?, c: Class<out Any>, method: String, sig: String, flags: Int) :
            super(receiver, c, method, sig, flags)

    /**
     * Neither get nor set returns or stores a value: each accesses its getter or setter, then
     * throws NullPointerException.
     */
    override fun get(receiver: Any?): Any? {
        getter
        throw NullPointerException()
    }

    override fun set(receiver: Any?, value: Any?) {
        setter
        throw NullPointerException()
    }
}

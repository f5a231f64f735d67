package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer as ClassProvider
import kotlin.jvm.internal.MutablePropertyReference1 as PropertyReferenceBase
import kotlin.reflect.KClass as MutablePropertyMarker
import kotlin.reflect.KDeclarationContainer as DeclarationContainer

internal open class PropertyReferenceAdapter : PropertyReferenceBase {
    /**
     * Flags become 1 unless c is a MutablePropertyMarker; c must also be a ClassProvider, or the
     * cast throws.
     */
    constructor(c: DeclarationContainer, method: String, sig: String) :
            super(CallableReference.NO_RECEIVER, (c as ClassProvider).jClass, method, sig, if (c !is MutablePropertyMarker<*>) 1 else 0)

    constructor(c: Class<out Any>, method: String, sig: String, flags: Int) :
            super(CallableReference.NO_RECEIVER, c, method, sig, flags)

    /**
     * Bound form: the given receiver is kept.
     */
    constructor(receiver: Any?, c: Class<out Any>, method: String, sig: String, flags: Int) :
            super(receiver, c, method, sig, flags)

    override fun get(receiver: Any?): Any? {
        getter
        throw NullPointerException()
    }

    override fun set(receiver: Any?, value: Any?) {
        setter
        throw NullPointerException()
    }
}

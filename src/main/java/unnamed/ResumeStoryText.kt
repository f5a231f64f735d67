/*
 * Singleton zero-argument function returning the same constant string on every call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object ResumeStoryText : Lambda<String?>(0), Function0<String?> {
    public override fun invoke(): String? {
        return "resume story"
    }
}

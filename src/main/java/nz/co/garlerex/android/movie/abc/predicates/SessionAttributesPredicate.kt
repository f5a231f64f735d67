package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.models.Session

/**
 * Matches the sessions with one of the selected attributes; all sessions when none is selected.
 */
class SessionAttributesPredicate(private val selectedAttributes: List<String>?) : Predicate<Session> {
    override fun apply(session: Session?): Boolean {
        if (session == null) {
            return false
        }
        if (selectedAttributes.isNullOrEmpty()) {
            return true
        }
        return session.attributeShortNames.orEmpty().any { it in selectedAttributes }
    }
}

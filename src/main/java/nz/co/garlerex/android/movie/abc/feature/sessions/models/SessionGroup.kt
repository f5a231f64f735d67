package nz.co.garlerex.android.movie.abc.feature.sessions.models

import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel

/** This is a group of corresponding session models together with the attributes they have in common.
 */
data class SessionGroup(
        val commonAttributes: List<SessionAttributeModel>,
        val sessions: List<SessionModel>
)

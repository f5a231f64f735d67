/*
 * Pairs a business-day component with a list of sessions.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.models

import nz.co.garlerex.android.movie.abc.models.Session

data class SessionBusinessDayGroup(
        val businessDay: BusinessDateComponent,
        val sessions: List<Session>
)

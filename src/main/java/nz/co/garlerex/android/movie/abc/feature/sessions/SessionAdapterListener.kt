/*
 * Six callbacks with no result: only a session tap carries its SessionModel, and the bookmark
 * callback carries the checked state.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions

import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel

/**
 * Told what was tapped in a session list: a session, or the call, map, rating and bookmark
 * buttons of its header.
 */
interface SessionAdapterListener {
    fun onCallClicked()

    fun onLocationClicked()

    fun onSessionClicked(sessionModel: SessionModel)

    fun onMovieRatingClicked()

    fun onTrailerRatingClicked()

    fun onMovieBookmarkChecked(checked: Boolean)
}

package nz.co.garlerex.android.movie.abc.feature.sessions

/**
 * A blank row of a session list, drawn as an empty view.
 */
object EmptyView

/*
 * Sealed root of navigation events, so a when over its subclasses can be exhaustive.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

sealed class FilmListNavigation

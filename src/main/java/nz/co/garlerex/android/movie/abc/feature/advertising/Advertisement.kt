/*
 * Carries an advert's id, used to build its image URL, and an optional click-through link.
 */
package nz.co.garlerex.android.movie.abc.feature.advertising

data class Advertisement(val id: String, val linkUrl: String?)

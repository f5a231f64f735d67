/*
 * Holds a recommended film's id; instances are equal when ids match.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class FilmRecommendation(val id: String)

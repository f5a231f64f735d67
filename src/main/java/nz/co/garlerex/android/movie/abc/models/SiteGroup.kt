/*
 * Names a group of cinemas under one id.
 */
package nz.co.garlerex.android.movie.abc.models

data class SiteGroup(val id: String,
                     val name: String,
                     val cinemas: List<Cinema>)

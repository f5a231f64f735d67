/*
 * A tab needs an id and a name, but its item list may be null.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class ConcessionTabEntity(

    val id: Int,

    val name: String,

    val concessionItems: List<ConcessionItemEntity>?)

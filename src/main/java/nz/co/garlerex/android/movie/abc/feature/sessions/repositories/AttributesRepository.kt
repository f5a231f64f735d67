/*
 * Declares how attribute lists are loaded, either directly from the server or filtered by short
 * name.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.repositories

import io.reactivex.Single
import unnamed.SortedItem

interface AttributesRepository {
    fun getAttributes(fromServer: Boolean): Single<List<SortedItem>>
    fun getAttributesForShortNames(shortNames: List<String>): Single<List<SortedItem>>
}

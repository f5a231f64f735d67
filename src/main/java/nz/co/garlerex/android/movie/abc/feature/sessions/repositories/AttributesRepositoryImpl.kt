/*
 * Serves attribute lists from local storage and falls back to the network API when the stored read
 * fails. Every server fetch saves its result to storage before emitting it, so a fallback also
 * refills the cache.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.repositories

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.service.odata.ODataApi
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import unnamed.ServiceContract
import unnamed.SortedItem

class AttributesRepositoryImpl @Inject constructor(private val oDataApi: ODataApi,
                                                   private val attributeStorage: ServiceContract) : AttributesRepository {

    // Fetches the attributes from the server and stores them locally.
    private fun getAttributesFromServer(): Single<List<SortedItem>> = oDataApi.getAttributes()
                .observeOn(Schedulers.io())
                .map { attributes ->
                    attributeStorage.saveAttributes(attributes)
                    attributes
                }


    override fun getAttributes(fromServer: Boolean): Single<List<SortedItem>> {
        // When fromServer is true, storage is skipped entirely.
        return if (fromServer) { getAttributesFromServer() } else {

            attributeStorage.getAttributes()
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(getAttributesFromServer())
        }
    }

    /**
     * The fallback saves the full server list and then keeps only matching short names, e.g. names
     * [A] against server items A and B gives [A].
     */
    override fun getAttributesForShortNames(shortNames: List<String>): Single<List<SortedItem>> {
        return attributeStorage
                .getAttributesByShortNames(shortNames)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(getAttributesFromServer().map { attribs -> attribs.filter { shortNames.contains(it.shortName) } })
    }
}

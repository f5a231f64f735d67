/*
 * Interface for saving and reading stored session attributes; every read returns an RxJava Single.
 */
package unnamed

import io.reactivex.Single

/**
 * Keeps the session attributes last fetched.
 */
interface ServiceContract {
    fun saveAttributes(attributes: List<SortedItem>)

    fun getAttributes(): Single<List<SortedItem>>

    fun getAttributesByShortNames(shortNames: List<String>): Single<List<SortedItem>>
}

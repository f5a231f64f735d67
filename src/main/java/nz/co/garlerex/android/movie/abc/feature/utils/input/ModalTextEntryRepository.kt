/*
 * A lookup contract for text-entry models by string key, where get returns its result
 * asynchronously as an Optional.
 */
package nz.co.garlerex.android.movie.abc.feature.utils.input

import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.utils.Optional

interface ModalTextEntryRepository {
    fun save(model: ModalTextEntryModel)

    fun get(key: String): Single<Optional<ModalTextEntryModel>>

    fun clear(key: String)
}

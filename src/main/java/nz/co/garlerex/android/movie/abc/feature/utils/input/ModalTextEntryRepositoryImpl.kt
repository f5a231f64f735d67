/*
 * Keeps models in an in-memory HashMap keyed by string. get resolves immediately with an Optional
 * that is empty when the key is absent. clear removes a key if it is present and does nothing
 * otherwise.
 */
package nz.co.garlerex.android.movie.abc.feature.utils.input

import io.reactivex.Single
import java.util.HashMap
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional

class ModalTextEntryRepositoryImpl: ModalTextEntryRepository {

    val entryMap = HashMap<String, ModalTextEntryModel>()

    private fun getAsNullable(key: String): ModalTextEntryModel? = if (key in entryMap) { entryMap[key] } else { null }

    override fun save(model: ModalTextEntryModel) {
    }

    override fun get(key: String): Single<Optional<ModalTextEntryModel>> = Single.just(getAsNullable(key).asOptional())

    override fun clear(key: String) {
        if (key in entryMap) {
            entryMap.remove(key)
        }
    }
}

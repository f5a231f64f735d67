/*
 * Resolves a cinema's tip configuration and submits tips. Both read methods go through
 * getTipsConfigurations, which prefers the entry for the given cinema and falls back to one with a
 * null cinemaId. addTip first checks the amount, then fetches the session id, and only then calls
 * the repository.
 */
package nz.co.garlerex.android.movie.abc.feature.tip

import com.google.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import nz.co.garlerex.android.movie.abc.utils.get

class AddTipServiceImpl @Inject constructor(
    private val tipsConfigurationsRepo: TipsConfigurationsRepository,
    private val addTipRepository: AddTipRepository,
    private val userSessionManager: UserSessionManager
) : AddTipService {

    /**
     * True whenever a cinema-specific or general configuration exists, even if its tip list is
     * empty.
     */
    override fun hasTipValues(cinemaId: String): Single<Boolean> =
        getTipsConfigurations(cinemaId)
            .map { optional -> optional.get() != null }

    override fun getTipValues(cinemaId: String): Single<List<TipValue>> =
        getTipsConfigurations(cinemaId).map { optional ->
            val tipValues = optional.get()?.tipValues?.toMutableList() ?: mutableListOf()
            // The zero tip is the default only when no configured value is already marked default,
            // e.g. [500 default, 1000] becomes [0, 500 default, 1000], while no configuration
            // yields just [0 default].
            val selectedDefault = tipValues.none { it.isDefault }
            val NO_TIP_VALUE = TipValue(0, selectedDefault)
            // Index 0 always holds the no-tip entry.
            tipValues.add(0, NO_TIP_VALUE)
            tipValues
        }

    override fun addTip(tipInCents: Long): Completable {
        val IntMax = Int.MAX_VALUE
        // Oversized amounts fail at once, before the session is read or the API is called.
        if (tipInCents > IntMax) return Completable.error(TipExceedMaximumException(tipInCents))
        return userSessionManager.getUserSessionId()
            .flatMapCompletable { sessionId -> addTipRepository.addTip(tipInCents, sessionId) }
    }

    private fun getTipsConfigurations(cinemaId: String): Single<Optional<TipsConfiguration>> {
        return tipsConfigurationsRepo.tipsConfigurations
            .map { configurationsList ->
                val filteredTipsConfigurations = configurationsList.find {
                    it.cinemaId == cinemaId
                } ?: configurationsList.find {
                    // in case there's no configurations with the given cinemaId, the general
                    // configurations will be used (those without a cinemaId)
                    it.cinemaId == null
                }
                // Empty when neither a matching nor a general configuration exists.
                filteredTipsConfigurations.asOptional()
            }
            // The stored configurations come from a single read, so the first list is the answer.
            .firstOrError()
    }
}

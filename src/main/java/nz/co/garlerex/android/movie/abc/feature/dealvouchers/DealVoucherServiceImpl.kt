/*
 * Wraps the repository's voucher operations and resends concessions, forced, after each one
 * succeeds.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService

import io.reactivex.Completable
import com.google.inject.Inject

/**
 * Holds no state; each call builds a new chain from its two collaborators.
 */
class DealVoucherServiceImpl @Inject constructor(
        private val dealVoucherRepository: DealVoucherRepository,
        private val concessionsService: ConcessionsService
) : DealVoucherService {
    /**
     * Concessions are sent again (forced) only after the apply succeeds; a failed apply skips the
     * send.
     */
    override fun applyDealVoucher(barcode: String): Completable =
        dealVoucherRepository.applyDealVoucher(barcode)
            .andThen(concessionsService.sendConcessions(true))

    /**
     * Removal follows the same rule as apply: if the removal errors, the chain ends before the
     * forced concessions send is subscribed.
     */
    override fun removeDealVoucher(barcode: String, dealDefinitionId: String): Completable =
            dealVoucherRepository.removeDealVoucher(barcode, dealDefinitionId)
                    .andThen(concessionsService.sendConcessions(true))
}

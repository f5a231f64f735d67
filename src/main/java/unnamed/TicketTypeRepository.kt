package unnamed

import com.google.inject.Inject
import io.reactivex.Completable
import nz.co.garlerex.android.movie.libStorageRoom.tickets.TicketListMapper
import io.reactivex.schedulers.Schedulers

class TicketTypeRepository @Inject constructor(private val ticketTypeDao: TerritorySettingDao,
                                               private val discountDao: DiscountDao) : TicketTypeSource {

    /**
     * The DAO query is subscribed on Schedulers.IO, and each result is mapped through
     * TicketListMapper.
     */
    override fun getTicketTypes(sessionId: String, cinemaId: String) =
        ticketTypeDao.getTicketTypes(sessionId, cinemaId).subscribeOn(Schedulers.io()).map(TicketListMapper(this))

    override fun saveDiscounts(source: ArrayList<DealGroupDealSessionEntity?>?) : Completable {
        // fromAction defers the save until subscription, so nothing is written unless subscribed.
        return Completable.fromAction {
            discountDao.saveDiscounts(source)
        }.subscribeOn(Schedulers.io())

    }
}

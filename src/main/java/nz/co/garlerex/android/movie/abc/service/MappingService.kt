/*
 * Declares one conversion per mobile API entity kind, each independent of the others, so there is
 * no call order to keep. Session and film conversions can return null, so a caller that converts a
 * list has to drop or handle the nulls.
 */
package nz.co.garlerex.android.movie.abc.service

import nz.co.garlerex.android.framework.model.SelectedSeat
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.models.WalletCard
import nz.co.garlerex.android.movie.mobileApi.models.BookingEntity
import nz.co.garlerex.android.movie.mobileApi.models.DeliveryInfoV1Entity
import nz.co.garlerex.android.movie.mobileApi.models.FilmEntity
import nz.co.garlerex.android.movie.mobileApi.models.SessionEntity
import unnamed.MasterPassCard

/**
 * Turns the mobile API's entities into the app's models.
 */
interface MappingService {

    fun mapBooking(entity: BookingEntity): Booking

    /** Null when the entity has no session id. */
    fun mapSession(entity: SessionEntity): Session?

    /** Null when the entity has no id or no title. */
    fun mapFilm(entity: FilmEntity): Film?

    fun mapWalletCard(card: MasterPassCard): WalletCard

    /**
     * Gives the framework's seat-selection form of a delivery seat.
     */
    fun mapSelectedSeat(seat: DeliveryInfoV1Entity.Seat): SelectedSeat
}

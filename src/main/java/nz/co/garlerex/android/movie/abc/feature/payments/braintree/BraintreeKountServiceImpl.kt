/*
 * Builds the list of key/value custom fields sent with a payment from the current order, the
 * logged-in member and the approved partial payments. generateBraintreeCustomFields fetches the
 * order's film, session and cinema in parallel through three private helpers. Each helper turns a
 * missing id, a food-and-drink order or a failed lookup into Optional.None rather than an error.
 * The three results are zipped into a Triple, and then each requested field is mapped to a string.
 * Fields that resolve to null are dropped, so the output keeps request order but can be shorter
 * than the input.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.braintree

import com.google.inject.Inject
import io.reactivex.Single
import io.reactivex.functions.Function3
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.data.SessionData
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.payments.models.GiftCardPartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionType
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import nz.co.garlerex.android.movie.abc.utils.get
import unnamed.LoyaltyMember
import timber.log.Timber

/**
 * Order ids and flags are read from orderState when generateBraintreeCustomFields is called, not
 * when its Single is subscribed.
 */
class BraintreeKountServiceImpl @Inject constructor(
    internal val orderState: OrderState,
    private val filmRepository: FilmRepository,
    private val sessionData: SessionData,
    private val cinemaService: CinemaService
) : BraintreeKountService {

    companion object {
        /**
         * String forms used for yes/no fields; these match Boolean.toString, which the
         * points-payment field uses directly.
         */
        private const val FALSE_VALUE = "false"
        private const val TRUE_VALUE = "true"
    }

    /**
     * A null or empty id yields None without calling the service. Service errors also become None,
     * so a failed cinema lookup leaves only CinemaName empty and does not fail the whole zip.
     */
    private fun getCinema(cinemaId: String?): Single<Optional<Cinema>> = Single.defer<Optional<Cinema>> {
        cinemaId.isNullOrEmpty().takeIf { it == true }
                ?.let { Single.just(Optional.None) }
                ?: cinemaService
                        .getCinemaForId(cinemaId ?: "")
                        .map { it.asOptional() }
                        .onErrorReturn { Optional.None }
    }

    /**
     * Treats a null id as empty, so null, "" and any food-and-drink order all skip the repository.
     * For example, filmId "" gives None.
     */
    private fun getFilm(filmId: String?, isFoodAndDrink: Boolean): Single<Optional<Film>> = Single.defer<Optional<Film>> {
        (filmId?.isNullOrEmpty() ?: true || isFoodAndDrink)
                .takeIf { it }
                ?.let { Single.just(Optional.None) }
                ?: filmRepository
                .getFilmById(filmId ?: "")
                .map { it.asOptional() }
                .onErrorReturn { Optional.None }
    }

    /**
     * The session lookup is synchronous on sessionData. It has no onErrorReturn, so an exception
     * thrown inside create reaches the zip as an error. Each ?.let branch returns Unit, which is
     * non-null, so once a branch emits None the elvis chain stops and no second onSuccess happens.
     */
    private fun getSession(sessionId: String?, isFoodAndDrink: Boolean): Single<Optional<Session>> = Single.create<Optional<Session>> { emitter ->
        sessionId.isNullOrEmpty().takeIf { it == true }
                ?.let { emitter.onSuccess(Optional.None) }
                ?: isFoodAndDrink
                        .takeIf { it }
                        ?.let { emitter.onSuccess(Optional.None) }
                ?: emitter.onSuccess(sessionData.getSessionForId(sessionId ?: "").asOptional())
    }

    /**
     * zip emits only after all three lookups succeed. doOnError only logs, and the error still
     * reaches the subscriber.
     */
    override fun generateBraintreeCustomFields(customerFields: List<BrainTreeCustomerField>, loggedMember: LoyaltyMember?, approvedPartialPayments: Collection<PartialPayment>): Single<List<BraintreeKountService.ResultCustomerField>> = Single
            .zip(
                    getFilm(orderState.filmId, orderState.isFoodAndDrinkFlow),
                    getSession(orderState.indexingSessionId, orderState.isFoodAndDrinkFlow),
                    getCinema(orderState.cinemaId),
                    Function3 { film: Optional<Film>, session: Optional<Session>, cinema: Optional<Cinema> -> Triple(film, session, cinema) }
            )
            .doOnError { Timber.d(it) }
            .map {
                // A field's value is null when its source is absent, and an empty member level
                // name counts as absent too. Both cases drop the field.
                val (filmOption, sessionOption, cinemaOption) = it
                // Fields without a value are left out of the result.
                customerFields.mapNotNull { field ->
                    when (field) {

                        is BrainTreeCustomerField.MovieName -> filmOption.get()?.title

                        is BrainTreeCustomerField.Genre -> filmOption.get()?.genreName

                        is BrainTreeCustomerField.SessionStartTime -> sessionOption.get()?.let {
                            // Each SessionStartTime field carries its own date format, so two
                            // requests can format the same showtime differently.
                            field.dateFormat.format(it.showtime.toDate())
                        }

                        is BrainTreeCustomerField.HasAttributes -> {
                            val attributes: Array<String> = sessionOption.get()?.attributeShortNames?.toTypedArray() ?: emptyArray()
                            // With no session the field is omitted, not sent as "false". The check
                            // is an exact string match: attribute short names ["3D"] with
                            // field.attribute "3D" give "true", while "3d" gives "false".
                            when {
                                sessionOption.get() == null -> null
                                attributes.any { it == field.attribute } -> TRUE_VALUE
                                else -> FALSE_VALUE
                            }.exhaustive
                        }

                        is BrainTreeCustomerField.IsLoggedInMember -> if (loggedMember == null) FALSE_VALUE else TRUE_VALUE

                        is BrainTreeCustomerField.MemberLoyaltyClub -> loggedMember?.clubName

                        is BrainTreeCustomerField.MemberLoyaltyLevel -> loggedMember?.memberLevelName?.takeUnless { it.isEmpty() }

                        is BrainTreeCustomerField.HasVoucher -> when {
                            // With no selected tickets the field is omitted. With any voucher
                            // ticket it is "true", and with only non-voucher tickets it is
                            // "false".
                            orderState.selectedTickets.isEmpty() -> null
                            orderState.selectedTickets.any {
                                it.type.isVoucher()
                            } -> TRUE_VALUE
                            else -> FALSE_VALUE
                        }.exhaustive

                        is BrainTreeCustomerField.UseQantasPointsPayment -> approvedPartialPayments.any { it.type == PaymentOptionType.QANTAS_POINTS }.toString()

                        is BrainTreeCustomerField.FirstGiftcardNumber -> approvedPartialPayments
                                .mapNotNull { it as? GiftCardPartialPayment }
                                .firstOrNull()
                                ?.GiftCardNumber

                        is BrainTreeCustomerField.CinemaName -> cinemaOption.get()?.name
                    }.exhaustive?.let { BraintreeKountService.ResultCustomerField(field.serverKey, it) }
                }
            }
}

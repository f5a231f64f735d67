/*
 * Drives the ticket selection screen by merging the selected tickets, the ticket type list,
 * per-type validation results, the film, the cinema and the voucher form state into one
 * TicketListViewResult stream. User actions change the shared OrderState through
 * TicketValidationService, VoucherService and ThirdPartyService. Results reach the view through
 * subjects: nextButtonStatus follows whether the selection may continue, errors carries
 * user-facing messages and navigation carries destinations. The seat-first flag on the order state
 * chooses the save path, the timer mode and how validation runs. Asynchronous work is collected in
 * one CompositeDisposable, which is released in onCleared.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackTeaserTicketSignIn
import nz.co.garlerex.android.movie.abc.analytics.trackTicketsSignIn
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.appservice.TicketingService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VoucherSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.seatfirstflow.SeatFirstOrderService
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.CannotOrderDiscountException
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyService
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherDuplicateException
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherGeneralException
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherMaxRedemptionsExceededException
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherNotValidException
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherPinIncorrectException
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherPinRequiredException
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherService
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherTicketData
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VouchersDisallowedException
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultState
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import nz.co.garlerex.android.movie.abc.utils.removeTicketsWithBarcode
import nz.co.garlerex.android.movie.abc.utils.totalNumberOfSelectedTickets
import nz.co.garlerex.android.movie.mobileApi.models.GeneralConnectionError
import timber.log.Timber

/**
 * Only these invalid results produce a message when a ticket is added or a third-party ticket is
 * requested; any other invalid result, such as a max-count result, passes silently on those paths.
 */
val validationErrorsToShow: List<TicketValidationResult.Invalid> =
    listOf(
        TicketValidationResult.Invalid.InsufficientPoints,
        TicketValidationResult.Invalid.NotAvailable,
        TicketValidationResult.Invalid.DiscountLimitReached
    )

/**
 * cinemaService and filmRepository are plain constructor parameters rather than properties because
 * they are read only in the init block, to build the film and cinema sources.
 */
class TicketListViewModelImpl @Inject constructor(
        override val analyticsService: IAnalyticsService,
        private val ticketTypeService: TicketTypeService,
        private val orderState: OrderState,
        private val stringResources: StringResources,
        private val loyaltyService: LoyaltyService,
        private val ticketValidationService: TicketValidationService,
        private val ticketingService: TicketingService,
        private val thirdPartyService: ThirdPartyService,
        private val voucherSettings: VoucherSettings,
        private val voucherService: VoucherService,
        private val loyaltySettings: LoyaltySettings,
        private val seatFirstOrderService: SeatFirstOrderService,
        private val orderStateService: OrderStateService,
        private val ticketListViewDataBuilder: TicketListViewDataBuilder,
        private val concessionsService: ConcessionsService,
        cinemaService: CinemaService,
        filmRepository: FilmRepository
) : ViewModel(),
        TicketListViewModel {

    // Set by requestLogin for a ticket type that is not a third-party member ticket; after
    // sign-in, the next ticket list emission that has data adds one ticket of this type and then
    // clears the field.
    private var preLoginTicketTypeToIncrement: TicketType? = null
    // Rebuilt on every ticket list emission that carries data; updateTicketListUi reads it to
    // compute validation, and a failed or loading emission leaves the previous list in place.
    private var ticketTypes = listOf<TicketType>()
    // Login state captured at construction; initialise compares it with the current state to
    // detect a sign-in that happened since, then sets it to true so the clearing runs only once.
    private var isLoggedIn: Boolean = loyaltyService.isMemberLoggedIn

    // Holds every subscription started by an action so that onCleared can cancel them together.
    private val disposables = CompositeDisposable()

    // Ticks after every validation recompute so the view can refresh its totals.
    override val updateTotal = PublishSubject.create<Unit>()
    override val navigation = PublishSubject.create<TicketListDestination>()
    // Starts DISABLED and, as a BehaviorSubject, hands its current state to late subscribers such
    // as loginButtonVisibility.
    override val nextButtonStatus: BehaviorSubject<TicketContinueButtonStatus> =
            BehaviorSubject.createDefault<TicketContinueButtonStatus>(TicketContinueButtonStatus.DISABLED)
    override val errors = PublishSubject.create<String>()
    // Fixed at construction: seat-first orders start the order timer, and every other order
    // resumes it.
    override val orderTimerUpdateType = if (orderState.isSeatFirstOrdering)
        OrderTimerUpdateType.START else OrderTimerUpdateType.RESUME
    override val loading = BehaviorSubject.createDefault<Boolean>(false)

    // Latest validation result per key, pushed by updateTicketListUi and read as one of the
    // combineLatest sources.
    private val ticketValidationResultsSubject =
            BehaviorSubject.createDefault<Map<String, TicketValidationResult>>(
                    emptyMap()
            )

    // Current voucher form; the four arguments are barcode, pin, isLoading and focusRequest, so
    // the form starts empty, idle and without focus.
    private val voucherFormDataSubject =
            BehaviorSubject.createDefault<VoucherFormData>(
                    VoucherFormData("", null, false, null)
            )

    override val loginButtonVisibility: Observable<Boolean>
    override val ticketData: Observable<TicketListViewResult>

    init {
        // Re-evaluated only when the button status emits: the login button is hidden while saving
        // and otherwise shown when loyalty is enabled and no member is signed in.
        loginButtonVisibility = nextButtonStatus.map {
            when (it) {
                TicketContinueButtonStatus.DISABLED, TicketContinueButtonStatus.ENABLED ->
                    loyaltySettings.loyaltyEnabled && !loyaltyService.isMemberLoggedIn
                TicketContinueButtonStatus.LOADING -> false
            }
        }

        // Side effects run on every emission, before combineLatest sees it, so the cached
        // ticketTypes are current when the combiner runs.
        val ticketTypesObservable = ticketTypeService
                .ticketList
                .doOnNext {
                    if (it.data != null) {
                        // Types the service cannot resolve from code, recognition id and discount
                        // code are dropped from the cache.
                        ticketTypes = it.data!!.mapNotNull {
                            val discountCode = it.discount?.code
                            ticketTypeService.getTicketTypeById(it.ticketTypeCode, it.loyaltyRecognitionId, discountCode)
                        }

                        // The pending ticket is added only when it has a code, types have loaded
                        // and a member is now signed in; otherwise it stays pending for a later
                        // emission.
                        preLoginTicketTypeToIncrement?.let {
                            // adding ticket to order after sign in
                            if (!it.ticketTypeCode.isNullOrEmpty() && ticketTypes.isNotEmpty() && loyaltyService.isMemberLoggedIn) {
                                preLoginTicketTypeToIncrement?.let {
                                    addTicketToOrder(it.ticketTypeCode, it.loyaltyRecognitionId, null)
                                }
                                // Cleared so that later refreshes of the list do not add the same
                                // ticket again.
                                preLoginTicketTypeToIncrement = null
                            }
                        }
                    }
                }

        // On each change of selected tickets this sets the continue button. With seat-first
        // ordering it enables only when the ticket count equals the number of selected seats, with
        // missing seats counted as 0: for example, 2 seats with 2 tickets gives ENABLED, and 2
        // seats with 1 ticket gives DISABLED. In other cases any selected ticket enables it.
        val ticketsValidObservable = orderState.selectedTicketsObservable.doOnNext { tickets ->
            val enabled = if (orderState.isSeatFirstOrdering) {
                (orderState.totalNumberOfSelectedTickets()
                        == orderState.selectedSeats.selectedSeats?.size ?: 0)
            } else {
                tickets.isNotEmpty()
            }

            if (enabled) {
                nextButtonStatus.onNext(TicketContinueButtonStatus.ENABLED)
            } else {
                nextButtonStatus.onNext(TicketContinueButtonStatus.DISABLED)
            }
        }

        // Film and cinema are each loaded once from the ids on the order state and join
        // combineLatest as observables.
        val filmInfoObservable = filmRepository.getFilmById(orderState.filmId).toObservable()
        val cinemaObservable = cinemaService.getCinemaForId(orderState.cinemaId).toObservable()

        // combineLatest emits only after all six sources have emitted at least once, then again on
        // any change, rebuilding the whole page result each time.
        ticketData = Observable.combineLatest<List<Ticket>, ResultData<List<NewTicketType>?>,
                Map<String, TicketValidationResult>, Film, Cinema, VoucherFormData, TicketListViewResult>(
                ticketsValidObservable,
                ticketTypesObservable,
                // the combiner pushes new results into this subject, so only changed results pass
                ticketValidationResultsSubject.distinctUntilChanged(),
                filmInfoObservable,
                cinemaObservable,
                voucherFormDataSubject,
                { selectedTickets, ticketsResult, ticketValidationResults, film,
                    cinema, voucherFormDataResult ->
                    when (val state: ResultState = ticketsResult.component1()) {
                        // A successful load recomputes validation and pushes it into a source of
                        // this same combineLatest; the distinctUntilChanged on that source drops
                        // an equal map, so the pass ends instead of looping.
                        ResultStateSuccess -> {
                            updateTicketListUi(this@TicketListViewModelImpl.ticketTypes)
                            val ticketTypeList: List<NewTicketType>? =
                                    ticketsResult.component2()
                            // A success that carries no ticket type list is still shown as the
                            // error page.
                            if (ticketTypeList == null) {
                                TicketListViewResult(
                                        status = TicketListPageStatus.ERROR,
                                        ticketData = ticketListViewDataBuilder.createErrorViewData(film)
                                )
                            } else {
                                TicketListViewResult(
                                        status = TicketListPageStatus.SUCCESS,
                                        ticketData = ticketListViewDataBuilder.createTicketViewData(
                                                selectedTickets,
                                                ticketTypeList,
                                                ticketValidationResults,
                                                film,
                                                cinema,
                                                voucherFormDataResult
                                        )
                                )
                            }
                        }
                        is ResultStateError -> TicketListViewResult(
                                status = TicketListPageStatus.ERROR,
                                ticketData = ticketListViewDataBuilder.createErrorViewData(film)
                        )
                        // Loading and idle states produce a result with no view data.
                        ResultStateLoading,
                        ResultStateIdle ->
                            TicketListViewResult(status = TicketListPageStatus.LOADING)
                    }
                })
                .startWith(TicketListViewResult(status = TicketListPageStatus.LOADING))
                .onErrorReturn { TicketListViewResult(status = TicketListPageStatus.ERROR) }
    }

    // The refresh runs on every call, and its result arrives through ticketTypesObservable.
    override fun initialise() {
        ticketTypeService.refresh()

        // On a sign-in since construction, tickets chosen as a guest are cleared and the voucher
        // form is reset to its empty state.
        if (loyaltyService.isMemberLoggedIn && !isLoggedIn) {
            isLoggedIn = true
            orderState.clearTickets()
            voucherFormDataSubject.onNext(VoucherFormData("", null, false, null))
        }
    }

    override fun showLoading() {
        loading.onNext(true)
    }

    override fun hideLoading() {
        loading.onNext(false)
    }

    // Resolves the ticket type and asks the validation service to add it; a rejection produces a
    // message only when it is in validationErrorsToShow.
    private fun addTicketToOrder(ticketTypeCode: String?, loyaltyRecognitionId: String?, discountCode: String?) {
        // Without a ticket type code there is no ticket type to find, so nothing is added.
        val ticketType = ticketTypeService.getTicketTypeById(ticketTypeCode ?: return, loyaltyRecognitionId, discountCode)

        ticketType?.let { ticket ->
            val addTicketResult = ticketValidationService.addTicketToOrder(ticket, orderState.isSeatFirstOrdering)
            if (addTicketResult is TicketValidationResult.Invalid &&
                    addTicketResult in validationErrorsToShow) {
                showTicketValidationError(addTicketResult)
            }
        }
    }

    // Each voucher ticket's type code is resolved and paired with its ticket id, and codes that
    // cannot be resolved are skipped. Any invalid result is shown and returns false, and any other
    // result returns true. In both cases validation is recomputed afterwards so the rows reflect
    // the new selection.
    private fun addVoucherToOrder(list: List<VoucherTicketData>, barcode: String, pin: String?): Boolean {
        val listOfTicketTypes = ArrayList<Pair<TicketType, String?>>()
        list.forEach { it ->
            val ticketTypeData = ticketTypeService.getTicketTypeById(it.ticketTypeCode)
            ticketTypeData?.let { item ->
                listOfTicketTypes.add(Pair(item, it.ticketId))
            }
        }
        return when (val addTicketResult = ticketValidationService.addVoucherTicketToOrder(listOfTicketTypes, barcode, pin, orderState.isSeatFirstOrdering)) {
            is TicketValidationResult.Invalid -> {
                showTicketValidationError(addTicketResult)
                false
            }
            else -> { true }
        }.also { updateTicketListUi(ticketTypes) }
    }

    // Runs four steps in order: read the saved cards, validate the member tickets, store the card
    // and add the ticket. A failure at any step skips the rest and sends a message. The loading
    // flag is on from subscription until the chain ends.
    private fun getLimitlessTicket(
            ticketType: TicketType,
            ticketItem: TicketListItemThirdPartyTicket,
            card: String
    ) {
        disposables.add(
                thirdPartyService.getSavedCardNumbers(ticketType.thirdPartyMembershipName).flatMap {
                    // Offset the ticket count by the tickets already on this card
                    // to determine the number of limitless tickets being issued on this card
                    val ticketCount = 1 + orderState.selectedTickets.filter {
                        // Example: if two tickets of this type already use this card, ticketCount
                        // is 3.
                        it.type.isTicketTypeSame(ticketItem.ticketTypeCode,
                                ticketItem.loyaltyRecognitionId) && it.barcode == card
                    }.size

                    thirdPartyService.validateMemberTickets(
                            ticketType,
                            ticketCount,
                            card)
                }.doOnSubscribe {
                    loading.onNext(true)
                }.doAfterTerminate {
                    loading.onNext(false)
                }.flatMapCompletable {
                    // Without a membership name the card cannot be stored, so the chain fails.
                    // IllegalStateException has no message, so the user gets the connection
                    // message.
                    if (!ticketType.thirdPartyMembershipName.isNullOrEmpty()) {
                        thirdPartyService.storeCard(card, ticketType.thirdPartyMembershipName)
                    } else {
                        Completable.error(IllegalStateException())
                    }
                }.subscribeBy(
                        {
                            // An error's own message is shown as it is, and the connection string
                            // is used only when the message is null or empty.
                            val message = it.message
                            if (!message.isNullOrEmpty()) {
                                errors.onNext(message)
                            } else {
                                errors.onNext(stringResources.getString(
                                        R.string.list_empty_check_connection))
                            }

                            Timber.d(it)
                        },
                        {
                            // The ticket is added only after validation and card storage both
                            // complete.
                            ticketValidationService.addThirdPartyTicketToOrder(
                                    ticketType,
                                    card,
                                    orderState.isSeatFirstOrdering)
                        }))
    }

    // Does no validation of its own: saved cards lead to the saved-card picker, and no cards lead
    // to the add-card screen. Errors are only logged, so the view gets no message.
    private fun getNormalThirdPartyTicket(
            tickettype: TicketType,
            ticketItem: TicketListItemThirdPartyTicket
    ) {
        disposables.add(
                thirdPartyService.getSavedCardNumbers(tickettype.thirdPartyMembershipName).subscribeBy(
                        {
                            Timber.d(it)
                        },
                        {
                            if (it.isNotEmpty()) {
                                navigation.onNext(
                                        TicketListThirdPartySavedCardDestination(
                                                ticketItem.ticketName,
                                                ticketItem.ticketTypeCode,
                                                ticketItem.loyaltyRecognitionId,
                                                it.map { card ->
                                                    ThirdPartySavedCardViewData("", card, false)
                                                }
                                        )
                                )
                            } else {
                                navigation.onNext(
                                        TicketListThirdPartyAddCardDestination(
                                                ticketItem.ticketName,
                                                ticketItem.ticketTypeCode,
                                                ticketItem.loyaltyRecognitionId
                                        )
                                )
                            }
                        }))
    }

    // Does nothing when the code is null or when no ticket type matches.
    private fun removeTicketFromOrder(ticketTypeCode: String?, loyaltyRecognitionId: String?, discountCode: String?) {
        val ticketType =
                ticketTypeService.getTicketTypeById(ticketTypeCode ?: return, loyaltyRecognitionId, discountCode)
        ticketType?.let { ticketValidationService.removeTicketFromOrder(it) }
    }

    // Removes tickets whose barcode equals the given card number through the order state's
    // removeTicketsWithBarcode helper.
    override fun removeSubscriptionTicket(cardNumber: String) {
        orderState.removeTicketsWithBarcode(cardNumber, 1)
    }

    // Maps each invalid result to a message on errors; MaxCountForType emits only when item is
    // given, because its message needs the ticket name.
    private fun showTicketValidationError(invalidResult: TicketValidationResult.Invalid, item: TicketListItemTicket? = null) {
        when (invalidResult) {
            is TicketValidationResult.Invalid.MaxTotalCount -> {
                errors.onNext(stringResources.getString(R.string.ticket_selection_maximum_reached))
            }
            is TicketValidationResult.Invalid.MaxCountForType -> {
                item?.let {
                    errors.onNext(stringResources.getString(
                            R.string.ticket_selection_maximum_of_type_reached, it.ticketName))
                }
            }
            is TicketValidationResult.Invalid.DiscountLimitReached -> {
                errors.onNext(stringResources.getString(R.string.ticket_limit_reached))
            }
            is TicketValidationResult.Invalid.InsufficientPoints -> {
                errors.onNext(stringResources.getString(R.string.ticket_selection_not_enough_loyalty_points))
            }
            is TicketValidationResult.Invalid.NotAvailable -> {
                errors.onNext(stringResources.getString(R.string.ticket_selection_not_available))
            }
            is TicketValidationResult.Invalid.MaxCountForAreaCategory -> {
                errors.onNext(stringResources.getString(R.string.ticket_selection_voucher_max_area_category))
            }
        }.exhaustive
    }

    // Recomputes validation for the given types under the current ordering mode, publishes it and
    // ticks updateTotal.
    private fun updateTicketListUi(ticketTypes: List<TicketType>) {
        val ticketListValidationState = ticketValidationService
                .getValidationResultsForTicketTypes(ticketTypes, orderState.isSeatFirstOrdering)

        ticketValidationResultsSubject.onNext(ticketListValidationState)
        updateTotal.onNext(Unit)
    }

    override fun addTicket(ticketItem: TicketListItemTicket) {
        addTicketToOrder(ticketItem.ticketTypeCode, ticketItem.loyaltyRecognitionId, ticketItem.discountCode)
    }

    override fun removeTicket(ticketItem: TicketListItemTicket) {
        removeTicketFromOrder(ticketItem.ticketTypeCode, ticketItem.loyaltyRecognitionId, ticketItem.discountCode)
    }

    // Validates before anything else. A valid subscription ticket with a signed-in member's card
    // goes straight to the limitless path on that card, and any other valid ticket goes to card
    // selection. An invalid result is shown only if it is in validationErrorsToShow.
    override fun requestThirdPartyTicket(ticketItem: TicketListItemThirdPartyTicket) {
        val ticketType = ticketTypeService.getTicketTypeById(ticketItem.ticketTypeCode, ticketItem.loyaltyRecognitionId)
        ticketType?.let { ticketTypeData ->
            when (val ticketValidationResult = ticketValidationService.getValidationResult(ticketTypeData, orderState.isSeatFirstOrdering)) {
                TicketValidationResult.Valid -> {
                    val card = loyaltyService.currentLoyaltyMember?.cardNumber
                    if (ticketTypeData.isSubscriptionTicket && !card.isNullOrEmpty()) {
                        getLimitlessTicket(ticketTypeData, ticketItem, card)
                    } else {
                        getNormalThirdPartyTicket(ticketTypeData, ticketItem)
                    }
                }

                is TicketValidationResult.Invalid -> {
                    if (ticketValidationResult in validationErrorsToShow) {
                        showTicketValidationError(ticketValidationResult)
                    }
                }
            }
        }
    }

    // Skips validation and opens the friend-subscription picker, passing card details looked up by
    // the type's subscription ids.
    override fun requestSubscriptionTicket(ticketItem: TicketListItemSubscriptionTicket) {
        val ticketType = ticketTypeService.getTicketTypeById(ticketItem.ticketTypeCode)
        ticketType?.let { ticketTypeData ->
            val cardsDetail = thirdPartyService.getAllSubscriptionCards(ticketTypeData.subscriptionIds)
            navigation.onNext(TicketListFriendSubscriptionSavedCardDestination(
                    ticketItem.ticketName,
                    ticketItem.ticketTypeCode,
                    cardsDetail))
        }
    }

    // Third-party rows carry no discount, so null is passed as the discount code.
    override fun removeThirdPartyTicket(ticketItem: TicketListItemThirdPartyTicket) {
        removeTicketFromOrder(ticketItem.ticketTypeCode, ticketItem.loyaltyRecognitionId, null)
    }

    // Records which sign-in was tapped, keeps a non-third-party ticket type to add after login,
    // and always navigates to login, even when no type matches.
    override fun requestLogin(ticketTypeCode: String?, loyaltyRecognitionId: String?) {

        if (ticketTypeCode == null) {
            trackTicketsSignIn()
        } else {
            trackTeaserTicketSignIn()

            val ticketType = ticketTypeService.getTicketTypeById(ticketTypeCode, loyaltyRecognitionId)

            ticketType?.let {
                // Only a flag equal to false stores the type, so third-party member tickets are
                // never added automatically after login.
                if (it.isThirdPartyMemberTicket == false) {
                    preLoginTicketTypeToIncrement = ticketType
                }
            }
        }

        navigation.onNext(TicketListLoginDestination)
    }

    // Marks the form as loading while the voucher is validated, and every outcome ends the loading
    // state.
    override fun requestVoucher(barcode: String, pin: String?) {
        voucherFormDataSubject.onNext(VoucherFormData(barcode, pin, isLoading = true, focusRequest = null))

        disposables.add(
                voucherService.validateVoucher(barcode, pin, orderState.isSeatFirstOrdering).subscribeBy(
                    {
                        // Unknown error types fall back to the generic network message.
                        val errorMessage = when (it) {
                            is GeneralConnectionError -> stringResources.getString(R.string.list_empty_check_connection)
                            is VoucherNotValidException -> stringResources.getString(R.string.ticket_selection_voucher_invalid_message)
                            is VoucherPinRequiredException -> stringResources.getString(R.string.ticket_selection_voucher_missing_pin_message)
                            is VoucherPinIncorrectException -> stringResources.getString(R.string.ticket_selection_voucher_invalid_pin_message)
                            is VouchersDisallowedException -> stringResources.getString(R.string.ticket_selection_voucher_disallowed_message)
                            is VoucherDuplicateException -> stringResources.getString(R.string.ticket_selection_voucher_exists_message)
                            is VoucherMaxRedemptionsExceededException -> stringResources.getString(R.string.ticket_selection_voucher_already_redeemed)
                            is VoucherGeneralException -> stringResources.getString(R.string.ticket_selection_voucher_problem_message)
                            else -> stringResources.getString(R.string.message_generic_network_error)
                        }
                        // PIN errors move focus to the PIN field, and every other error moves it
                        // to the barcode field.
                        val focusRequest = when (it) {
                            is VoucherPinRequiredException,
                            is VoucherPinIncorrectException -> VoucherFocusRequest.PIN
                            else -> VoucherFocusRequest.BARCODE
                        }
                        // The entered barcode and PIN are kept so the user can correct them.
                        voucherFormDataSubject.onNext(VoucherFormData(
                                barcode,
                                pin,
                                isLoading = false,
                                focusRequest = focusRequest))
                        errors.onNext(errorMessage)
                    },
                    { list ->
                        val success = addVoucherToOrder(list, barcode, pin)
                        // A voucher that was added clears the form (empty barcode, null PIN); a
                        // rejected one keeps what was typed. Focus goes to the voucher area in
                        // both cases.
                        val newBarcode = if (success) "" else barcode
                        val newPin = if (success) null else pin
                        voucherFormDataSubject.onNext(VoucherFormData(
                                newBarcode,
                                newPin,
                                isLoading = false,
                                focusRequest = VoucherFocusRequest.VOUCHER))
                    }
                )
        )
    }

    // Success needs no handling here, and any failure shows the connection message whatever its
    // cause.
    override fun removeVoucher(ticketId: String) {
        disposables.add(
                voucherService.removeVoucher(ticketId, orderState.isSeatFirstOrdering).subscribeBy(
                    {
                        Timber.d(it)
                        errors.onNext(stringResources.getString(R.string.list_empty_check_connection))
                    },
                    {}))
    }

    // Typing replaces both values and clears the loading state and focus request.
    override fun updateVoucherBarcodeFromInput(barcode: String, pin: String) {
        voucherFormDataSubject.onNext(VoucherFormData(barcode, pin, false, null))
    }

    override fun updateVoucherBarcodeFromScanner(barcode: String) {
        // A scan supplies only a barcode, so the PIN already typed is kept.
        val pin = voucherFormDataSubject.value?.pin
        voucherFormDataSubject.onNext(VoucherFormData(barcode, pin, false, null))

        // Auto-submits with a null PIN only when PINs are not required and the scan produced text;
        // otherwise the user submits by hand.
        if (!voucherSettings.isVoucherPinRequired && barcode.isNotEmpty()) {
            requestVoucher(barcode, null)
        }
    }

    override fun back() {
        // Only a normal order is reset and cancelled when leaving; a seat-first order is kept.
        if (!orderState.isSeatFirstOrdering) {
            orderStateService.resetAndCancelOrder()
        }
    }

    override fun next() {

        // Seat-first orders send concessions first and then set the tickets, and a failure in the
        // first step prevents the second. Other orders add tickets through the ticketing service.
        val saveTickets: Completable = if (orderState.isSeatFirstOrdering) {
            concessionsService.sendConcessions(false).andThen(
                    seatFirstOrderService.setTickets(orderState.selectedTickets))
        } else {
            ticketingService.addTickets()
        }

        // LOADING hides the login button, and the status returns to ENABLED after success or
        // failure.
        nextButtonStatus.onNext(TicketContinueButtonStatus.LOADING)
        disposables.add(saveTickets.doAfterTerminate {
            nextButtonStatus.onNext(TicketContinueButtonStatus.ENABLED)
        }.subscribeBy({
            Timber.e(it)

            // A discount failure gets its own message; any other error shows its own text, or the
            // saving fallback when it has none.
            if (it is CannotOrderDiscountException) {
                errors.onNext(stringResources.getString(R.string.ticket_discount_apply_failed_message))
            } else {
                if (!it.message.isNullOrEmpty()) {
                    errors.onNext(requireNotNull(it.message))
                } else {
                    errors.onNext(stringResources.getString(R.string.ticket_selection_error_saving_tickets))
                }
            }

        }, {
            // Navigation happens only after the tickets are saved.
            navigation.onNext(TicketListContinueDestination)
        }))
    }

    override fun scanBarcode() {
        navigation.onNext(TicketListBarcodeScannerDestination)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any voucher, third-party or save call still running when the view model is
        // destroyed.
        disposables.dispose()
    }
}

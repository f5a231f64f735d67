/*
 * Builds the tab list for the concessions pager from several backend calls and publishes it to the
 * screen through Rx subjects. A full load clears a shared tab cache, then runs suggested deals,
 * discount availability, concession tabs and for-you concessions one after another. Each of these
 * steps adds to or reshapes that cache, while a deals-only load just refreshes the first tab. When
 * a load completes, the cache is emitted on tabItems and loading goes back to false; failures go
 * to errorEvent and to the error presenter. Selling limits for the loaded concessions are pushed
 * into the order's selected concessions during the concession-tab step.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import androidx.lifecycle.ViewModel

import com.google.inject.Inject

import io.reactivex.subjects.PublishSubject

import java.net.HttpURLConnection
import java.util.ArrayList

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.UserSessionProvider
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoginMode
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTabItem
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTabItemMapper
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions
import nz.co.garlerex.android.movie.abc.feature.concessions.TabItemBase
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.IConcessionWithSellingLimits
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealService
import nz.co.garlerex.android.movie.abc.feature.deals.selection.DealTabItem
import nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionsService
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessDateComponent
import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessTimeComponent
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.mergeWith
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.mobileApi.models.ResponseError

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import org.joda.time.DateTime
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ConcessionPagerViewModelImpl @Inject constructor(
    private val orderState: OrderState,
    private val userSessionProvider: UserSessionProvider,
    private val concessionsService: ConcessionsService,
    private val stringResources: StringResources,
    private val dealService: DealService,
    private val errorPresenter: IErrorPresenter,
    private val forYouConcessionsService: ForYouConcessionsService,
    private val concessionTabItemMapper: ConcessionTabItemMapper,
    private val settingsRepository: SettingsRepository,
    private val loyaltyService: LoyaltyService,
    private val businessCalendar: IBusinessCalendar,
    private val loyaltyRepository: LoyaltyRepository
) : ViewModel(), ConcessionPagerViewModel {

    /**
     * Hot stream with no replay: a subscriber sees only errors raised after it subscribes,
     * including UserSessionIdChangedError.
     */
    override val errorEvent = PublishSubject.create<Throwable>()
    /**
     * Starts false and is set true only by loadDealsAndConcessions. Either load sets it back to
     * false when it completes or fails, and loadDeals refuses to run while it is true.
     */
    override val loading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Replays the last emitted list to new subscribers, and it receives tabItemsCache after each
     * successful load.
     */
    override val tabItems = BehaviorSubject.create<ArrayList<TabItemBase<*>>>()

    private val disposables = CompositeDisposable()

    /**
     * Working list that the load steps change in order. Index 0 holds the DealTabItem when there
     * is one, and the concession tabs follow it.
     */
    private val tabItemsCache = ArrayList<TabItemBase<*>>()

    /**
     * Handle of the latest full load, kept so that the next call can remove it from disposables
     * before starting again.
     */
    private var dealsAndConcessionsLoad: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Refreshes only the suggested deals, reusing the concession tabs already in the cache, and
     * emits the whole cache again on success.
     */
    override fun loadDeals() {
        // Skipped while a full load is flagged as running, so the two loads do not edit
        // tabItemsCache at the same time. Unlike the full load, this one does not set loading to
        // true itself.
        if (!loading.value.orFalse()) {
            disposables += loadSuggestedDeals()
                .subscribeBy(
                    onError = {
                        loading.onNext(false)
                        errorEvent.onNext(it)
                        errorPresenter.showError(it.message.takeIf { message -> !message.isNullOrEmpty() }
                            ?: stringResources.getString(R.string.message_generic_network_error))
                    },
                    onComplete = {
                        loading.onNext(false)
                        tabItems.onNext(tabItemsCache)
                    }
                )
        }
    }

    override fun loadDealsAndConcessions() {
        // Unlike loadDeals, this always starts a new load, cancelling one that is running.
        dealsAndConcessionsLoad?.let { disposables.remove(it) }
        // Set before subscribing, so a loadDeals call made during this load is ignored.
        loading.onNext(true)

        disposables += rebuildDisplayItemsFromDataProvider()
            .subscribeBy(
                onError = {
                    loading.onNext(false)
                    errorEvent.onNext(it)
                    errorPresenter.showError(it.message)
                },
                onComplete = {
                    loading.onNext(false)
                    tabItems.onNext(tabItemsCache)
                }
            ).also { dealsAndConcessionsLoad = it }
    }

    /**
     * Restores the order's selected concessions from the given snapshot through
     * SelectedConcessions.copy; the tab list and subjects are left as they are.
     */
    override fun revertToPreviousSelections(previous: SelectedConcessions) {
        orderState.selectedConcessions.copy(previous)
    }

    /**
     * Order matters here. Suggested deals run before the concession tabs so that a deal tab sits
     * at index 0 ahead of them. For-you concessions run last because they decide whether that
     * first deal tab stays, is filled or is created.
     */
    private fun rebuildDisplayItemsFromDataProvider(): Completable {
        // Cleared when the chain is built, not when it is subscribed, so the previous list is
        // emptied at once.
        tabItemsCache.clear()

        // A failed deals request is shown to the user and then treated as completed, so the rest
        // of the chain still loads. A null or empty message falls back to the generic network
        // error text.
        var request = loadSuggestedDeals()
                .onErrorComplete {
                    errorPresenter.showError(it.message.takeIf { message -> !message.isNullOrEmpty() }
                        ?: stringResources.getString(R.string.message_generic_network_error))
                    true
                }

        // An empty ticketing session id counts as no session, so discounts are then fetched for
        // the whole cinema.
        val sessionId = orderState.ticketingSessionId.takeIf { it.isNotEmpty() }

        return if (sessionId == null) {
            request
                    .andThen(loadDiscountsForCinema())
        } else {
            request
                    .andThen(loadDiscountsForSession(sessionId))
        }
                .andThen(loadConcessionTab())
                .andThen(loadForYouConcessions())
    }

    private fun loadDiscountsForSession(sessionId: String): Completable {
        return concessionsService
                .getDiscountAvailabilityForSession(orderState.cinemaId, sessionId)
                .flatMapCompletable { Completable.complete() }
                .onErrorResumeNext {
                    // A 404 means there are no discounts and lets the chain continue. Any other
                    // failure is replaced by a generic error that ends the full load and reaches
                    // errorEvent.
                    if (it is ResponseError && it.statusCode == HttpURLConnection.HTTP_NOT_FOUND)
                        Completable.complete()
                    else Completable.error(Throwable("Error in loadDiscount request"))
                }
    }

    /**
     * Same handling as loadDiscountsForSession, but asks for the cinema's availability without a
     * session.
     */
    private fun loadDiscountsForCinema(): Completable {
        return concessionsService
                .getDiscountAvailabilityForCinema(orderState.cinemaId)
                .flatMapCompletable { Completable.complete() }
                .onErrorResumeNext {
                    if (it is ResponseError && it.statusCode == HttpURLConnection.HTTP_NOT_FOUND)
                        Completable.complete()
                    else Completable.error(Throwable("Error in loadDiscount request"))
                }
    }

    /**
     * The tabs are used only for their side effects on the cache and the selling limits; the
     * stream itself completes with no value.
     */
    private fun loadConcessionTab(): Completable {
        return concessionsService.getConcessionTabsForCinema(orderState.cinemaId, true)
                .flatMapCompletable { tabs ->
                    val tabItems = concessionTabItemMapper.buildTabItems(tabs, orderState)
                    // Appended after any deal tab already at index 0.
                    tabItemsCache.addAll(tabItems)
                    // Runs inside the mapping step, so the selling limits are set before the tabs
                    // are emitted.
                    populateConcessionSellingLimits(tabItems)
                    Completable.complete()
                }
    }

    private fun loadSuggestedDeals(): Completable {
        // Deferred so that the session id and the existing-booking flag are read when the request
        // is subscribed, not when the chain is built.
        return Completable.defer {
            val sessionId = orderState.ticketingSessionId.takeIf { it.isNotEmpty() }

            // No deals are fetched without a ticketing session, or when food and drink are added
            // to an existing booking.
            if (sessionId == null || orderState.isFoodAndDrinkFromExistingBooking) {
                Completable.complete()
            } else {
                dealService.fetchAndMergeUpdatedDealSuggestionsForCurrentOrder()
                        .flatMapCompletable { suggestedDeals ->
                            if (suggestedDeals.isNotEmpty()) {
                                val dealsTab = getDealsTab()
                                dealsTab.items = suggestedDeals

                                // Example: with a cache of [deal tab with for-you items F, tab A,
                                // tab B] and suggestions [d1, d2], a new deal tab holding [d1, d2]
                                // and F replaces the old one, giving [new deal tab, A, B]. An
                                // empty suggestion list leaves the cache as it was.
                                val firstCachedItem = tabItemsCache.getOrNull(0)
                                if (firstCachedItem is DealTabItem) {
                                    dealsTab.forYouConcessionItems = firstCachedItem.forYouConcessionItems
                                    tabItemsCache.removeAt(0)
                                }
                                tabItemsCache.add(0, dealsTab)
                            }

                            Completable.complete()
                        }
            }
        }
    }

    private fun loadForYouConcessions(): Completable {
        val currentSettings = settingsRepository.currentSettings
        // This value and the stored session id below are read when the full chain is built, before
        // any request runs. The check on success therefore catches a session change made at any
        // point during the load.
        val shouldRequireLogin = currentSettings?.loginMode is LoginMode.Enforce

        val existingStoredUserSessionId = userSessionProvider.getStoredUserSessionId()

        return Completable.defer {
            forYouConcessionsService.getForYouConcessions()
                    .doOnSuccess {
                        // If the stored session id changed, and login is either not enforced or
                        // the member is logged in, only the error is emitted and the cache is left
                        // alone.
                        if (existingStoredUserSessionId != userSessionProvider.getStoredUserSessionId() &&
                                (!shouldRequireLogin || loyaltyService.isMemberLoggedIn)) {
                            errorEvent.onNext(UserSessionIdChangedError)
                        }
                        else if (it.isEmpty()) {
                            // An empty result with no ticketing session, or with an existing
                            // booking, drops a leading deal tab if there is one. With a ticketing
                            // session, a deal tab holding suggested deals is kept.
                            if (orderState.ticketingSessionId.isEmpty() ||
                                    orderState.isFoodAndDrinkFromExistingBooking) {
                                if (tabItemsCache.firstOrNull() is DealTabItem) {
                                    tabItemsCache.removeAt(0)
                                }
                            }
                        } else {
                            // A non-empty result goes onto the leading deal tab. If there is none,
                            // one is created at index 0, so for-you items show even without
                            // suggested deals.
                            val foryouConcessions = if (tabItemsCache.firstOrNull() is DealTabItem) {
                                tabItemsCache.firstOrNull() as DealTabItem
                            } else {
                                val dealsTab = getDealsTab()
                                tabItemsCache.add(0, dealsTab)

                                dealsTab
                            }

                            foryouConcessions.forYouConcessionItems = it
                        }
                    }
                    .onErrorReturn {
                        // An error here is not propagated; the for-you concessions are just not shown
                        Timber.e(it)
                        // An authentication failure without enforced login, or a changed user session,
                        // is reported as a changed user session.
                        if (!shouldRequireLogin && it is UserSessionManager.AuthenticationFailedAfterAuthenticationError ||
                                existingStoredUserSessionId != userSessionProvider.getStoredUserSessionId()) {
                            errorEvent.onNext(UserSessionIdChangedError)
                        }
                        emptyList()
                    }
                    .ignoreElement()
        }
    }

    /**
     * Each call makes a fresh tab with the for-you title and no items; callers set its items or
     * for-you items themselves.
     */
    private fun getDealsTab(): DealTabItem {
        val dealsTab = DealTabItem()
        dealsTab.title = stringResources.getString(R.string.for_you_concessions_tab_title)
        return dealsTab
    }

    /**
     * Returns the business date, the time of day and the Joda day of week (1 for Monday to 7 for
     * Sunday) used to check concession availability.
     */
    private fun getDateForConcessionAvailability(): Triple<BusinessDateComponent, BusinessTimeComponent, Int> {
        val sessionToSelect = orderState.selectedSession
        // Without a selected session, availability is checked for the current moment.
        val sessionTime = sessionToSelect?.showtime ?: DateTime.now()
        val date = businessCalendar.startOfBusinessDateComponent(sessionTime)
        // The day of week comes from the start of the business day, not from sessionTime itself.
        val day = businessCalendar.startOfBusinessDay(sessionTime).dayOfWeek
        val time = BusinessTimeComponent.fromDateTime(sessionTime)
        return Triple(date, time, day)
    }

    /**
     * Gathers the limits and time restrictions that apply on the current business date across
     * every concession in the given tabs. Both maps are then handed to the order's selected
     * concessions.
     */
    private fun populateConcessionSellingLimits(concessionTabItems: List<ConcessionTabItem>) {
        val selectedConcessions = orderState.selectedConcessions
        val concessionItemsWithLimits = mutableMapOf<String, Int>()
        val concessionItemsWithTimeRestrictions = mutableMapOf<String, String>()

        val (thisBusinessDate, thisBusinessTime, day) = getDateForConcessionAvailability()
        val startTimeOfBusinessDay = businessCalendar.startTimeOfBusinessDay()

        // Flattens the tabs to their concession items, so a concession shown in several tabs is
        // visited once per tab.
        val concessionItems = concessionTabItems.flatMap { it.items.map { it.concessionItem } }
        concessionItems.forEach {
            // Precondition: each concession item must implement IConcessionWithSellingLimits, or
            // this cast throws and fails the load.
            val item = it as IConcessionWithSellingLimits
            concessionItemsWithLimits.mergeWith(
                item.itemsWithSellingLimits(thisBusinessDate)
            )
            concessionItemsWithTimeRestrictions.mergeWith(
                item.itemsWithSellingTimeRestriction(
                    thisBusinessDate,
                    day,
                    thisBusinessTime,
                    startTimeOfBusinessDay,
                    stringResources
                )
            )
        }
        // Called once per concession-tab load with the merged maps.
        selectedConcessions.setInitialSellingLimits(concessionItemsWithLimits, concessionItemsWithTimeRestrictions)
    }

    // Emitted when the stored user session changed while the for-you concessions were loading
    object UserSessionIdChangedError : Throwable()
}

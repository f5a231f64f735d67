/*
 * Drives a concession detail screen by loading the concession item and the current cinema, then
 * building or reusing a Selection that header, row and footer view models are bound to. configure
 * runs once, and on success sets concession, cinema and selection before calling header, footer,
 * total, rows, selling limits and availability setup in that order. Row events from the quantity
 * stepper, comment field and ingredients tap change the selection, then recompute the total, the
 * commit button state and the sold-out or time-restricted markers. Committing writes the selection
 * into SelectedConcessions, posts a finish event carrying a snapshot taken before that write, and
 * emits commitSucceededEvent. Subclasses supply createSelection and updateSelectionTotal and may
 * override how rows are populated.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.details

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.google.inject.Inject
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.subjects.PublishSubject
import kotlin.math.max
import kotlin.math.min
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionEditRequest
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItem
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemType
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionPopupDidFinishEvent
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions
import nz.co.garlerex.android.movie.abc.feature.concessions.base.ConcessionFooterViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionFooterViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal
import nz.co.garlerex.android.movie.abc.feature.header.BaseHeaderViewModel
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.feature.selection.DetailRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.EditIngredientsRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.EditIngredientsRowViewModelImpl
import nz.co.garlerex.android.movie.abc.feature.selection.ICheckBoxSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowUnavailableViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.IRadioSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.ITextEntryRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.ListHeadingRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.QuantityStepperSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.SectionHeadingRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.TextEntryRowViewModel
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.ui.utils.formatPriceLabel
import nz.co.garlerex.android.movie.abc.ui.utils.getMaxItemsString
import nz.co.garlerex.android.movie.abc.ui.utils.getPromotionText
import nz.co.garlerex.android.movie.abc.feature.concessions.buildSmartModifierDetails
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import nz.co.garlerex.android.movie.abc.utils.MemberBalanceUtils
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.movie.abc.utils.mergeWith
import nz.co.garlerex.android.movie.abc.utils.toRx
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.Subject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Single
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable

/**
 * Base implementation for view models of the concession detail screens.
 */
abstract class ConcessionDetailViewModel<S : Selection>
/**
 * All dependencies are injected; bus is private and used only by proceed to post the finish event.
 */
@Inject constructor(
    val orderState: OrderState,
    val concessionsService: ConcessionsService,
    val cinemaService: CinemaService,
    val selectedConcessions: SelectedConcessions,
    val stringResources: StringResources,
    val currencyDisplayFormatting: CurrencyDisplayFormatter,
    val cdnUrlFactory: CdnUrlHelper,
    val loyaltyService: LoyaltyService,
    val numberFormatHelper: NumberFormatHelper,
    private val bus: BusInterface
) : ViewModel(), IConcessionDetailViewModel {

    /**
     * Maps an item type to the matching view model interface through ViewModelProviders, so the
     * instance is scoped to the fragment. PACKAGE and PACKAGE_SIMPLE share one interface. The
     * interface class is passed as the key to ViewModelUtils.viewModelFactory, and any failure is
     * logged and rethrown as a RuntimeException naming that interface.
     */
    companion object Factory {
        fun provide(fragment: Fragment, itemType: ConcessionItemType): IConcessionDetailViewModel = when (itemType) {
            ConcessionItemType.NORMAL -> try {
                ViewModelProviders.of(fragment, ViewModelUtils.viewModelFactory)
                    .get(INormalConcessionDetailView::class.java as Class<ViewModel>) as INormalConcessionDetailView
            } catch (ex: Exception) {
                Timber.e(ex)
                throw RuntimeException("Can not instantiate view model: ${INormalConcessionDetailView::class.java.canonicalName}")
            }
            ConcessionItemType.PARENT -> try {
                ViewModelProviders.of(fragment, ViewModelUtils.viewModelFactory)
                    .get(IParentConcessionDetailViewModel::class.java as Class<ViewModel>) as IParentConcessionDetailViewModel
            } catch (ex: Exception) {
                Timber.e(ex)
                throw RuntimeException("Can not instantiate view model: ${IParentConcessionDetailViewModel::class.java.canonicalName}")
            }
            ConcessionItemType.PACKAGE, ConcessionItemType.PACKAGE_SIMPLE -> try {
                ViewModelProviders.of(fragment, ViewModelUtils.viewModelFactory)
                    .get(IPackageConcessionDetailViewModel::class.java as Class<ViewModel>) as IPackageConcessionDetailViewModel
            } catch (ex: Exception) {
                Timber.e(ex)
                throw RuntimeException("Can not instantiate view model: ${IPackageConcessionDetailViewModel::class.java.canonicalName}")
            }
            ConcessionItemType.MODIFIER -> try {
                ViewModelProviders.of(fragment, ViewModelUtils.viewModelFactory)
                    .get(IModifierConcessionDetailViewModel::class.java as Class<ViewModel>) as IModifierConcessionDetailViewModel
            } catch (ex: Exception) {
                Timber.e(ex)
                throw RuntimeException("Can not instantiate view model: ${IModifierConcessionDetailViewModel::class.java.canonicalName}")
            }
        }.exhaustive
    }

    /**
     * Assigned only in the success branch of configure, so reading it before the load finishes
     * throws UninitializedPropertyAccessException.
     */
    lateinit var concession: PurchasableConcession
    /**
     * Holds either the selection already stored in SelectedConcessions for editParams.selectionId
     * or a fresh one from createSelection.
     */
    open lateinit var selection: S
    /**
     * Stays null when the cinema list has no entry whose id matches the order's cinema; it is
     * passed as is to formatCurrencyForCinema.
     */
    var cinema: Cinema? = null
    /**
     * Also acts as the run-once guard for configure: a non-null value means configuration has
     * already started.
     */
    var editParams: ConcessionEditRequest? = null
    /**
     * Quantity captured when the header row is built; it seeds the stepper and offsets the deal
     * maximum and max-items text in edit mode.
     */
    private var startQty: Int = 0

    override val headerModel: BaseHeaderViewModel = BaseHeaderViewModel()
    override val rowModels: ObservableArrayList<DetailRowViewModel> = ObservableArrayList()

    override val footerModel: IConcessionFooterViewModel =
        ConcessionFooterViewModel(stringResources)

    /**
     * PublishSubject, so a subscriber only receives commits made after it subscribes.
     */
    override val commitSucceededEvent: Subject<Selection> = PublishSubject.create()
    /**
     * Emits the current smart modifiers, the concession id and the cinema id when the
     * edit-ingredients row is tapped.
     */
    override val editIngredientsEvent: Subject<Triple<List<SelectedSmartModifier>, String, String>> =
        PublishSubject.create()

    override val loading = ObservableBoolean(false)

    /**
     * A var because disposeHandlers replaces it; a disposed CompositeDisposable would immediately
     * dispose anything added to it later.
     */
    var rowEventHandlers = CompositeDisposable()
    /**
     * Holds subscriptions meant to last as long as the view model: the load, the commit button and
     * the ingredients tap.
     */
    val disposables = CompositeDisposable()

    /**
     * Item id to restriction message, copied from SelectedConcessions in initSellingLimits.
     */
    private var itemsWithTimeRestriction: MutableMap<String, String> =
        mutableMapOf()
    /**
     * Item id to the quantity still purchasable; an entry of 0 marks the item sold out, and a
     * missing entry means no limit applies.
     */
    private var remainingQuantityLimit: MutableMap<String, Int> =
        mutableMapOf()

    // region lifecycle

    public override fun onCleared() {
        super.onCleared()
        // clear disposes the held subscriptions but leaves the container usable.
        disposables.clear()
    }

    private fun disposeHandlers() {
        // Disposes every row subscription and swaps in a new container so newly built rows can
        // register handlers.
        rowEventHandlers.dispose()
        rowEventHandlers = CompositeDisposable()
    }

    // endregion

    // region configuration

    /**
     * Configures this viewmodel to display details for a given selection.
     */
    override fun configure(editParams: ConcessionEditRequest) {
        // A second call is ignored, for example when the same view model is configured again after
        // the fragment is recreated.
        if (this.editParams != null) {
            return
        }
        this.editParams = editParams
        // Stays true until the combined load ends, whether it succeeds, fails or is disposed.
        loading.set(true)

        val cinemaId = orderState.getCinemaId()

        val concessionsSource = concessionsService.getConcessionItemById(cinemaId, editParams.itemId)
        val cinemaSource = cinemaService.getCinemasSingle(true)

        // zip waits for both sources and fails as soon as either one fails, so the success branch
        // always has the concession together with the cinema lookup result.
        val zippedSource = Single.zip(
            concessionsSource,
            cinemaSource,
            BiFunction { concession: PurchasableConcession, cinemas: List<Cinema> ->
                Pair(
                    concession,
                    cinemas.firstOrNull { it.id == cinemaId }
                )
            }
        )

        // SingleDoFinally resets the loading flag on success, error and disposal alike.
        SingleDoFinally(zippedSource) {
                loading.set(false)
            }.subscribeBy(
            {
                Timber.d(it)
                // Shows the throwable's message, falling back to the generic network error string
                // when that message is null or empty.
                Injection.getInjector().getInstance(IErrorPresenter::class.java).showError(it.message.takeIf { message -> !message.isNullOrEmpty() }
                    ?: stringResources.getString(R.string.message_generic_network_error))
            }
        ) { data ->
            concession = data.first
            cinema = data.second
            // The cast is unchecked because S is erased, so a stored selection is used as this
            // subclass's selection type without a runtime check.
            @Suppress("UNCHECKED_CAST")
            val existingSelection = (if (editParams.selectionId != null) {
                selectedConcessions.getSelection(editParams.selectionId)
            } else {
                null
            }) as S?
            selection = existingSelection ?: createSelection(concession)
            // The deal is applied to both reused and new selections before any total or row is
            // computed.
            selection.applyDeal(editParams.concessionDeal)

            // Order matters: updateSelectionTotal and the rows read the selection,
            // initSellingLimits fills the limit maps and smart modifiers, and
            // updateStatusForAvailability reads all of them, so it runs last.
            setupHeader()
            setupBottomBar()

            updateSelectionTotal()
            populateRowModels()
            initSellingLimits()
            updateStatusForAvailability()

            // Delivery rows are appended after the availability pass, at the end of the row list.
            if (isItemEligibleForDelivery()) {
                forceFirstSeatSelection()
                appendDeliveryCommentRows()
            }
        }.apply { disposables.add(this) }
    }

    /**
     * Clears any earlier seats, then picks the delivery seat with the smallest SeatLabel; if there
     * are no delivery seats, deliverySeats stays null.
     */
    private fun forceFirstSeatSelection() {
        selection.deliverySeats = null
        val seat = orderState.getSelectedSeats().seatsForDelivery
            ?.sortedBy { it.SeatLabel }
            ?.firstOrNull()

        if (seat != null) {
            selection.deliverySeats = hashSetOf(seat)
        }
    }

    private fun appendDeliveryCommentRows() {
        val header = SectionHeadingRowViewModel()
        header.title.set(stringResources.getString(R.string.concession_details_special_instructions))
        header.showDivider.set(false)
        rowModels.add(header)

        val comments = TextEntryRowViewModel()
        comments.placeholderText.set(stringResources.getString(R.string.concession_details_item_comment_placeholder))
        comments.textFieldValue.set(selection.comment)
        // The comment field is capped at 200 characters.
        comments.characterLimit.set(200)
        // Registered in rowEventHandlers, so the subscription is dropped when the rows are
        // rebuilt.
        rowEventHandlers.add(
            comments.textFieldValue.toRx(comments)
                .subscribe { didUpdateComment(it) }
        )

        rowModels.add(comments)
    }

    private fun isItemEligibleForDelivery(): Boolean {
        return orderState.isOrderDeliverable() &&
            selection.concession.isAvailableForInSeatDelivery
    }

    /**
     * Copies the shared limit and time-restriction maps so this screen can adjust them locally
     * without changing SelectedConcessions.
     */
    private fun initSellingLimits() {
        remainingQuantityLimit = selectedConcessions.remainingQuantityWithLimit.toMutableMap()
        itemsWithTimeRestriction = selectedConcessions.concessionTimeRestrictions.toMutableMap()

        // A null editParams gives false here, so it is handled as edit mode.
        val isAddMode = editParams?.isAddMode.orFalse()
        if (!isAddMode) {
            // In edit mode, the selection's own limited quantities are added back onto the
            // remaining figures; for example, a remaining value of 2 with 3 already in this
            // selection gives 5 for this screen.
            val selectedWithLimitedQuantity =
                selection.selectedItemsWithSellingLimits(selection.quantity)

            val availableForPurchaseRemaining =
                remainingQuantityLimit.map { it.key }.toSet() // item ids of concessions with a selling limit
            // Only ids that already have a limit entry are merged, so items without a limit don't
            // gain an entry and stay unlimited.
            val filteredSelectedWithLimitedQuantity = selectedWithLimitedQuantity
                .filterKeys { key ->
                    availableForPurchaseRemaining.contains(key)
                } // concessions available from selected quantities

            remainingQuantityLimit.mergeWith(filteredSelectedWithLimitedQuantity) { a, b ->
                a.orZero() + b.orZero()
            }

            // Keeps the existing choice for each modifier id, creates a default for modifiers not
            // yet chosen, and drops entries the concession no longer lists.
            val alreadySetUpFromSelectionSmartModifiers =
                selection.smartModifiers.associateBy { it.itemId }

            selection.smartModifiers = selection.concession.smartModifiers.map { smartModifier ->
                alreadySetUpFromSelectionSmartModifiers[smartModifier.modifierId] ?: SelectedSmartModifier(
                    itemId = smartModifier.modifierId
                )
            }
        } else {
            // Add mode starts every smart modifier from a fresh default, discarding any earlier
            // state on the selection.
            selection.smartModifiers = concession.smartModifiers.map { smartModifier ->
                SelectedSmartModifier(itemId = smartModifier.modifierId)
            }
        }
    }

    // endregion

    // region population

    /**
     * Initialises this viewmodel using the current [selection].
     */
    open fun populateRowModels() {
        // Rows and their handlers are removed before rebuilding, so old rows can't keep changing
        // the selection.
        rowModels.clear()
        disposeHandlers()
        appendHeaderModelToRowModelsList()
        // Subclasses can hide the main stepper by overriding shouldShowParentItemQuantityStepper.
        if (shouldShowParentItemQuantityStepper) {
            appendMainItemQuantityModelToRowModelsList()
        }
        tryAppendEditIngredientsRow()
    }

    /**
     * @return True if we can use points without first prompting what to do with the points.
     */
    private fun canUseRecognitionWithoutPrompt() : Boolean {
        // if has free item available, pre-select 'use points'
        return freeRedeemQuantity > 0
    }

    /**
     * Called only when no stored selection exists for the edit request.
     */
    abstract fun createSelection(concession: PurchasableConcession): S

    open val shouldShowParentItemQuantityStepper: Boolean
        get() = true

    open fun appendHeaderModelToRowModelsList() {
        val concession = selection.concession
        // startQty is set here, so this must run before appendMainItemQuantityModelToRowModelsList
        // reads it.
        startQty = selection.quantity

        // A price is shown only when there are no alternate items, or when the item is a
        // ConcessionItem whose children all share a price; otherwise the detail is null.
        val formattedQuantityPrice: CharSequence? =
            if (!concession.hasAlternateItems || (concession is ConcessionItem && concession.isChildrenHaveSamePrice)) {
                concession.formatPriceLabel(
                    stringResources, currencyDisplayFormatting, orderState.getCinemaId(),
                    editParams?.concessionDeal
                )
            } else {
                null
            }

        val header = ListHeadingRowViewModel(concession)
        header.title.set(concession.description)
        header.primaryDetail.set(formattedQuantityPrice)
        // The max-items text subtracts nothing in add mode; only a non-null edit request in edit
        // mode passes startQty.
        header.secondaryDetail.set(
            concession.getMaxItemsString(
                stringResources, editParams?.concessionDeal,
                if (editParams?.isAddMode == false) startQty else 0
            )
        )
        header.additionalInformation.set(concession.extendedDescription)

        rowModels.add(header)
    }

    open fun appendMainItemQuantityModelToRowModelsList() {
        val concession = selection.concession

        val quantityInput = QuantityStepperSelectionRowViewModel(concession)
        quantityInput.title.set(stringResources.getString(R.string.concession_modifier_item_header_text))
        quantityInput.quantity.set(startQty)
        quantityInput.isParentSelection.set(true)
        // The == true comparison means a null editParams is treated as edit mode here.
        quantityInput.maxReached.set(isMaxReachedForDeal(selection, editParams?.concessionDeal, editParams?.isAddMode == true))

        rowEventHandlers.add(
            quantityInput.incrementEvent
                .subscribe { didIncrementBaseItemQuantity(it) }
        )
        rowEventHandlers.add(
            quantityInput.decrementEvent
                .subscribe { didDecrementBaseItemQuantity(it) }
        )

        rowModels.add(quantityInput)
    }

    /**
     * The row is added only when the concession has smart modifiers, and its detail text comes
     * from updateInformation.
     */
    private fun tryAppendEditIngredientsRow() {
        if (concession.smartModifiers.isNotEmpty()) {
            val editIngredientsTap = EditIngredientsRowViewModelImpl()
            updateInformation(editIngredientsTap)

            val editIngredientsTapHandler = editIngredientsTap.tapEvent
                .subscribe {
                    editIngredientsEvent.onNext(
                        Triple(
                            selection.smartModifiers,
                            selection.concession.id,
                            orderState.getCinemaId()
                        )
                    )
                }

            // This subscription goes into disposables, not rowEventHandlers, so disposeHandlers
            // does not remove it.
            disposables.add(editIngredientsTapHandler)

            rowModels.add(editIngredientsTap)
        }
    }

    // endregion

    // region event handling

    open fun didTapCommitButton() {
        // An invalid selection is ignored without any message.
        if (!isSelectionValid()) {
            return
        }

        // Recognition-only items redeem every unit with points; otherwise freeRedeemQuantity
        // decides whether points are used or the selection proceeds without them.
        if (selection.concession.isRecognitionOnly) {
            proceedAsRecognitionOnly()
        } else if (canUseRecognitionWithoutPrompt()) {
            proceedWithPoints()
        } else {
            proceedWithoutPoints()
        }
    }


    /**
     * Counts up from the stepper's displayed value, writes it back to both the selection and the
     * row, then refreshes the total, the button, the cap flag and availability.
     */
    private fun didIncrementBaseItemQuantity(item: IQuantityStepperSelectionRowViewModel<PurchasableConcession>) {
        val newValue = item.quantity.get() + 1
        selection.quantity = newValue
        item.quantity.set(newValue)
        // Recognition-only items keep recognitionQuantity equal to quantity.
        if (selection.concession.isRecognitionOnly) {
            selection.recognitionQuantity = selection.quantity
        }
        updateSelectionTotal()
        updateBottomButton()
        item.maxReached.set(isMaxReachedForDeal(selection, editParams?.concessionDeal, editParams?.isAddMode ?: false))

        updateStatusForAvailability()
    }

    /**
     * Returns false without a deal or edit request. In edit mode the starting quantity is added
     * back; for example, a deal maximum of 2 when editing from 3 gives a cap of 5, so a quantity
     * of 5 reports true.
     */
    fun isMaxReachedForDeal(selection: Selection, deal: SimpleConcessionDeal?, isAddMode: Boolean) : Boolean {
        if(this.editParams == null || deal == null)
            return false
        val itemCount = if(isAddMode) deal.getMaxQty() else (deal.getMaxQty() + startQty)
        return selection.quantity >= itemCount
    }

    /**
     * maxReached is cleared first because a decrement always moves away from the cap; the value is
     * clamped at zero, so 0 stays 0.
     */
    private fun didDecrementBaseItemQuantity(item: IQuantityStepperSelectionRowViewModel<PurchasableConcession>) {
        item.maxReached.set(false)
        val newValue = item.quantity.get() - 1
        val withMinimum = max(newValue, 0)
        selection.quantity = withMinimum
        item.quantity.set(withMinimum)
        if (selection.concession.isRecognitionOnly) {
            selection.recognitionQuantity = selection.quantity
        }
        updateSelectionTotal()
        updateBottomButton()
        updateStatusForAvailability()
    }

    private fun didUpdateComment(item: ITextEntryRowViewModel) {
        // A null field value is stored as an empty string.
        val newValue = (item.textFieldValue.get() as String?) ?: ""
        selection.comment = newValue
    }

    // endregion

    // region custom setters

    override fun setIngredients(selectedSmartModifiers: List<SelectedSmartModifier>) {
        // The modifiers are stored even when no ingredients row exists; in that case the early
        // return skips the total and availability refresh.
        selection.smartModifiers = selectedSmartModifiers

        val editIngredientsTap = rowModels.firstOrNull { it is EditIngredientsRowViewModel }
            ?: return

        updateInformation(editIngredientsTap)
        updateSelectionTotal()

        updateStatusForAvailability()
    }

    private fun updateInformation(item: DetailRowViewModel) {
        // The modifier descriptions are joined with ", ", and the extras price is shown as "+
        // <amount>" only when it is positive.
        val modifierDescription = selection.buildSmartModifierDetails(stringResources).joinToString(", ")

        item.primaryDetail.set(modifierDescription)

        val totalIngredientsPrice = buildIngredientDetailPrices(selection.smartModifiers)

        if (totalIngredientsPrice > 0) {
            // The integer cent total is widened to Long and formatted for the loaded cinema, which
            // may be null.
            val priceText = "+ ${currencyDisplayFormatting.formatCurrencyForCinema(cinema, totalIngredientsPrice.toLong())}"

            item.additionalInformation.set(priceText)
        } else {
            item.additionalInformation.set("")
        }
    }

    /**
     * Sums the prices of the smart modifiers selected as extras.
     */
    private fun buildIngredientDetailPrices(selectedSmartModifiers: List<SelectedSmartModifier>): Int {
        // Only modifiers flagged extra are summed, and ids the concession doesn't list add 0; for
        // example, extras priced 50 and 120 cents give 170.
        val nonModifiedExtras = selectedSmartModifiers.filter { it.extra }
        return nonModifiedExtras.sumBy { extra ->
            val concessionModifierForId =
                concession.smartModifiers.firstOrNull { it.modifierId == extra.itemId }
            concessionModifierForId?.priceInCents.orZero()
        }
    }

    // endregion

    // region eventing

    override fun proceedWithPoints() {
        // Redeems freeRedeemQuantity units with points before committing.
        selection.recognitionQuantity = freeRedeemQuantity
        proceed()
    }

    override fun proceedWithoutPoints() {
        // Redeems no units with points before committing.
        selection.recognitionQuantity = 0
        proceed()
    }

    fun proceedAsRecognitionOnly() {
        // Every unit is taken as a points redemption.
        selection.recognitionQuantity = selection.quantity
        proceed()
    }

    fun proceed() {
        // The event is built from a clone taken before updateSelection, so it carries the state
        // before this commit; moving it after the update would lose that snapshot.
        val proceed = ConcessionPopupDidFinishEvent().previous(
            selectedConcessions.clone(),
            editParams?.isShowSnackbar.orFalse()
        )

        selectedConcessions.updateSelection(selection)

        // The bus event is posted before commitSucceededEvent fires.
        bus.post(proceed)
        commitSucceededEvent.onNext(selection)
    }

    // endregion

    // region helpers

    fun <T> extractTarget(rowModel: IDetailRowViewModel): T {
        // Only radio, checkbox and quantity-stepper rows carry a target; any other row throws
        // IllegalArgumentException. The final cast is unchecked, so the caller must ask for the
        // right T.
        val target: Any? = when (rowModel) {
            is IRadioSelectionRowViewModel<*> -> rowModel.target
            is ICheckBoxSelectionRowViewModel<*> -> rowModel.target
            is IQuantityStepperSelectionRowViewModel<*> -> rowModel.target
            else -> throw IllegalArgumentException("Unsupported row model: ${rowModel.javaClass}")
        }
        @Suppress("UNCHECKED_CAST")
        return target as T
    }

    open fun isSelectionValid(): Boolean {
        // Edit mode accepts any quantity, including zero, while add mode or a null edit request
        // requires at least one unit.
        return editParams?.isAddMode == false || selection.quantity > 0
    }

    open fun updateBottomButton() {
        footerModel.commitAllowed.set(isSelectionValid())
    }

    open fun setupHeader() {
        headerModel.title.set(selection.concession.description)
        val url = cdnUrlFactory.createUrlForConcessionImage(selection.concession)
            .setSize(800, 450)
        headerModel.imageUrl.set(url.toString())
        headerModel.discountBadgeText
            .set(
                selection.concession.getPromotionText(
                    numberFormatHelper,
                    stringResources,
                    currencyDisplayFormatting,
                    orderState.getCinemaId(),
                    editParams?.concessionDeal
                ).toString()
            )
    }

    open fun setupBottomBar() {
        footerModel.commitButtonLabel
            .set(editParams?.let { stringResources.getString(if (it.isAddMode) R.string.concession_add_to_order else R.string.concession_update_items) } ?: "")

        // Subscribed once per configure and kept until onCleared.
        val commitHandler = footerModel.commitEvent
            .subscribe { didTapCommitButton() }

        disposables.add(commitHandler)

        updateBottomButton()
    }

    fun calculateRemainingPoints(): Double {
        // The default balance's pointsRemaining, or 0 when logged out or when no balance is found.
        val memberBalance = if (loyaltyService.isMemberLoggedIn) {
            MemberBalanceUtils.getDefaultMemberBalance(loyaltyService.loyaltyMember?.balances) ?.pointsRemaining ?: 0.0
        } else {
            0.0
        }
        // The selection's own pointsCost is added back after the order total is subtracted; for
        // example, a balance of 1000, an order total of 600 and a cost of 200 give 600.
        return memberBalance - orderState.getOrderTotalPoints() + selection.pointsCost
    }

    fun updateStatusForAvailability() {

        // Starts the unavailable set with every item whose remaining limit is 0.
        val itemsSellingLimit =
            remainingQuantityLimit.filter { it.value == 0 }.map { it.key }.toMutableSet() // sold out
        val quantityOfContentForFullPackage: Int =
            selection.quantityTotalForSellingLimit
        val quantityOfContentRequiredForAddingOneWholePackage: Map<String, Int> =
            selection.requiredItemsToAddOneMore

        // Quantities of limited items that this selection holds for its full package count, keyed
        // by item id.
        val selectedWithLimitedQuantity: Map<String, Int> =
            selection.selectedItemsWithSellingLimits(quantityOfContentForFullPackage)

        var isAbleToAddOneOrMoreOfWholeProduct = true


        val itemId = selection.itemId // main item

        selectedWithLimitedQuantity.forEach { itemIdLimit -> // package content, itemId + selected quantity
            val additionalQuantityRequiredForFullPackage =
                quantityOfContentRequiredForAddingOneWholePackage[itemIdLimit.key].orZero()

            // Whole units affordable with points, rounded down; for example, 600 points at a cost
            // of 250 gives 2, then capped by recognitionMaxQuantity when it is set.
            var maxRecognitionQuantity =
                Math.floor(calculateRemainingPoints() / selection.concession.recognitionPointsCost)
                    .toInt()

            if (selection.concession.recognitionMaxQuantity != null) {
                maxRecognitionQuantity =
                    min(selection.concession.recognitionMaxQuantity!!, maxRecognitionQuantity)
            }

            // Recognition-only items are limited by both the server limit and the points cap, or
            // by points alone when there is no limit entry; other items use only the server limit,
            // and null skips the item.
            val maxRemainingQuantity: Int? = if (selection.concession.isRecognitionOnly) {
                remainingQuantityLimit[itemIdLimit.key]?.let { min(it, maxRecognitionQuantity) } ?: maxRecognitionQuantity
            } else {
                remainingQuantityLimit[itemIdLimit.key]
            }

            if (maxRemainingQuantity != null) {

                // Units still available after this selection's own; for example, a maximum of 5
                // with 3 selected leaves 2.
                val remainingOfThisItem: Int =
                    maxRemainingQuantity - itemIdLimit.value // client selection with server count

                // Once false, the flag stays false. One more whole product fits when no extra
                // content is needed or the remainder covers it; for example, 2 remaining against 3
                // needed gives false.
                if (isAbleToAddOneOrMoreOfWholeProduct == true) {
                    isAbleToAddOneOrMoreOfWholeProduct =
                        additionalQuantityRequiredForFullPackage == 0 || // means it can be adding separate
                            remainingOfThisItem >= additionalQuantityRequiredForFullPackage // client selection with server count
                }

                // A content item other than the main item is marked sold out when its remainder is
                // below the per-package quantity; for example, 1 remaining against 2 per package.
                if (itemIdLimit.key != itemId && remainingOfThisItem < quantityOfContentForFullPackage){
                    itemsSellingLimit.add(itemIdLimit.key)
                }
            }

        }

        // the main item can't be added once more
        if (!isAbleToAddOneOrMoreOfWholeProduct) {
            // The main item is marked sold out when any limited content item can't supply one more
            // whole product.
            itemsSellingLimit.add(selection.itemId)
        }

        val soldOutMessage = stringResources.getString(R.string.concession_sold_out)
        // Each unavailable-capable row with an item id shows sold out first, then an applicable
        // time restriction, otherwise clears the state; return@forEach skips rows without an id.
        rowModels
            .forEach {
                (it as? IDetailRowUnavailableViewModel)
                    ?.let { row ->

                        val concessionItemId = row.getConcessionItemId() ?: return@forEach

                        val timeRestriction = itemsWithTimeRestriction[concessionItemId]
                        val unavailableText =
                            if (itemsSellingLimit.contains(concessionItemId)) {
                                soldOutMessage
                            } else if (timeRestriction != null && timeRestrictionIsApplicable(concessionItemId)) {
                                // time restriction
                                timeRestriction
                            } else {
                                ""
                            }

                        row.isUnavailable.set(unavailableText.isNotEmpty())
                        row.unavailableMessage.set(unavailableText)
                    }
            }

        selection.smartModifiers
            .forEach { smartModifier ->
                val soldOut = itemsSellingLimit.contains(smartModifier.itemId)
                // Since && binds tighter than ||, an extra is enabled when it is neither
                // time-restricted nor sold out, and it always stays enabled once it is chosen.
                smartModifier.extraEnabled =
                    itemsWithTimeRestriction[smartModifier.itemId] == null && !soldOut || smartModifier.extra
            }
    }

    private fun timeRestrictionIsApplicable(concessionItemId: String): Boolean {
        // the concession's own restriction always applies; those of items inside a package do not
        if (concessionItemId == concession.id) {
            return true
        }

        // For package types, restrictions on items inside the package are ignored; every other
        // type applies them.
        return when (concession.type) {
            ConcessionItemType.PACKAGE, ConcessionItemType.PACKAGE_SIMPLE -> false
            else -> true
        }
    }

    /**
     * Subclasses must implement this to recalculate the selection's total.
     */
    abstract fun updateSelectionTotal()

    // endregion
}

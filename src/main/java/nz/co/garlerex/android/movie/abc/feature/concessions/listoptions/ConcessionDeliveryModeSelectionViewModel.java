/*
 * Backs the delivery-mode screen with three radio option models: existing booking (id 3), delivery
 * without a booking (id 1) and counter pickup (id 2). It loads the user's bookings, picks the
 * earliest upcoming booking at the current cinema and derives a default selection. A load starts
 * from onStart or onRetry and sets the loading flag; promise handlers then filter the result, or
 * on failure fall back to cached bookings and show a retry snackbar, and loading ends. Each
 * selection is written to the shared OrderState and RandomFlagsRepository, and the screen is told
 * through a weakly held callback. At construction, options are hidden when the flow settings or
 * the cinema's concessions rule them out.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.listoptions;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.BookingCollectionService;
import nz.co.garlerex.android.movie.abc.appservice.CinemaService;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.appservice.models.BookingsLoadError;
import nz.co.garlerex.android.movie.abc.binding.snackbar.BindingSnackbar;
import nz.co.garlerex.android.movie.abc.binding.snackbar.ObservableBindingSnackbar;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FoodAndDrinkMode;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.dirtyhacks.RandomFlagsRepository;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository;
import nz.co.garlerex.android.movie.abc.feature.purchaselist.BookingItemContract;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState;
import nz.co.garlerex.android.movie.abc.utils.BookingUtils;
import nz.co.garlerex.android.movie.abc.utils.BookingUtilsKt;
import nz.co.garlerex.android.movie.abc.utils.Promises;

import org.jdeferred.Promise;

import unnamed.NextLogicalBookingPipe;
import unnamed.DoneDispatcher;
import com.google.inject.Inject;
import unnamed.LoadFailureHandler;
import unnamed.LoadFinishedHandler;
import timber.log.Timber;
import unnamed.SortingComparator;
import unnamed.StringChecks;
import unnamed.ViewClickDelegate;

public class ConcessionDeliveryModeSelectionViewModel implements ConcessionDeliveryModeContract.ViewModel {
    private final BookingsRepository mBookingsRepository;
    private final TicketingSettings ticketingSettings;
    private final LoyaltyService mLoyaltyService;
    private final RandomFlagsRepository randomFlagsRepository;
    private final List<Booking> bookingList;
    private final BookingCollectionService bookingCollectionService;
    private final DeliveryModeSelectionItemViewModel radioButtonModelPickupCounter;
    private final DeliveryModeSelectionItemViewModel radioButtonModelWithoutBooking;
    private final NextBookingDeliverySelectionItemViewModel radioButtonModelExistingBooking;
    private final OrderState orderState;
    private final CinemaService cinemaService;
    /**
     * True from the start of loadData until onEndLoading runs.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBindingSnackbar snackbar = new ObservableBindingSnackbar();
    /**
     * Null until a load or the cached fallback finds an eligible booking; a failed load with no
     * cached data keeps the earlier value.
     */
    private Booking nextLogicalBooking;
    /**
     * Set only by setCallback, and notifyDeliveryModeSelected dereferences it directly.
     * setCallback must therefore run before any selection or end of loading.
     */
    private WeakReference<ConcessionDeliveryModeContract.Callback> callbackRef;
    /**
     * 0 means nothing chosen; otherwise it holds one of the radio ids 1, 2 or 3. The
     * default-selection methods replace 0, and replace 3 when the existing-booking option can't be
     * selected.
     */
    private int selectedDeliveryOption = 0;

    @Inject
    public ConcessionDeliveryModeSelectionViewModel(@NonNull StringResources stringResources,
                                                    @NonNull OrderState orderState,
                                                    @NonNull UiFlowSettings uiFlowSettings,
                                                    @NonNull BookingCollectionService bookingCollectionService,
                                                    @NonNull BookingItemContract.ViewModel bookingItemViewModelProvider,
                                                    @NonNull TicketingSettings ticketingSettings,
                                                    @NonNull BookingsRepository bookingsRepository,
                                                    @NonNull LoyaltyService loyaltyService,
                                                    @NonNull RandomFlagsRepository randomFlagsRepository,
                                                    @NonNull CinemaService cinemaService) {
        this.orderState = orderState;
        this.bookingCollectionService = bookingCollectionService;
        this.ticketingSettings = ticketingSettings;
        mBookingsRepository = bookingsRepository;
        mLoyaltyService = loyaltyService;
        this.randomFlagsRepository = randomFlagsRepository;
        this.cinemaService = cinemaService;


        // Each radio model gets its id as the first argument, and each click handler passes that
        // id to onConcessionDeliveryModeSelected, so all three options share one selection path.
        radioButtonModelExistingBooking = new NextBookingDeliverySelectionItemViewModel(3,
                stringResources.getString(R.string.deliver_to_my_seat_from_existing_booking),
                stringResources.getString(R.string.deliver_to_my_seat_from_existing_booking_desc),
                true,
                bookingItemViewModelProvider,
                new ConcessionDeliveryModeSelectionEvent() {
                    @Override
                    public void onRadioButtonClick(int radioButtonId) {

                        onConcessionDeliveryModeSelected(radioButtonId);
                    }
                });
        radioButtonModelWithoutBooking = new DeliveryModeSelectionItemViewModel(1,
                stringResources.getString(R.string.deliver_to_my_seat_without_a_booking),
                stringResources.getString(R.string.deliver_to_my_seat_without_a_booking_desc),
                true,
                new ConcessionDeliveryModeSelectionEvent() {
                    @Override
                    public void onRadioButtonClick(int radioButtonId) {
                        onConcessionDeliveryModeSelected(radioButtonId);
                    }
                });
        radioButtonModelPickupCounter = new DeliveryModeSelectionItemViewModel(2,
                stringResources.getString(R.string.purchase_items_pickup_title),
                stringResources.getString(R.string.purchase_items_pickup_description),
                true,
                new ConcessionDeliveryModeSelectionEvent() {
                    @Override
                    public void onRadioButtonClick(int radioButtonId) {

                        onConcessionDeliveryModeSelected(radioButtonId);
                    }
                });

        // hide the pickup option when food and drink is in-seat delivery only
        // or the cinema has no pickup concessions
        boolean foodAndDrinkModeRequiresInSeatDeliveryOnly = uiFlowSettings.getFoodAndDrinkMode() == FoodAndDrinkMode.INSEATDELIVERYONLY;
        // hasPickupConcessions returns true when the cinema isn't found, so an unknown cinema
        // hides pickup only in in-seat-delivery-only mode.
        boolean hasPickupOnlyConcessions = hasPickupConcessions();
        boolean hidePickupRadioButton = foodAndDrinkModeRequiresInSeatDeliveryOnly ||
                !hasPickupOnlyConcessions;
        // Hidden options are also made unselectable, and the default-selection methods test
        // isSelectable to skip them.
        if (hidePickupRadioButton) {

            radioButtonModelPickupCounter.setVisibility(false);
            radioButtonModelPickupCounter.setSelectable(false);
        }

        // hide the delivery option when food and drink is counter pickup only
        // or the cinema has no delivery concessions
        boolean foodAndDrinkModeRequiresCounterPickUpOnly = (uiFlowSettings.getFoodAndDrinkMode() == FoodAndDrinkMode.COUNTERPICKUPONLY);
        // Example: in COUNTERPICKUPONLY mode, the without-booking option is hidden whatever the
        // cinema offers. The existing-booking option is never hidden here.
        boolean hasDeliveryOnlyConcessions = hasDeliveryConcessions();
        boolean hideDeliveryRadioButton = foodAndDrinkModeRequiresCounterPickUpOnly ||
                !hasDeliveryOnlyConcessions;
        if (hideDeliveryRadioButton) {

            radioButtonModelWithoutBooking.setVisibility(false);
            radioButtonModelWithoutBooking.setSelectable(false);
        }
        bookingList = new ArrayList<>();
    }

    /**
     * Forwards to the private method; the other static entry points below forward in the same way.
     */
    public static Promise resolveNextLogicalBooking(ConcessionDeliveryModeSelectionViewModel model, List list) {
        return model.resolveNextLogicalBookingInternal(list);
    }

    public static void setNextLogicalBooking(ConcessionDeliveryModeSelectionViewModel model, Booking booking) {
        model.setNextLogicalBookingInternal(booking);
    }

    public static void onRetryClicked(ConcessionDeliveryModeSelectionViewModel model, View view) {
        model.onRetryClickedInternal(view);
    }

    /**
     * A failed load goes through the cached-data fallback, which also shows the retry snackbar.
     */
    public static void onLoadFailed(ConcessionDeliveryModeSelectionViewModel model, BookingsLoadError error) {
        model.applyCachedBookingsOnError(error);
    }

    public static int compareShowtimes(Booking booking, Booking other) {
        return compareByShowtime(booking, other);
    }

    public static void onLoadFinished(ConcessionDeliveryModeSelectionViewModel model, Promise.State promiseState,
                                      Booking data, Throwable error) {
        model.onLoadFinishedInternal(promiseState, data, error);
    }

    public static void selectDeliveryMode(ConcessionDeliveryModeSelectionViewModel model, int foodDrinkDeliveryMode) {
        model.onConcessionDeliveryModeSelected(foodDrinkDeliveryMode);
    }

    /**
     * Returns true when no cinema matches the order state's cinema id, so missing cinema data
     * keeps the delivery option available.
     */
    private boolean hasDeliveryConcessions() {

        // get cinema
        String cinemaId = orderState.getCinemaId();
        Cinema cinema = cinemaService.getCinemaForIdSync(cinemaId);

        // if cinema is null
        if (cinema == null) {
            return true;
        }

        // does the cinema have delivery concessions?
        return cinema.hasDeliveryConcessions();
    }

    private boolean hasPickupConcessions() {

        // get cinema
        String cinemaId = orderState.getCinemaId();
        Cinema cinema = cinemaService.getCinemaForIdSync(cinemaId);

        // if cinema is null
        if (cinema == null) {
            return true;
        }

        // does the cinema have pickup concessions?
        return cinema.hasPickupConcessions();
    }

    /**
     * Cached bookings replace nextLogicalBooking only when the error carries cached data. The
     * retry snackbar is shown in both cases.
     */
    private void applyCachedBookingsOnError(BookingsLoadError error) {

        // do we have any cached data ?
        List<Booking> cachedBookings = error.getCachedData();
        if (cachedBookings != null) {

            // apply the defer delivery mode logic using cached data
            nextLogicalBooking = filterNextLogicalBooking(cachedBookings);

        }

        // inform the user
        TaskSuccessState.Companion companion = TaskSuccessState.Companion;
        // The Volley error is turned into a TaskSuccessState, which picks the snackbar message.
        TaskSuccessState successState = companion.from(error.getVolleyError());
        showRetryMessage(successState);
    }

    private void setNextLogicalBookingInternal(Booking nextLogicalBooking) {
        this.nextLogicalBooking = nextLogicalBooking;
    }

    /**
     * Compares each booking's first-session showtime, negative when o1 is earlier. Both bookings
     * need at least one session or get(0) throws.
     */
    private static int compareByShowtime(Booking o1, Booking o2) {
        return o1.sessions.get(0).getShowtime().compareTo(o2.sessions.get(0).getShowtime());
    }

    /**
     * Stores the filtered booking before anything else. When a booking is found, its data is
     * refreshed through updateIfNeed and the chain continues with a handler. Otherwise an already
     * resolved null promise lets the chain go on.
     */
    private Promise resolveNextLogicalBookingInternal(List<Booking> bookings) {

        // apply the defer delivery mode logic using new data
        nextLogicalBooking = filterNextLogicalBooking(bookings);
        if (nextLogicalBooking != null) {

            // resolve data of booking if needed
            return BookingUtils.INSTANCE.updateIfNeed(nextLogicalBooking,
                                                      mBookingsRepository,
                                                      ticketingSettings,
                                                      mLoyaltyService
            ).then(new DoneDispatcher(this, 1));
        }
        return Promises.resolve(null);
    }

    /**
     * State, data and error are all ignored, so success and failure end loading the same way.
     */
    private void onLoadFinishedInternal(Promise.State promiseState, Booking data, Throwable error) {
        onEndLoading();
    }

    private void onRetryClickedInternal(View v) {
        onRetry();
    }

    /**
     * onStart passes true and onRetry passes false for useCacheIfExisted. The repository promise's
     * fail, then and always stages are each given a handler built on this view model.
     */
    private void loadData(boolean useCacheIfExisted) {

        // start loading
        onStartLoading();

        // get loyalty member id
        String loyaltyId = null;
        // The loyalty member id is sent only for a logged-in member; otherwise null is passed.
        if (mLoyaltyService.isMemberLoggedIn()) {

            loyaltyId = mLoyaltyService.getLoyaltyMemberId();
        }

        // invoke data loading
        mBookingsRepository.getBookingsPromise(useCacheIfExisted, loyaltyId)
                           .fail(new LoadFailureHandler(this, 0))
                           .then(new NextLogicalBookingPipe(this, 4))
                           .always(new LoadFinishedHandler(this, 0));
    }

    /**
     * Does nothing when the weakly held callback has been cleared.
     */
    private void notifyDeliveryModeSelected() {

        // get callback ref
        ConcessionDeliveryModeContract.Callback callback = callbackRef.get();

        // if there's no callback
        if (callback == null) {
            return;
        }

        // notify delivery mode is selected
        callback.onDeliveryModeSelected();
    }

    private void onConcessionDeliveryModeSelected(int foodDrinkDeliveryMode) {

        // The choice is stored first, then applied to the radios and order state, then reported to
        // the screen.
        selectedDeliveryOption = foodDrinkDeliveryMode;
        setConcessionListType(foodDrinkDeliveryMode);
        notifyDeliveryModeSelected();
    }

    private void onEndLoading() {

        loading.set(false);
        // The existing-booking radio receives the booking, which may be null, before the default
        // selection is worked out from the radios' selectable flags.
        radioButtonModelExistingBooking.setBooking(nextLogicalBooking);
        // The screen is told before the defaults are applied, and the fragment then enables Next.
        notifyDeliveryModeSelected();
        setSelectionAfterLoading();
    }

    private void onStartLoading() {
        loading.set(true);
    }

    private void setConcessionListType(int foodDrinkDeliveryMode) {

        // Ids 1 to 3 select exactly one radio; any other value, such as 0, deselects all three.
        radioButtonModelWithoutBooking.setSelected(foodDrinkDeliveryMode == 1);
        radioButtonModelPickupCounter.setSelected(foodDrinkDeliveryMode == 2);
        radioButtonModelExistingBooking.setSelected(foodDrinkDeliveryMode == 3);
        updateDeliveryOption(foodDrinkDeliveryMode);
    }

    /**
     * Example: if existing booking is selectable and the choice is 0, it becomes 3. If existing
     * booking isn't selectable but without-booking is, a choice of 0 or 3 becomes 1. A choice of 2
     * is kept in both branches.
     */
    private void setDelivery() {

        if (radioButtonModelExistingBooking.isSelectable().get()) {

            // selection not set
            if (selectedDeliveryOption == 0) {
                selectedDeliveryOption = 3;
            }
        }
        else if (radioButtonModelWithoutBooking.isSelectable().get()) {

            // selection not set | selection set to existing booking
            if (selectedDeliveryOption == 0 || selectedDeliveryOption == 3) {
                selectedDeliveryOption = 1;
            }
        }
        else {
            // Neither delivery option can be selected, so the current choice is applied again
            // unchanged.
            Timber.w("we should not have this delivery selection ");
        }
        setConcessionListType(selectedDeliveryOption);
    }

    /**
     * Same as setDelivery, but when neither delivery option can be selected and pickup can, the
     * choice becomes 2 whatever it was before.
     */
    private void setDeliveryAndPickup() {

        if (radioButtonModelExistingBooking.isSelectable().get()) {

            // selection not set
            if (selectedDeliveryOption == 0) {
                selectedDeliveryOption = 3;
            }
        }
        else if (radioButtonModelWithoutBooking.isSelectable().get()) {

            // selection not set | selection set to existing booking
            if (selectedDeliveryOption == 0 || selectedDeliveryOption == 3) {
                selectedDeliveryOption = 1;
            }
        }
        else if (radioButtonModelPickupCounter.isSelectable().get()) {
            selectedDeliveryOption = 2;
        }
        else {
            Timber.w("we should not have this delivery selection ");
        }
        setConcessionListType(selectedDeliveryOption);
    }

    /**
     * Picks 2 only when pickup is selectable; otherwise it applies the current choice again, and a
     * choice of 0 clears all radios.
     */
    private void setPickup() {

        if (radioButtonModelPickupCounter.isSelectable().get()) {
            selectedDeliveryOption = 2;
        }
        else {
            Timber.w("we should not have this delivery selection ");
        }
        setConcessionListType(selectedDeliveryOption);
    }

    /**
     * The stored mode is read before setDeliveryAndPickup can change it, so the switch uses the
     * earlier value. Example: with a linked booking and stored mode 2, setDeliveryAndPickup may
     * first select 3, and then setPickup switches to 2 if pickup is selectable.
     */
    private void setSelectionAfterLoading() {

        // does the user have a linked booking ?
        OrderState bookingState = orderState;
        String linkedBookingId = bookingState.getLinkedBookingId();
        boolean existingBooking = !StringChecks.isBlank(linkedBookingId);

        // set selection
        int foodDrinkDeliveryMode = bookingState.getConcessionDeliveryMode();
        if (existingBooking) {
            setDeliveryAndPickup();
        }
        switch (foodDrinkDeliveryMode) {
            case 2:
                setPickup();
                break;
            case 1:
                setDelivery();
                break;
            case 3:
                setDeliveryAndPickup();
                break;
            // Any other stored value, 0 included, leaves whatever the linked-booking step chose,
            // or nothing when there is no linked booking.
            default:
                Timber.w("setSelectionAfterLoading(): unknown delivery mode");
                break;
        }
    }

    @SuppressLint("Range")
    private void showRetryMessage(TaskSuccessState taskSuccessState) {

        // get message
        int messageId;
        // Bad data and server errors ask the user to contact the cinema; every other state gets
        // the check-connection message.
        switch (taskSuccessState) {
            case FailedBadData:
            case FailedServerError:
                messageId = R.string.list_empty_problem_contact_cinema;
                break;
            default:
                messageId = R.string.list_empty_check_connection;
        }

        // build snackbar
        BindingSnackbar snackbar = BindingSnackbar
                .builder(messageId, 0)
                .setAction(R.string.label_retry,
                           new ViewClickDelegate(this, 7)
                )
                .build();
        this.snackbar.set(snackbar);
    }

    private void updateDeliveryOption(int foodDrinkDeliveryMode) {

        // The existing-booking choice 3 is stored as mode 1, so this method writes only 1 or 2 to
        // OrderState. Any other value leaves the stored mode as it was but still copies it to the
        // flags repository.
        if (foodDrinkDeliveryMode == 1) {
            orderState.setConcessionDeliveryMode(1);
        }
        else if (foodDrinkDeliveryMode == 2) {
            orderState.setConcessionDeliveryMode(2);
        }
        else if (foodDrinkDeliveryMode == 3) {
            orderState.setConcessionDeliveryMode(1);
        }

        // The flags repository receives the order state's value after the update, not the raw
        // argument.
        randomFlagsRepository.setDeliveryOptionForFoodAndDrinkFlow(orderState.getConcessionDeliveryMode());
    }

    @Override
    public NextBookingDeliverySelectionItemViewModel getExistingBookingViewModel() {
        return radioButtonModelExistingBooking;
    }

    @Override
    public ObservableBoolean getLoading() {
        return loading;
    }

    @Override
    public Booking getNextLogicalBooking() {
        return nextLogicalBooking;
    }

    @Override
    public DeliveryModeSelectionItemViewModel getPickupCounterViewModel() {
        return radioButtonModelPickupCounter;
    }

    @Override
    public ObservableBindingSnackbar getSnackbar() {
        return snackbar;
    }

    @Override
    public DeliveryModeSelectionItemViewModel getWithoutBookingViewModel() {
        return radioButtonModelWithoutBooking;
    }

    @Override
    public boolean isSelected() {

        // True when any radio is selected; the fragment uses this to set the first enabled state
        // of Next.
        return radioButtonModelExistingBooking.isSelected().get() ||
                radioButtonModelPickupCounter.isSelected().get() ||
                radioButtonModelWithoutBooking.isSelected().get();
    }

    /**
     * Returns the earliest eligible booking, or null when none qualifies. A booking is eligible
     * when it is at the order state's cinema, is not concession-only, is not in the past and has
     * at least one session.
     */
    private Booking filterNextLogicalBooking(List<Booking> bookings) {

        // get selected cinema id
        String cinemaId = orderState.getCinemaId();

        // filter out eligible bookings
        List<Booking> nextLogicalBookings = new ArrayList<>();
        for (Booking booking : bookings) {

            // is the booking not for selected cinema?
            Cinema cinema = booking.getCinema();
            // TextUtils.equals treats two nulls as equal, so a booking with no cinema matches when
            // the order state has no cinema id either.
            boolean eligibleBooking = TextUtils.equals((cinema == null) ? null : cinema.getId(),
                                                       cinemaId
            );
            if (!eligibleBooking) {
                continue;
            }

            // is the booking concessions only?
            if (booking.isConcessionOnly()) {
                continue;
            }

            // is the booking in the past?
            if (BookingUtilsKt.isPast(booking)) {
                continue;
            }

            // does the booking have no sessions?
            if (booking.sessions.isEmpty()) {
                continue;
            }

            // add this eligible booking
            nextLogicalBookings.add(booking);
        }

        // sort eligible bookings ascending by showtime
        Collections.sort(nextLogicalBookings, new SortingComparator(7));

        // get the first booking (the next logical booking)
        return (nextLogicalBookings.isEmpty()) ? null : nextLogicalBookings.get(0);
    }

    /**
     * Reloads with false passed as useCacheIfExisted.
     */
    public void onRetry() {
        loadData(false);
    }

    @Override
    public void onStart() {
        loadData(true);
    }

    @Override
    public void setCallback(@NonNull ConcessionDeliveryModeContract.Callback callback) {
        // Replaces any earlier callback; only the latest fragment is notified.
        this.callbackRef = new WeakReference<ConcessionDeliveryModeContract.Callback>(callback);
    }
}

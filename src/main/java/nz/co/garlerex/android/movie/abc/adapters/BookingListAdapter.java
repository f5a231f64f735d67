/*
 * Turns a list of bookings into the rows of a RecyclerView for one section of a booking list, and
 * binds those rows to views. Bookings pass through `loadPurchasesData`: parent links that point at
 * no listed booking are cleared, each booking becomes a tickets or concessions row if the section
 * shows it, rows are sorted and rearranged for linked concessions, and month headers carrying
 * loyalty point totals are inserted. `getItemViewType`, `onCreateViewHolder` and
 * `onBindViewHolder` share one set of view type constants, so the holder cast for a row always
 * matches its item class. Tapping a booking row records its id and advances the state machine,
 * while tapping a filler row swaps in the rows it stands for. The adapter also drives the
 * swipe-refresh spinner, the loading view, and the empty and retry messages.
 */
package nz.co.garlerex.android.movie.abc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListConcessionsItem;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListItem;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListLinkedConcessionFiller;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListLinkedConcessionsItem;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListMonthHeaderItem;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListTicketsItem;
import nz.co.garlerex.android.movie.abc.adapters.viewholders.ConcessionViewHolder;
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService;
import nz.co.garlerex.android.movie.abc.appservice.IBookingTransformationService;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.comparators.ComparatorFactory;
import nz.co.garlerex.android.movie.abc.dataprovider.data.IBookingDisplayData;
import nz.co.garlerex.android.movie.abc.eventbus.events.SettingsUpdatedEvent;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.filmdetails.BigImageView;
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper;
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.ListSubHeader;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper;
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState;
import nz.co.garlerex.android.movie.abc.statemachine.Action;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingListComponent;

import org.joda.time.DateTime;
import com.google.inject.Inject;
import timber.log.Timber;
import com.squareup.otto.Subscribe;

/**
 * Row data is held by the `VistaAdapter` base class, through `setUnfilteredData` and
 * `replaceUnfilteredData`, and read back with `getObject`.
 */
public class BookingListAdapter extends VistaAdapter<BookingListItem, RecyclerView.ViewHolder> {
    /**
     * View type ids returned by `getItemViewType` and switched on when creating and binding
     * holders. `VIEW_TYPE_HEADER` is used only for `ListSubHeader` objects, not for
     * `BookingListItem` rows.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_TICKETS = 1;
    private static final int VIEW_TYPE_CONCESSIONS = 2;
    private static final int VIEW_TYPE_MONTH_HEADER = 3;
    private static final int VIEW_TYPE_LINKING_CONCESSIONS = 4;
    private static final int VIEW_TYPE_LINKING_CONCESSIONS_FILLER = 5;

    /**
     * Fixed for the adapter's lifetime. It decides which rows `showInSection` keeps, which
     * comparator sorts them, and which empty text is shown.
     */
    private final BookingListComponent.Section mSection;
    /**
     * Spinner turned on by `showSpinner` and off by `hideSpinner`.
     */
    private final SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    private CdnUrlHelper cdnUrlFactory;

    @Inject
    private Picasso picasso;

    @Inject
    private IBookingCollectionService bookingCollectionService;

    @Inject
    private IBookingDisplayData bookingDisplayData;

    @Inject
    private IStateMachineActions stateMachineActions;

    @Inject
    private NavigationController navigationController;

    @Inject
    private CurrencyDisplayFormatter currencyDisplayFormatting;

    @Inject
    private LoyaltyService loyaltyService;

    @Inject
    private NumberFormatHelper numberFormatHelper;

    @Inject
    private StringResources stringResources;

    @Inject
    private ComparatorFactory comparatorFactory;

    @Inject
    private IBookingTransformationService bookingTransformationService;

    /**
     * Only stores the section and the swipe layout. No rows exist until `setData` is called.
     */
    public BookingListAdapter(Context context, ViewGroup emptyView, SwipeRefreshLayout swipeView, BookingListComponent.Section section) {
        super(context, emptyView);

        this.swipeRefreshLayout = swipeView;
        mSection = section;
    }

    // Clears the parent link of child bookings whose parent booking is not in the list.
    private List<Booking> changeLostChildBookings(List<Booking> bookings) {
        // First pass: non-linked bookings are keyed by their own `vistaBookingId`, and linked
        // bookings are grouped under the `LinkedBookingId` they point at. If two parents share an
        // id, the later one replaces the earlier, which does not change the `containsKey` checks
        // below.
        Map<String, Booking> parentBookingMap = new LinkedHashMap<>();
        Map<String, List<Booking>> childBookingsMap = new LinkedHashMap<>();
        for (Booking booking : bookings) {
            if (booking.isLinkedBooking()) {
                if (childBookingsMap.containsKey(booking.LinkedBookingId)) {
                    List<Booking> components = childBookingsMap.get(booking.LinkedBookingId);
                    components.add(booking);
                    childBookingsMap.put(booking.LinkedBookingId, components);
                } else {
                    List<Booking> components = new ArrayList<>();
                    components.add(booking);
                    childBookingsMap.put(booking.LinkedBookingId, components);
                }
            } else {
                parentBookingMap.put(booking.vistaBookingId, booking);
            }
        }

        // Second pass: a group whose key matches no parent gets `LinkedBookingId` set to null on
        // each of its members. For example, with parent A, child B linked to A and child C linked
        // to X, only C is changed. The Booking objects are changed in place, and the same list
        // comes back.
        for (String parentKey : childBookingsMap.keySet()) {
            if (!parentBookingMap.containsKey(parentKey)) {
                List<Booking> componentBookings = childBookingsMap.get(parentKey);
                for (Booking componentBooking : componentBookings) {
                    componentBooking.LinkedBookingId = null;
                }
            }
        }
        return bookings;
    }

    /**
     * Each booking yields at most one row. Type checks run in the order tickets, linked
     * concessions, concessions, so a booking that matches several types takes the first match.
     * Bookings of none of these types, and rows that `showInSection` rejects for `mSection`, are
     * dropped.
     */
    private List<BookingListItem> convertBookingsToListItems(final List<Booking> data) {
        Timber.d("Convert %d bookings to purchase items for display", data.size());

        List<BookingListItem> purchaseItems = new ArrayList<>();
        for (Booking booking : data) {
            if (booking.hasType(Booking.TYPE_TICKETS)) {
                BookingListTicketsItem ticketsItem = new BookingListTicketsItem(booking, bookingCollectionService);
                if (ticketsItem.showInSection(mSection)) {
                    purchaseItems.add(ticketsItem);
                }
            } else if (booking.hasType(Booking.TYPE_LINKED_CONCESSIONS)) {
                BookingListLinkedConcessionsItem concessionsItem = new BookingListLinkedConcessionsItem(booking, bookingCollectionService);
                if (concessionsItem.showInSection(mSection)) {
                    purchaseItems.add(concessionsItem);
                }
            } else if (booking.hasType(Booking.TYPE_CONCESSIONS)) {
                BookingListConcessionsItem concessionsItem = new BookingListConcessionsItem(booking, bookingCollectionService);
                if (concessionsItem.showInSection(mSection)) {
                    purchaseItems.add(concessionsItem);
                }
            }
        }
        Timber.d("Made %d purchase items for display", purchaseItems.size());
        return purchaseItems;
    }

    /**
     * Both year and month must match, so March of one year and March of the next are different
     * months.
     */
    private boolean datesOfSameMonth(DateTime date1, DateTime date2) {
        return date1.getYear() == date2.getYear() &&
                date1.getMonthOfYear() == date2.getMonthOfYear();
    }

    /**
     * Expects items already in their final display order, because a header is added only when the
     * month changes from the current header. The capacity leaves room for headers, one per five
     * rows: 10 items give 10 + 2 = 12 slots. Each header also sums the loyalty points of the
     * bookings listed under it.
     */
    private List<BookingListItem> groupItemsByMonth(List<BookingListItem> items) {
        Timber.d("Group items by month");
        DateTime date;
        BookingListMonthHeaderItem currentHeader = null;
        int capacity = items.size() + items.size() / 5;
        List<BookingListItem> sections = new ArrayList<>(capacity);
        Set<String> childBookings = new HashSet<>();
        for (BookingListItem item : items) {
            // A header is started only for an item that has a booking and is not a linked booking.
            // A linked child in a new month therefore stays under the previous header, and if no
            // header exists yet, its points are not counted anywhere.
            if (currentHeader == null || !datesOfSameMonth(currentHeader.getDate(), item.getDate())) {
                if (item.getBooking() != null && !(item.getBooking().isLinkedBooking())) {
                    // Header date is midnight on the first day of the item's month, e.g. an item
                    // dated 17 March becomes 1 March 00:00.
                    date = new DateTime(item.getDate().getYear(), item.getDate().getMonthOfYear(), 1, 0, 0);
                    currentHeader = new BookingListMonthHeaderItem(date);
                    sections.add(currentHeader);
                }
            }
            sections.add(item);
            Booking itemBooking = null;
            if (item instanceof BookingListTicketsItem) {
                BookingListTicketsItem ticketItem = (BookingListTicketsItem) item;
                itemBooking = ticketItem.getBooking();
                // A tickets row counts the points of its linked concession bookings, but only
                // values above zero. Their ids are recorded so that those bookings are not counted
                // again later.
                for (BookingListLinkedConcessionsItem concessionsItem : ticketItem.getLinkedConcessionsItemList()) {
                    if (currentHeader != null) {
                        if (concessionsItem.getBooking().loyaltyPointsEarned > 0) {
                            // A null total means the header hides that figure. It becomes 0 on the
                            // first counted value.
                            if (currentHeader.pointsEarned == null) {
                                currentHeader.pointsEarned = 0d;
                            }
                            currentHeader.pointsEarned += concessionsItem.getBooking().loyaltyPointsEarned;
                        }
                        if (concessionsItem.getBooking().loyaltyPointsRedeemed > 0) {
                            if (currentHeader.pointsSpent == null) {
                                currentHeader.pointsSpent = 0d;
                            }
                            currentHeader.pointsSpent += concessionsItem.getBooking().loyaltyPointsRedeemed;
                        }
                    }
                    childBookings.add(concessionsItem.getBooking().vistaBookingId);
                }
            } else if (item instanceof BookingListConcessionsItem) {
                itemBooking = ((BookingListConcessionsItem) item).getBooking();
            }

            // The item's own booking is counted once per id. Here the test is `>= 0`, so a booking
            // with zero points still turns a null total into 0 and makes the figure visible.
            // Example: a tickets row earning 50, with a linked concession earning 10, gives the
            // header a `pointsEarned` of 10 + 50 = 60.
            if (itemBooking != null && !childBookings.contains(itemBooking.vistaBookingId) && currentHeader != null) {
                if (itemBooking.loyaltyPointsEarned >= 0) {
                    if (currentHeader.pointsEarned == null) {
                        currentHeader.pointsEarned = 0d;
                    }
                    currentHeader.pointsEarned += itemBooking.loyaltyPointsEarned;
                }
                if (itemBooking.loyaltyPointsRedeemed >= 0) {
                    if (currentHeader.pointsSpent == null) {
                        currentHeader.pointsSpent = 0d;
                    }
                    currentHeader.pointsSpent += itemBooking.loyaltyPointsRedeemed;
                }
                childBookings.add(itemBooking.vistaBookingId);
            }
        }
        Timber.d("Now have %d items", sections.size());
        return sections;
    }

    /**
     * Any object that is not a `ListSubHeader` must be a `BookingListItem`, or the cast throws
     * `ClassCastException`. Concessions rows, and any item type not listed, fall to
     * `VIEW_TYPE_CONCESSIONS`.
     */
    @Override
    public int getItemViewType(int position) {

        Object item = getObject(position);
        if (item instanceof ListSubHeader) {
            return VIEW_TYPE_HEADER;
        }

        BookingListItem bookingListItem = (BookingListItem) item;
        switch (bookingListItem.getItemType()) {
            case MonthHeader:
                return VIEW_TYPE_MONTH_HEADER;

            case Tickets:
                return VIEW_TYPE_TICKETS;

            case LinkedConcessions:
                return VIEW_TYPE_LINKING_CONCESSIONS;

            case LinkedConcessionsFiller:
                return VIEW_TYPE_LINKING_CONCESSIONS_FILLER;

            default:
                return VIEW_TYPE_CONCESSIONS;
        }
    }

    /**
     * The click handler keeps the position from bind time and uses it as the place where the
     * filler's remaining rows are put.
     */
    private void onBindViewHolderLinkedConcessionsFillerView(@NonNull LinkedConcessionFillerViewHolder viewHolder, @NonNull BookingListLinkedConcessionFiller item, int position) {
        viewHolder.itemView.setOnClickListener(view -> replaceWithRemainedItems(item, position, view));
        viewHolder.message.setText(item.getTitle());
    }

    private void onBindViewHolderLinkedConcessionsView(@NonNull LinkedConcessionViewHolder viewHolder, @NonNull BookingListLinkedConcessionsItem item) {
        viewHolder.itemView.setOnClickListener(view -> selectLinkedConcessionsItem(item, view));
        // Content description includes the booking id, which gives each row a distinct
        // accessibility label.
        viewHolder.itemView.setContentDescription(stringResources.getString(R.string.booking_list_item_content_desc, item.getBooking().vistaBookingId));
        viewHolder.message.setText(item.getTitle());
        Cinema cinema = item.getCinema();
        // A row without a cinema passes a null cinema id to the currency formatter.
        String cinemaId = cinema == null ? null : cinema.getId();
        viewHolder.price.setText(currencyDisplayFormatting.formatCurrency(cinemaId, item.getAmountCents()));
    }

    private void onBindViewHolderTicketsView(@NonNull BookingViewHolder ticketsHolder, @NonNull BookingListTicketsItem item) {
        ticketsHolder.itemView.setOnClickListener(view -> selectTicketsItem(item, view));
        ticketsHolder.itemView.setContentDescription(stringResources.getString(R.string.booking_list_item_content_desc, item.getBooking().vistaBookingId));
        BigImageView itemView = (BigImageView) ticketsHolder.itemView;
        // The separator is made visible each time a holder is bound, since `BigImageView` holders
        // are recycled between rows.
        itemView.findViewById(R.id.line_separator).setVisibility(View.VISIBLE);
        itemView.loadData(item);
    }

    private void onBindViewHolderConcessionViewHolder(@NonNull ConcessionViewHolder viewHolder, @NonNull BookingListConcessionsItem item) {

        viewHolder.itemView.setOnClickListener(view -> selectConcessionsItem(item, view));

        viewHolder.itemView.setContentDescription(stringResources.getString(R.string.booking_list_item_content_desc, item.getBooking().vistaBookingId));

        BigImageView itemView = (BigImageView) viewHolder.itemView;
        itemView.loadData(item);
    }

    /**
     * Each total is shown only when it is not null and a loyalty member is logged in. Otherwise
     * both the value and its label are set to GONE, which also clears what a recycled holder
     * showed for an earlier month.
     */
    private void onBindViewHolderMonthHeaderView(@NonNull MonthHeaderViewHolder header, @NonNull BookingListMonthHeaderItem item) {
        header.monthName.setText(item.getTitle());
        if (item.pointsEarned != null && loyaltyService.isMemberLoggedIn()) {
            header.pointsEarned.setVisibility(View.VISIBLE);
            header.pointsEarnedLabel.setVisibility(View.VISIBLE);
            String pointsText = numberFormatHelper.formatPointsValue(item.pointsEarned);
            header.pointsEarned.setText(pointsText);
        } else {
            header.pointsEarned.setVisibility(View.GONE);
            header.pointsEarnedLabel.setVisibility(View.GONE);
        }

        if (item.pointsSpent != null && loyaltyService.isMemberLoggedIn()) {
            header.pointsSpent.setVisibility(View.VISIBLE);
            header.pointsSpentLabel.setVisibility(View.VISIBLE);
            String pointsText = numberFormatHelper.formatPointsValue(item.pointsSpent);
            header.pointsSpent.setText(pointsText);
        } else {
            header.pointsSpent.setVisibility(View.GONE);
            header.pointsSpentLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the pull-to-refresh spinner if it is running, then sets the section's empty text for
     * the case where no rows were loaded.
     */
    public void hideSpinner() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        setEmptyMessage();
    }

    /**
     * Dispatches on the holder's view type, which is the value `getItemViewType` returned for this
     * position, so each item cast matches its holder. `VIEW_TYPE_HEADER` and unknown types get no
     * binding here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getObject(position);

        switch (holder.getItemViewType()) {
            case VIEW_TYPE_TICKETS:
                onBindViewHolderTicketsView((BookingViewHolder) holder, (BookingListTicketsItem) item);
                break;

            case VIEW_TYPE_LINKING_CONCESSIONS:
                onBindViewHolderLinkedConcessionsView((LinkedConcessionViewHolder) holder, (BookingListLinkedConcessionsItem) item);
                break;

            case VIEW_TYPE_LINKING_CONCESSIONS_FILLER:
                onBindViewHolderLinkedConcessionsFillerView((LinkedConcessionFillerViewHolder) holder, (BookingListLinkedConcessionFiller) item, position);
                break;

            case VIEW_TYPE_CONCESSIONS:
                onBindViewHolderConcessionViewHolder((ConcessionViewHolder) holder, (BookingListConcessionsItem) item);
                break;

            case VIEW_TYPE_MONTH_HEADER:
                onBindViewHolderMonthHeaderView((MonthHeaderViewHolder) holder, (BookingListMonthHeaderItem) item);
                break;

            default:
                break;
        }
    }

    /**
     * The inflater comes from the activity context, and `attachToRoot` is false because
     * RecyclerView attaches the rows itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) getActivityContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return getHeaderView(parent);

            case VIEW_TYPE_TICKETS:
            // `default` shares the tickets branch, so any unlisted view type gets a `BigImageView`
            // holder.
            default:
                BigImageView ticketsView = new BigImageView(parent.getContext());
                ticketsView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return new BookingViewHolder(ticketsView);

            case VIEW_TYPE_LINKING_CONCESSIONS:
                View linkedConcessionsView = inflater.inflate(R.layout.list_booking_row_linking_concession_item, parent, false);
                return new LinkedConcessionViewHolder(linkedConcessionsView);

            case VIEW_TYPE_LINKING_CONCESSIONS_FILLER:
                View linkedConcessionFillerView = inflater.inflate(R.layout.list_booking_row_linking_concession_filler, parent, false);
                return new LinkedConcessionFillerViewHolder(linkedConcessionFillerView);

            case VIEW_TYPE_CONCESSIONS:
                return ConcessionViewHolder.create(parent);

            case VIEW_TYPE_MONTH_HEADER:
                View monthHeaderView = inflater.inflate(R.layout.list_booking_month_header, parent, false);
                return new MonthHeaderViewHolder(monthHeaderView);
        }
    }

    /**
     * Otto delivers `SettingsUpdatedEvent` to this method once the adapter is registered with a
     * bus.
     */
    @Subscribe
    public void onSettingsUpdatedEvent(SettingsUpdatedEvent e) {
        populateAdapterFromDataProvider();
    }

    @Override
    public void populateAdapterFromDataProvider() {
    }

    /**
     * Order matters. Orphaned links are cleared before conversion, and sorting comes before the
     * linked-concession rearrangement. Grouping runs last because month headers and point totals
     * depend on the final order of rows.
     */
    private List<BookingListItem> loadPurchasesData(List<Booking> data) {
        data = changeLostChildBookings(data);
        List<BookingListItem> purchaseItems = convertBookingsToListItems(data);
        Collections.sort(purchaseItems, comparatorFactory.getBookingListItemComparator(mSection));
        purchaseItems = bookingTransformationService.rearrangeBookingsForLinkedConcessions(purchaseItems);
        purchaseItems = groupItemsByMonth(purchaseItems);
        return purchaseItems;
    }

    /**
     * Replaces the adapter's rows with the rows built from this list of bookings.
     */
    public void setData(List<Booking> data) {

        List<BookingListItem> purchaseItems = loadPurchasesData(data);

        setUnfilteredData(purchaseItems);
    }

    /**
     * Earlier retry messages are dismissed first. With no rows and no pull gesture, a full loading
     * view is shown. Otherwise the swipe spinner is turned on unless it is already running.
     */
    public void showSpinner(boolean isPullToRefresh) {

        dismissRetryMessages();

        if (getItemCount() == 0 && !isPullToRefresh) {
            showLoadingView(R.string.list_booking_empty_loading_text);
        } else if (!swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * `BOTH` and `BOOKINGS` share the no-bookings text. Other sections keep whatever empty text
     * was already set.
     */
    private void setEmptyMessage() {
        switch (mSection) {
            case BOTH:
            case BOOKINGS:
                setEmptyText(R.string.list_booking_empty_no_bookings_text);
                break;

            case PAST_PURCHASES:
                setEmptyText(R.string.list_booking_empty_no_past_purchases_text);
                break;

            default:
                break;
        }
    }

    /**
     * Errors of other types are wrapped in a `VolleyError`, so `TaskSuccessState.from` always gets
     * a single error type to map into the retry state.
     */
    public void bookingListShowRetryMessage(Throwable t, View.OnClickListener refreshAction) {
        VolleyError error;

        if (t instanceof VolleyError) {
            error = (VolleyError) t;
        } else {
            error = new VolleyError(t);
        }

        TaskSuccessState state = TaskSuccessState.Companion.from(error);
        showRetryMessage(state, refreshAction);
    }

    /**
     * Records which booking was tapped, then fires `CONTINUE` so the state machine moves on. The
     * tickets and linked-concession handlers below follow the same path.
     */
    private void selectConcessionsItem(BookingListConcessionsItem item, View view) {
        bookingDisplayData.setSelectedBookingId(item.getBooking().vistaBookingId);
        stateMachineActions.next(Action.CONTINUE);
    }

    private void selectLinkedConcessionsItem(BookingListLinkedConcessionsItem item, View view) {
        bookingDisplayData.setSelectedBookingId(item.getBooking().vistaBookingId);
        stateMachineActions.next(Action.CONTINUE);
    }

    /**
     * The filler at `position` is replaced in the base data by the rows it held back.
     */
    private void replaceWithRemainedItems(BookingListLinkedConcessionFiller item, int position, View view) {
        List<BookingListItem> toAddItemList = item.getRemainedBookingListItems();
        replaceUnfilteredData(toAddItemList, position);
    }

    private void selectTicketsItem(BookingListTicketsItem item, View view) {
        bookingDisplayData.setSelectedBookingId(item.getBooking().vistaBookingId);
        stateMachineActions.next(Action.CONTINUE);
    }

    /**
     * These values are not the view type ids: `MonthHeader` is 2 here, while
     * `VIEW_TYPE_MONTH_HEADER` is 3. `getItemViewType` maps between them by switch and does not
     * use `getValue`.
     */
    public enum ItemType {
        Tickets(0),
        Concessions(1),
        MonthHeader(2),
        LinkedConcessions(3),
        LinkedConcessionsFiller(4)
        ;

        private int value;
        ItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Wraps the `BigImageView` created in `onCreateViewHolder`. It is used for tickets rows and
     * for any unknown view type.
     */
    public static class BookingViewHolder extends RecyclerView.ViewHolder {
        public BookingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the title and price views once, when the holder is created, so binding does not
     * repeat `findViewById`.
     */
    public static class LinkedConcessionViewHolder extends RecyclerView.ViewHolder {
        TextView message;
        TextView price;
        public LinkedConcessionViewHolder(@NonNull View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.list_booking_row_linked_concession_item_title);
            price = itemView.findViewById(R.id.list_booking_row_linked_concession_item_total_value);
        }
    }
    /**
     * Holds only the filler's title view. The click is set on the whole row when it is bound.
     */
    public static class LinkedConcessionFillerViewHolder extends RecyclerView.ViewHolder {
        TextView message;
        public LinkedConcessionFillerViewHolder(@NonNull View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.list_booking_row_linked_concession_filler_title);
        }
    }

    /**
     * Caches the month name, plus the value and label views for both point totals. Value and label
     * are shown or hidden together.
     */
    public static class MonthHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView monthName;
        TextView pointsEarned;
        TextView pointsEarnedLabel;
        TextView pointsSpent;
        TextView pointsSpentLabel;

        public MonthHeaderViewHolder(View monthHeader) {
            super(monthHeader);

            monthName = monthHeader.findViewById(R.id.list_booking_month_header_month);
            pointsEarned = monthHeader.findViewById(R.id.list_booking_month_header_points_earned);
            pointsEarnedLabel = monthHeader.findViewById(R.id.list_booking_month_header_points_earned_label);
            pointsSpent = monthHeader.findViewById(R.id.list_booking_month_header_points_spent_value);
            pointsSpentLabel = monthHeader.findViewById(R.id.list_booking_month_header_points_spent_label);
        }
    }
}

/*
 * Shows the user's bookings in a pull-to-refresh list limited to one section chosen at creation.
 * The section's int value travels through the fragment arguments from newInstance to onCreateView,
 * where it is handed to the adapter. onCreate gets the view model and builds the refresh and retry
 * listeners. onStart subscribes to the view model's booking stream, and each emitted ResultData
 * reaches setBookingResult, which drives the adapter's spinner, data, empty view and retry
 * message. onStop disposes that subscription, so each start makes a fresh one.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapter;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListItem;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListPurchaseItem;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaListFragment;
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils;
import nz.co.garlerex.android.movie.abc.utils.ResultData;
import nz.co.garlerex.android.movie.abc.utils.ResultState;
import nz.co.garlerex.android.movie.abc.utils.ResultStateError;
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle;
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading;
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess;
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils;

import io.reactivex.disposables.CompositeDisposable;
import unnamed.ErrorHandler;
import com.google.common.base.Predicate;
import unnamed.PaymentSuccessAction;
import io.reactivex.internal.functions.Functions;

public class BookingListComponent extends VistaListFragment<BookingListItem> {

    /**
     * Asks the given component's view model to reload; the view model is assigned in onCreate, so
     * this needs onCreate to have run.
     */
    public static void refreshBookings(BookingListComponent bookingListComponent) {
        bookingListComponent.bookingListViewModel.refresh();
    }

    /**
     * Which bookings the adapter shows; each constant carries the int stored in the fragment
     * arguments, and the values must stay unique because findByValue returns the first match.
     */
    public enum Section {
        BOTH(0),
        BOOKINGS(1),
        PAST_PURCHASES(2);

        private int value;

        private Section(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over the constants; it returns null when no constant carries the value,
         * for example findByValue(3).
         */
        public static Section findByValue(int value) {
            for (Section section : Section.values()) {
                if (section.value == value) {
                    return section;
                }
            }
            return null;
        }
    }

    private static final String SECTION_KEY = "nz.co.garlerex.android.movie.SECTION";
    private static final String TAG_VIEW_MODEL = "PURCHASE_CONTENT_VIEW_MODEL";
    /**
     * Recreated in every onStart and disposed in every onStop, so it holds only the current
     * start-to-stop subscription.
     */
    private CompositeDisposable disposable;

    private BookingListViewModel bookingListViewModel;

    private BookingListAdapter bookingListAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;

    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    private View.OnClickListener retryListener;

    /**
     * Stores the section as its int value, for example PAST_PURCHASES as 2, which onCreateView
     * reads back and turns into a Section again.
     */
    public static BookingListComponent newInstance(Section section) {
        Bundle bundle = new Bundle();
        bundle.putInt(SECTION_KEY, section.getValue());

        BookingListComponent myPurchasesFragment = new BookingListComponent();
        myPurchasesFragment.setArguments(bundle);
        return myPurchasesFragment;
    }

    @Override
    public int getListLayout() {
        return R.layout.list_base_pulltoreload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment through the shared factory, so the same
        // instance is returned across configuration changes while the fragment lives.
        bookingListViewModel = ViewModelProviders.of(this, ViewModelUtils.INSTANCE.getViewModelFactory()).get(BookingListViewModelImpl.class);
        refreshListener = new PaymentSuccessAction(this);

        // Passed to the adapter in the error branch of setBookingResult as the action behind the
        // retry message.
        retryListener = v -> {
            bookingListViewModel.refresh();
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // BOTH is used when there are no arguments; with arguments but no stored key, BOTH's value
        // 0 is the fallback and maps back to BOTH.
        Section section = Section.BOTH;
        Bundle arguments = getArguments();
        if (arguments != null) {
            int sectionIndex = arguments.getInt(SECTION_KEY, section.getValue());
            section = Section.findByValue(sectionIndex);
        }

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.list_swipeRefreshLayout);
        ViewUtils.applyTheme(swipeRefreshLayout, getActivity());
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        // Every state change in setBookingResult goes through this adapter, so it must exist
        // before onStart subscribes; it also receives the empty-view container, the refresh layout
        // and the section.
        bookingListAdapter = new BookingListAdapter(getActivity(), getEmptyViewContainer(), swipeRefreshLayout, section);
        setListAdapter(bookingListAdapter);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        disposable = new CompositeDisposable();

        // init is called on every start, before getBookings is subscribed.
        bookingListViewModel.init();
        // Emitted values go to setBookingResult and errors to ErrorHandler; the completion and
        // subscription callbacks do nothing. Adding the observer to disposable below lets onStop
        // cancel it.
        LambdaObserver<ResultData<List<Booking>>> observer = new LambdaObserver<>(
                this::setBookingResult,
                new ErrorHandler(20),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
        );
        bookingListViewModel.getBookings().subscribe(observer);
        disposable.add(observer);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Ends the booking subscription, so no results reach the adapter between onStop and the
        // next onStart.
        disposable.dispose();
    }

    /**
     * Maps each ResultData state onto the adapter. Idle and success hide the spinner and show the
     * data, or the empty view when the data is null. Loading shows the spinner, passing true when
     * earlier data is present and false when there is none. Error hides the spinner and shows a
     * retry message whose action calls the view model's refresh. Any other state is ignored.
     */
    public void setBookingResult(ResultData<List<Booking>> value) {
        ResultState state = value.getState();
        List<Booking> bookings = value.getData();

        if (state instanceof ResultStateIdle || state instanceof ResultStateSuccess) {
            bookingListAdapter.hideSpinner();

            if (bookings != null) {
                bookingListAdapter.setData(bookings);
            } else {
                bookingListAdapter.showEmptyViewIfNecessary();
            }
        } else if (state instanceof ResultStateLoading) {
            if (bookings != null) {
                bookingListAdapter.showSpinner(true);
            } else {
                bookingListAdapter.showSpinner(false);
            }
        } else if (state instanceof ResultStateError) {
            Throwable error = ((ResultStateError) state).getError();
            bookingListAdapter.hideSpinner();
            bookingListAdapter.bookingListShowRetryMessage(error, retryListener);
        }
    }

    @Override
    public void setFilters(List<Predicate<BookingListItem>> filters) {
        bookingListAdapter.setFilter(filters);
    }

    /**
     * Returns the row only when it is a BookingListPurchaseItem and null for any other item type,
     * so callers must handle null.
     */
    @Override
    public BookingListPurchaseItem getItem(int position) {
        Object item = bookingListAdapter.getItem(position);
        if (item instanceof BookingListPurchaseItem) {
            return (BookingListPurchaseItem) item;
        } else {
            return null;
        }
    }
}

/*
 * Vertical layout that keeps the label inflated in its constructor and rebuilds every view after
 * it from a list of row specs. Each row writes its first line with the row label and any further
 * lines as bare seat text. A collapsed row of several lines gets a "more" entry that counts its
 * hidden seats. Tapping that entry asks the view model, if one was set, to expand the row, then
 * rebuilds the whole list from the same specs, so the expanded state must live in the specs.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.databinding.LayoutBookingDetailsMoreSeatBinding;
import nz.co.garlerex.android.movie.abc.databinding.LayoutBookingDetailsSeatListContainerBinding;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationViewModel;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils.SeatUtils;

/**
 * Lists the seats of a booking row by row. A row of several lines shows its first line and a
 * "more" entry that expands it through the view model.
 */
public class BookingDetailsSeatListContainer extends LinearLayout {

    private static final String SEAT_GROUP_SEPARATOR = ", ";

    private final LayoutInflater inflater;
    /**
     * Children up to this index come from the container layout; the rows follow them.
     */
    private final int fixedChildCount;
    private CinemaInformationViewModel viewModel;

    public BookingDetailsSeatListContainer(Context context) {
        this(context, null);
    }

    public BookingDetailsSeatListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
        LayoutBookingDetailsSeatListContainerBinding binding =
                LayoutBookingDetailsSeatListContainerBinding.inflate(inflater, this);
        binding.tvSeatsLabel.setText(R.string.booking_details_seats_label);
        fixedChildCount = getChildCount();
    }

    public void setViewModel(CinemaInformationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void initializeWithGroupRows(final List<BookingRowSpec> rows) {
        // Clears the rows of the previous call, so calling this again replaces the rows rather
        // than adding to them; on the first call the count is zero and nothing is removed.
        removeViews(fixedChildCount, getChildCount() - fixedChildCount);

        for (final BookingRowSpec row : rows) {
            final List<SeatUtils.RowLine> lines = row.getSeats();
            // Rows without lines add nothing, not even their label.
            if (lines == null || lines.isEmpty()) {
                continue;
            }

            // A collapsed row shows only its first line, which is the only one that carries the
            // row label.
            final int shownLines = row.getExpanded() ? lines.size() : 1;
            for (int i = 0; i < shownLines; i++) {
                final TextView lineView = new TextView(getContext());
                final String seats = SeatUtils.formatRowLine(lines.get(i), SEAT_GROUP_SEPARATOR);
                lineView.setText(i == 0
                        ? getContext().getString(R.string.booking_details_row_seats_format, row.getRow(), seats)
                        : seats);
                addView(lineView);
            }

            if (shownLines < lines.size()) {
                final LayoutBookingDetailsMoreSeatBinding more =
                        LayoutBookingDetailsMoreSeatBinding.inflate(inflater, this, true);
                // The first line's seats are already shown, so only the rest count as hidden:
                // lines of 4, 3 and 2 seats show 4 and report 5 more.
                final int hiddenSeats = countSeats(lines) - lines.get(0).getSeatNumber();
                more.bookingDetailSeatListItemMoreRows.setText(getResources().getQuantityString(
                        R.plurals.booking_details_more_seats, hiddenSeats, hiddenSeats));
                more.bookingDetailSeatListItemMoreRows.setOnClickListener(view -> {
                    if (viewModel != null) {
                        viewModel.expand(row);
                    }
                    // The rebuild reads getExpanded again, so the row shows all its lines only if
                    // expand changed its spec; the listener reuses the same rows list.
                    initializeWithGroupRows(rows);
                });
            }
        }
    }

    private static int countSeats(List<SeatUtils.RowLine> lines) {
        int seats = 0;
        for (SeatUtils.RowLine line : lines) {
            seats += line.getSeatNumber();
        }
        return seats;
    }
}

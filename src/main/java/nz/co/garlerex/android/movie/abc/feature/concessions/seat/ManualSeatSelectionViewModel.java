/*
 * Holds the row and seat labels for manual delivery-seat entry as validated observable fields,
 * seeded from an existing seat or from plain strings. The text watchers it hands out copy each
 * edit into the matching field and tell the events listener when text is deleted.
 * submitSeatSelection sends the current row and seat to that listener and returns its answer.
 * Visibility is fixed at construction.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.seat;

import android.text.Editable;
import android.text.TextWatcher;

import nz.co.garlerex.android.movie.abc.feature.validation.ValidatedObservableField;

import nz.co.garlerex.android.framework.model.SelectedSeat;

public class ManualSeatSelectionViewModel
{
    private final ValidatedObservableField<String> rowLabel = new ValidatedObservableField<>();
    private final ValidatedObservableField<String> seatLabel = new ValidatedObservableField<>();
    private final boolean visible;
    /**
     * The listener is assigned only in the constructors; every watcher callback and every submit
     * goes through it.
     */
    private ManualSeatSelectionViewModelEvents manualSeatSelectionViewModelEvents;

    public ManualSeatSelectionViewModel(boolean visible, SelectedSeat deliverySeat, ManualSeatSelectionViewModelEvents manualSeatSelectionViewModelEvents)
    {
        this.visible = visible;
        // deliverySeat is dereferenced directly, so it must not be null; its row label and its
        // seat label without the row seed the two fields.
        rowLabel.set(deliverySeat.RowLabel);
        seatLabel.set(deliverySeat.SeatLabelExcludingRow);
        this.manualSeatSelectionViewModelEvents = manualSeatSelectionViewModelEvents;
    }

    public ManualSeatSelectionViewModel(boolean visible, String row, String seat, ManualSeatSelectionViewModelEvents seatSelectionViewModelEvents)
    {
        this.visible = visible;
        rowLabel.set(row);
        seatLabel.set(seat);
        manualSeatSelectionViewModelEvents = seatSelectionViewModelEvents;
    }

    public ValidatedObservableField<String> getRowLabel()
    {
        return rowLabel;
    }

    public TextWatcher getRowWatcher()
    {
        return new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // The whole current text is copied on every change, so the field always mirrors
                // the input rather than tracking individual edits.
                rowLabel.set(charSequence.toString());

                // user removed text from the row input
                if (i2 == 0)
                {
                    // The fourth argument counts the characters inserted, so zero means a pure
                    // deletion. Deleting one character from "12" fires this just as emptying the
                    // field does.
                    manualSeatSelectionViewModelEvents.onSelectedSeatCleared();
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Do nothing
            }
        };
    }

    public ValidatedObservableField<String> getSeatLabel()
    {
        return seatLabel;
    }

    public TextWatcher getSeatWatcher()
    {
        return new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // The seat field is kept in step the same way as the row field.
                seatLabel.set(charSequence.toString());

                // user removed text from the seat input
                if (i2 == 0)
                {
                    // Any deletion in the seat input reports a cleared seat, using the same
                    // zero-insert test as the row watcher.
                    manualSeatSelectionViewModelEvents.onSelectedSeatCleared();
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Do nothing
            }
        };
    }

    public boolean isVisible()
    {
        return visible;
    }

    /**
     * The setters change the field directly, so they never trigger the watchers or the
     * cleared-seat event.
     */
    public void setRowLabel(String rowLabel)
    {
        this.rowLabel.set(rowLabel);
    }

    public void setSeatLabel(String seatLabel)
    {
        this.seatLabel.set(seatLabel);
    }

    public boolean submitSeatSelection()
    {
        // The labels are passed as currently held, unchecked, and may be empty or null; the
        // listener decides whether the selection is accepted.
        return manualSeatSelectionViewModelEvents.onSeatManuallySelected(rowLabel.get(), seatLabel.get());
    }
}

/*
 * Holds the order's seats and the subset checked for delivery, and draws them as check boxes.
 * setView rebuilds the boxes from the stored seats, tags each box with its seat and checks it from
 * checkedSeats. Each box's listener is a CheckedChangeAdapter holding this controller, and
 * onSeatCheckedChanged updates the set from the tapped box's tag.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.delivery;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.CheckedChangeAdapter;
import nz.co.garlerex.android.framework.model.SelectedSeat;

/**
 * Lists the seats of the order as check boxes, so the seats an order is delivered to can be
 * picked. The checked seats are kept here across rebinds.
 */
public class DeliverySeatsController {

    private final List<SelectedSeat> seats;
    /**
     * The set keeps seats in the order they were checked. For example, checking B then A keeps B,
     * A, and checking B twice keeps one B.
     */
    private final Set<SelectedSeat> checkedSeats = new LinkedHashSet<>();

    public DeliverySeatsController(List<SelectedSeat> seats) {
        // The list is copied, so later changes to the caller's list do not alter the boxes.
        this.seats = new ArrayList<>(seats);
    }

    /**
     * Called by the check box listener of each seat.
     */
    public static void onSeatCheckedChanged(DeliverySeatsController controller, CompoundButton button, boolean isChecked) {
        SelectedSeat seat = (SelectedSeat) button.getTag();
        if (isChecked) {
            controller.checkedSeats.add(seat);
        } else {
            controller.checkedSeats.remove(seat);
        }
    }

    /**
     * Replaces the children of the view with one check box a seat.
     */
    public void setView(ViewGroup view, LayoutInflater inflater) {
        view.removeAllViews();
        for (SelectedSeat seat : seats) {
            CheckBox checkBox = new CheckBox(inflater.getContext());
            checkBox.setText(seat.SeatLabel);
            checkBox.setTag(seat);
            // The box is checked before its listener is attached, so restoring the state does not
            // fire a change.
            checkBox.setChecked(checkedSeats.contains(seat));
            checkBox.setOnCheckedChangeListener(new CheckedChangeAdapter(this, 3));
            view.addView(checkBox);
        }
    }
}

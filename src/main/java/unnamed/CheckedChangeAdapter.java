package unnamed;

import android.widget.CompoundButton;

import nz.co.garlerex.android.movie.abc.feature.concessions.delivery.DeliverySeatsController;

/**
 * Passes a seat check box's changes to the delivery seats controller. (The shrunk app merged this
 * listener with library ones into one class; only the case the app's own code builds is kept.)
 */
public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DeliverySeatsController.onSeatCheckedChanged((DeliverySeatsController) target, compoundButton, isChecked);
    }
}

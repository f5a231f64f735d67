package unnamed;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.chip.Chip;

import nz.co.garlerex.android.movie.abc.binding.ClickableCheckboxBindings;
import nz.co.garlerex.android.movie.abc.feature.concessions.delivery.DeliverySeatsController;

/**
 * One listener type serves several callers. kind picks the handler, and target must be of the type
 * that handler casts to, or the cast fails when the button changes.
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
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Chip.a((Chip) target, compoundButton, isChecked);
                break;
            case 1:
                ((ToggleViewBinder) ((ToggleHost.Listener) target)).applyViewState(compoundButton, isChecked);
                break;
            case 2:
                ClickableCheckboxBindings.notifyCheckedChanged((InverseBindingListener) target, compoundButton, isChecked);
                break;
            // Any kind other than 0, 1 or 2 lands here, so target must then be a
            // DeliverySeatsController.
            default:
                DeliverySeatsController.onSeatCheckedChanged((DeliverySeatsController) target, compoundButton, isChecked);
                break;
        }
    }
}

/*
 * Compound view that inflates its own layout into itself and forwards the checked state and the
 * change listener to the inner check box, so callers never touch the binding. The texts beside the
 * box are left to the layout; only the check box can be reached through this class.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import nz.co.garlerex.android.movie.abc.databinding.ViewClickableCheckboxBinding;

/**
 * A check box with texts beside it; the texts stay clickable on their own, for links.
 */
public class ClickableCheckBox extends LinearLayout {

    private final ViewClickableCheckboxBinding binding;

    public ClickableCheckBox(Context context) {
        this(context, null);
    }

    public ClickableCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent with attach set to true makes the inflated views its
        // children.
        binding = ViewClickableCheckboxBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public boolean isChecked() {
        return binding.viewClickableCheckboxCheckbox.isChecked();
    }

    public void setChecked(boolean checked) {
        binding.viewClickableCheckboxCheckbox.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        binding.viewClickableCheckboxCheckbox.setOnCheckedChangeListener(listener);
    }
}

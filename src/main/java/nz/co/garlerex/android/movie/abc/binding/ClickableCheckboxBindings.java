/*
 * Two-way binding for android:checked on ClickableCheckBox: the inverse adapter reads isChecked,
 * and the attrChanged adapter installs a checked-change listener that tells the binding to read
 * the value again.
 */
package nz.co.garlerex.android.movie.abc.binding;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import nz.co.garlerex.android.movie.abc.ui.views.ClickableCheckBox;

@InverseBindingMethods(
        @InverseBindingMethod(type = ClickableCheckBox.class, attribute = "android:checked", method = "getChecked")
)
public class ClickableCheckboxBindings {

    @InverseBindingAdapter(attribute = "android:checked")
    public static boolean getChecked(final ClickableCheckBox view) {
        return view.isChecked();
    }

    @BindingAdapter("android:checkedAttrChanged")
    public static void setCheckedAttrChanged(final ClickableCheckBox view, final InverseBindingListener listener) {
        // Replaces any earlier checked-change listener on the box. A null listener fails on the
        // first change.
        view.setOnCheckedChangeListener((compoundButton, b) -> listener.onChange());
    }
}

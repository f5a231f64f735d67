/*
 * Wraps the web payment component layout, a LinearLayout root holding one radio button, so callers
 * reach that button without looking it up. Both inflate overloads end in bind, which finds the
 * button by ID and either builds the binding or throws when the button is absent.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import nz.co.garlerex.android.movie.abc.R;

/**
 * View binding for the web payment component layout.
 * <p>
 * Bindings are generated
 */
public final class FragmentComponentWebPaymentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.RadioButton fragmentComponentWebPaymentRadioButton;

    private FragmentComponentWebPaymentBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull android.widget.RadioButton fragmentComponentWebPaymentRadioButton) {
        this.rootView = rootView;
        this.fragmentComponentWebPaymentRadioButton = fragmentComponentWebPaymentRadioButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentComponentWebPaymentBinding inflate(
            @NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentComponentWebPaymentBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards still lets the
        // parent's layout params apply, and bind always receives the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_component_web_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentComponentWebPaymentBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump past the return to the error path, with id
        // still holding the ID that was not found.
        missingId: {
            id = R.id.fragment_component_web_payment_radio_button;
            RadioButton fragmentComponentWebPaymentRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentComponentWebPaymentRadioButton == null) {
                break missingId;
            }

            return new FragmentComponentWebPaymentBinding((android.widget.LinearLayout) rootView,
                    fragmentComponentWebPaymentRadioButton);
        }
        // The resource name of the missing ID goes into the message, so the error names the view
        // instead of giving a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package nz.co.garlerex.android.movie.abc.ui.elements;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.iface.IValidationCallback;

import java.util.List;

import nz.co.garlerex.android.movie.abc.ui.fragments.components.CustomerDetailsErrorPresenterCallbacks;

/**
 * Shows each failed field's message as the error of its text view. With a view given, only that
 * view's error is shown, or cleared when it passed; with none, the errors of all failed fields are
 * shown.
 */
public class SimpleTextViewErrorCallback implements IValidationCallback {

    @Nullable
    private final View view;
    private final CustomerDetailsErrorPresenterCallbacks callbacks;

    public SimpleTextViewErrorCallback(@Nullable View view, CustomerDetailsErrorPresenterCallbacks callbacks) {
        this.view = view;
        this.callbacks = callbacks;
    }

    @Override
    public void validationComplete(boolean result, List<FormValidator.ValidationFail> failedValidations) {
        callbacks.setFailedValidations(failedValidations);

        boolean viewFailed = false;
        for (FormValidator.ValidationFail fail : failedValidations) {
            if ((view == null || view == fail.view) && fail.view instanceof TextView) {
                ((TextView) fail.view).setError(fail.message);
                viewFailed = true;
            }
        }

        if (view instanceof TextView && !viewFailed) {
            ((TextView) view).setError(null);
        }
    }
}

/*
 * Shows a message dialog with one or two buttons, taking its texts from the arguments bundle and
 * its click handlers from the two setters. A null negative label is left out of the bundle, which
 * makes onCreateDialog build a single-button dialog.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class SimpleAlertDialogFragment extends DialogFragment {

    public static final String TAG = "SimpleAlertDialogFragment";

    private static final String MESSAGE_KEY = "messageKey";
    private static final String POSITIVE_BUTTON_KEY = "positiveButtonKey";
    private static final String NEGATIVE_BUTTON_KEY = "negativeButtonKey";

    private DialogInterface.OnClickListener negativeButtonListener;
    private DialogInterface.OnClickListener positiveButtonListener;

    public static SimpleAlertDialogFragment newInstance(String message, String positive, String negative) {
        SimpleAlertDialogFragment dialog = new SimpleAlertDialogFragment();

        Bundle args = new Bundle();
        args.putString(MESSAGE_KEY, message);
        args.putString(POSITIVE_BUTTON_KEY, positive);
        // Skipping the put keeps the key absent, so getString later returns null and the
        // one-button branch is chosen. For example, newInstance("Saved", "OK", null) yields a
        // dialog with only an OK button.
        if(negative != null) {
            args.putString(NEGATIVE_BUTTON_KEY, negative);
        }
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String message = arguments.getString(MESSAGE_KEY);
        String positive = arguments.getString(POSITIVE_BUTTON_KEY);
        String negative = arguments.getString(NEGATIVE_BUTTON_KEY);

        // The listeners are read from their fields when the dialog is built, so the setters must
        // be called before creation. A null listener leaves a button that only closes the dialog.
        if(negative != null) {
            return new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setPositiveButton(positive, positiveButtonListener)
                    .setNegativeButton(negative, negativeButtonListener)
                    .create();
        }

        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(positive, positiveButtonListener)
                .create();
    }

    public void setNegativeButtonListener(DialogInterface.OnClickListener negativeButtonListener) {
        this.negativeButtonListener = negativeButtonListener;
    }

    public void setPositiveButtonListener(DialogInterface.OnClickListener positiveButtonListener) {
        this.positiveButtonListener = positiveButtonListener;
    }

}

/*
 * Asks the user to confirm a concessions warning whose message and button labels come from the
 * arguments bundle. The positive button runs whatever listener the caller set through
 * setRemoveItemsListener. The negative button has no listener and just closes the dialog. It uses
 * the platform android.app DialogFragment, not the AndroidX one.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class ConcessionsWarningDialogFragment extends DialogFragment
{
    public static final String TAG = "ConcessionsWarningDialogFragment";

    private static final String MESSAGE_KEY = "messageKey";
    private static final String POSITIVE_BUTTON_KEY = "positiveButtonKey";
    private static final String NEGATIVE_BUTTON_KEY = "negativeButtonKey";

    /**
     * Held only in this field, not in the arguments bundle, and the builder captures it when
     * onCreateDialog runs. It must be set before then; if it is null, the positive button only
     * dismisses the dialog.
     */
    private DialogInterface.OnClickListener removeItemsListener;

    public static ConcessionsWarningDialogFragment newInstance(String hyperTextContent, String positive, String negative)
    {
        ConcessionsWarningDialogFragment dialog = new ConcessionsWarningDialogFragment();

        Bundle args = new Bundle();
        args.putString(MESSAGE_KEY, hyperTextContent);
        args.putString(POSITIVE_BUTTON_KEY, positive);
        args.putString(NEGATIVE_BUTTON_KEY, negative);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Bundle arguments = getArguments();
        String message = arguments.getString(MESSAGE_KEY);
        String positive = arguments.getString(POSITIVE_BUTTON_KEY);
        String negative = arguments.getString(NEGATIVE_BUTTON_KEY);

        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(positive, removeItemsListener)
                .setNegativeButton(negative, null)
                .create();
    }

    public void setRemoveItemsListener(DialogInterface.OnClickListener removeItemsListener)
    {
        this.removeItemsListener = removeItemsListener;
    }
}

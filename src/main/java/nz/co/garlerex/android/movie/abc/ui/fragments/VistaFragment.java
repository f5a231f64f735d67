/*
 * Base fragment that injects its fields and shows at most one modal alert dialog at a time, either
 * an error message or a processing view. It also forwards progress-button work to
 * StatefulProgressButtonUtils when the subclass implements StatefulProgressButton. The dialog's
 * type and string resource are written in onSaveInstanceState and read back in onCreate, which
 * shows the same dialog again. Progress-button state takes a similar path: it is read in onCreate,
 * held in mSavedState, and applied in onActivityCreated unless clearProgressState has dropped it
 * first.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.VistaApplication;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.interfaces.ITouchEnabler;
import nz.co.garlerex.android.movie.abc.interfaces.StatefulProgressButton;
import nz.co.garlerex.android.movie.abc.utils.StatefulProgressButtonUtils;

import timber.log.Timber;
import com.google.inject.Inject;

public class VistaFragment extends Fragment {

    public enum DialogType {
        NONE,
        ERROR,
        PROCESSING
    }

    /**
     * mCurrentDialogType, not this reference, tells whether a dialog counts as showing. The
     * reference is kept after dismissal.
     */
    private AlertDialog mCurrentDialog;
    private DialogType mCurrentDialogType = DialogType.NONE;
    /**
     * String resource of the current dialog's message, saved together with the type so the same
     * text returns after recreation.
     */
    private int mCurrentDialogResource;

    private static final String STATE_SHOWING_PROCESSING_DIALOG = "showingProcessingDialog";
    private static final String STATE_PROCESSING_DIALOG_RESOURCE_ID = "processingDialogResourceId";
    private static final String STATE_SHOWING_ERROR_DIALOG = "showingErrorDialog";
    private static final String STATE_ERROR_DIALOG_RESOURCE_ID = "errorDialogResourceId";

    private StatefulProgressButton.SavedState mSavedState;

    @Inject
    private VistaApplication vistaApplication;

    @Inject
    private OrderState orderState;

    public void clearProgressState() {
        mSavedState = null;
    }

    /**
     * Dismisses whichever dialog is current, error dialogs included, and resets the type so
     * nothing is saved for it. Both show methods call this first, which keeps at most one dialog
     * open.
     */
    public void dismissProcessingDialog() {
        if (mCurrentDialog != null) {
            mCurrentDialog.dismiss();
        }
        mCurrentDialogType = DialogType.NONE;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public StatefulProgressButton.SavedState getSavedState() {
        return mSavedState;
    }

    public void hideProgress(@StringRes int textResource) {
        if (this instanceof StatefulProgressButton) {
            StatefulProgressButtonUtils.hideProgress((StatefulProgressButton) this, getActivity(), textResource, null);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mSavedState != null) {
            applySavedState();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything else in onCreate, so injected fields are ready for the
        // later lifecycle steps.
        Injection.getInjector().injectMembers(this);

        Timber.d(getClass().getSimpleName());

        // The processing flag is checked before the error flag, so only one dialog is recreated.
        // onSaveInstanceState writes at most one of the two flags.
        if (savedInstanceState != null) {
            //re-create the dialog that was showing when the state was saved.
            if (savedInstanceState.getBoolean(STATE_SHOWING_PROCESSING_DIALOG, false)) {
                showProcessingDialog(savedInstanceState.getInt(STATE_PROCESSING_DIALOG_RESOURCE_ID));
            } else if (savedInstanceState.getBoolean(STATE_SHOWING_ERROR_DIALOG, false)) {
                showErrorDialog(savedInstanceState.getInt(STATE_ERROR_DIALOG_RESOURCE_ID));
            }
        }

        if (savedInstanceState != null) {
            // Progress-button state is read only when the bundle holds the buttonEnabled key and
            // this fragment is a StatefulProgressButton. It is applied later, in
            // onActivityCreated.
            if (savedInstanceState.containsKey("buttonEnabled")) {
                if (this instanceof StatefulProgressButton) {
                    mSavedState = StatefulProgressButtonUtils.getSavedState(savedInstanceState);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog type was already written by onSaveInstanceState earlier in the lifecycle, so
        // dismissing here does not stop the dialog coming back after recreation.
        dismissProcessingDialog();

        Timber.d(getClass().getSimpleName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (this instanceof StatefulProgressButton) {
            StatefulProgressButtonUtils.saveState((StatefulProgressButton) this, outState);
        }

        // NONE writes nothing, so onCreate finds neither flag and shows no dialog.
        switch (mCurrentDialogType) {
            case ERROR:
                outState.putBoolean(STATE_SHOWING_ERROR_DIALOG, true);
                outState.putInt(STATE_ERROR_DIALOG_RESOURCE_ID, mCurrentDialogResource);
                break;

            case PROCESSING:
                outState.putBoolean(STATE_SHOWING_PROCESSING_DIALOG, true);
                outState.putInt(STATE_PROCESSING_DIALOG_RESOURCE_ID, mCurrentDialogResource);
                break;
        }
    }

    public void setWindowTouchEnabled(boolean enabled) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof ITouchEnabler) {
            ((ITouchEnabler) activity).setTouchEnabled(enabled);
        }
    }

    /**
     * formatParams fill placeholders in the message through getString. With no activity attached,
     * nothing is shown and the type stays NONE from the earlier dismissal.
     */
    public void showErrorDialog(@StringRes int messageResource, Object... formatParams) {
        dismissProcessingDialog();

        if (getActivity() != null) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setMessage(getString(messageResource, formatParams))
                    .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // OK clears the tracked type so a later save does not bring the error
                            // back. The alert closes itself when its button is pressed.
                            VistaFragment.setDialogType(VistaFragment.this, DialogType.NONE);
                        }
                    })
                    .create();

            mCurrentDialog = dialog;
            dialog.show();
            mCurrentDialogType = DialogType.ERROR;
            mCurrentDialogResource = messageResource;
        }
    }

    public void showProcessingDialog(@StringRes int messageResource) {
        dismissProcessingDialog();

        Activity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            // The layout is inflated without a parent because the dialog supplies its own, which
            // is why the lint warning is suppressed.
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_processing, null);

            TextView textView = view.findViewById(R.id.dialog_processing_text);
            // If the layout lacks the text view, the dialog still shows, just without its message.
            if (textView != null) {
                textView.setText(messageResource);
            }

            builder.setView(view);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            mCurrentDialog = dialog;
            dialog.show();

            mCurrentDialogType = DialogType.PROCESSING;
            mCurrentDialogResource = messageResource;
        }
    }

    /**
     * enableTouched is passed straight to the utility. The no-argument overload passes true.
     */
    public void showProgress(boolean enableTouched) {
        if (this instanceof StatefulProgressButton) {
            StatefulProgressButtonUtils.showProgress((StatefulProgressButton) this, getActivity(), enableTouched);
        }
    }

    public void showProgress() {
        showProgress(true);
    }

    /**
     * This overload passes 0 as the resource along with the given text, while the int overload
     * passes the resource and null. The utility therefore receives only one of the two.
     */
    public void hideProgress(CharSequence textResource) {
        if (this instanceof StatefulProgressButton) {
            StatefulProgressButtonUtils.hideProgress((StatefulProgressButton) this, getActivity(), 0, textResource);
        }
    }

    //region Helper methods

    private void applySavedState() {
        if (this instanceof StatefulProgressButton) {
            StatefulProgressButtonUtils.applySavedState((StatefulProgressButton) this, mSavedState);
        }
    }

    /**
     * Static so the anonymous OK listener can reset the private field of its enclosing fragment.
     */
    public static void setDialogType(VistaFragment fragment, DialogType type) {
        fragment.mCurrentDialogType = type;
    }
    //endregion
}

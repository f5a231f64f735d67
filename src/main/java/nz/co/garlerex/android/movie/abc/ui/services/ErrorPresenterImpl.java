/*
 * Shows errors to the user against whichever activity the context provider reports as current:
 * short and long toasts, a toast built from a formatted string resource, a one-button alert dialog
 * and a concession-failure dialog fragment. Each method fetches the current activity on every call
 * and does nothing when there is none. Only the latest alert dialog is kept in currentDialog,
 * which is what cancelCurrentDialog acts on.
 */
package nz.co.garlerex.android.movie.abc.ui.services;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionFailedDialog;
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionFailedViewData;

import com.google.inject.Inject;

public class ErrorPresenterImpl implements IErrorPresenter {

    private final NavigationController navigationController;
    private final IContextProvider contextProvider;
    /**
     * Set by each showErrorDialog call, replacing any earlier dialog, and never cleared after
     * dismissal.
     */
    private AlertDialog currentDialog;

    @Inject
    public ErrorPresenterImpl(final NavigationController navigationController,
                              final IContextProvider contextProvider) {
        this.navigationController = navigationController;
        this.contextProvider = contextProvider;
    }

    @Override
    public void cancelCurrentDialog() {
        // Does nothing before the first dialog is shown; after that it dismisses whichever dialog
        // was created last.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    @Override
    public void showConcessionFailedDialog(final List<ConcessionFailedViewData> viewData) {
        // The dialog is shown through the support fragment manager, so only a FragmentActivity
        // works; any other activity type gets no dialog and no fallback.
        if (contextProvider.getCurrentActivity() != null
                && contextProvider.getCurrentActivity() instanceof FragmentActivity) {
            final FragmentManager manager = ((FragmentActivity) (contextProvider.getCurrentActivity()))
                    .getSupportFragmentManager();
            ConcessionFailedDialog.Companion.show(manager, viewData);
        }
    }

    @Override
    public void showError(@StringRes final int errorMessage) {
        if (contextProvider.getCurrentActivity() == null) {
            return;
        }

        // The toast uses the activity found at call time, so it appears over whatever activity is
        // in front right now.
        Toast.makeText(contextProvider.getCurrentActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(final CharSequence errorMessage) {
        if (contextProvider.getCurrentActivity() == null) {
            return;
        }

        Toast.makeText(contextProvider.getCurrentActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(@StringRes final int errorMessageResource, final Object... args) {
        if (contextProvider.getCurrentActivity() == null) {
            return;
        }

        // Formats the resource in the activity's resources, e.g. a resource "Seat %1$s is taken"
        // with args "A4" gives "Seat A4 is taken". It then hands the text to the CharSequence
        // short-toast overload, which checks for an activity again.
        showError(contextProvider.getCurrentActivity().getString(errorMessageResource, args));
    }

    @Override
    public void showErrorDialog(final CharSequence errorMessage,
                                final boolean finishActivityOnOKClick) {
        if (contextProvider.getCurrentActivity() == null) {
            return;
        }

        // The dialog has only a positive button, labelled with R.string.general_ok. The button
        // always closes the dialog. When finishActivityOnOKClick is true it also navigates to the
        // default page, passing null.
        currentDialog = new AlertDialog.Builder(contextProvider.getCurrentActivity())
                .setMessage(errorMessage)
                .setPositiveButton(contextProvider.getCurrentActivity().getString(R.string.general_ok),
                        (dialog, which) -> {
                            if (navigationController != null && finishActivityOnOKClick) {
                                navigationController.showDefaultPage(null);
                            }
                        })
                .create();

        // Stored before showing, so cancelCurrentDialog can dismiss this dialog from then on.
        currentDialog.show();
    }

    @Override
    public void showErrorLong(@StringRes final int errorMessage) {
        if (contextProvider.getCurrentActivity() == null) {
            return;
        }

        // Same as showError but with the long toast duration.
        Toast.makeText(contextProvider.getCurrentActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrorLong(final CharSequence errorMessage) {
        if (contextProvider.getCurrentActivity() == null) {
            return;
        }

        // Long-duration counterpart of the CharSequence showError overload.
        Toast.makeText(contextProvider.getCurrentActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }
}

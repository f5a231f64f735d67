/*
 * Error contract whose overloads take a string resource, a resource with format arguments, or
 * ready text. Long variants exist for both kinds, the dialog variant takes a flag to finish the
 * activity on OK, and concession failures get their own list-based dialog.
 */
package nz.co.garlerex.android.movie.abc.ui.services;

import androidx.annotation.StringRes;

import java.util.List;

import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionFailedViewData;

/**
 * Shows errors to the user as toasts or dialogs.
 */
public interface IErrorPresenter {

    void cancelCurrentDialog();

    void showConcessionFailedDialog(List<ConcessionFailedViewData> viewData);

    void showError(@StringRes int errorMessage);

    void showError(CharSequence errorMessage);

    void showError(@StringRes int errorMessageResource, Object... args);

    void showErrorDialog(CharSequence errorMessage, boolean finishActivityOnOKClick);

    void showErrorLong(@StringRes int errorMessage);

    void showErrorLong(CharSequence errorMessage);
}

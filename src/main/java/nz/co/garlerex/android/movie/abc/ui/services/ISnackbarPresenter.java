/*
 * Snackbar contract whose overloads vary in three ways: a text or string resource message, an
 * optional Context to show in, and an optional action label resource with a non-null click
 * listener. Snackbars are dismissed either all at once or according to a MotionEvent.
 */
package nz.co.garlerex.android.movie.abc.ui.services;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Shows snackbars on the main content view and dismisses them.
 */
public interface ISnackbarPresenter {

    void dismissAll();

    void dismissIfOutsideMotionEvent(MotionEvent motionEvent);

    void showSnackbar(String messageText);

    void showSnackbar(Context context, String messageText);

    void showSnackbar(@StringRes int res, @StringRes int actionResource, @NonNull View.OnClickListener listener);

    void showSnackbar(String messageText, @StringRes int actionResource, @NonNull View.OnClickListener listener);

    void showSnackbar(Context context, String messageText, @StringRes int actionResource,
                      @NonNull View.OnClickListener listener);
}

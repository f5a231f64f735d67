/*
 * Shows snackbars anchored to a content view from IContentViewProvider and records each shown
 * snackbar in visibleSnackbars. This lets them be dismissed all at once or when a touch lands
 * outside them. Every show attaches onDismissCallback, which removes the snackbar from the set
 * once it is dismissed. Dismissals made by this class detach that callback first. Plain messages
 * use LENGTH_SHORT and messages with an action use LENGTH_LONG.
 */
package nz.co.garlerex.android.movie.abc.ui.services;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

import java.util.HashSet;
import java.util.Set;

import nz.co.garlerex.android.movie.abc.feature.application.StringResources;

import com.google.inject.Inject;

public class SnackbarPresenterImpl implements ISnackbarPresenter {

    private final IContentViewProvider contentViewProvider;
    private final StringResources stringResources;

    /**
     * Snackbars shown here and not yet reported dismissed. Each showSnackbar adds to it;
     * onDismissCallback and dismissAll remove from it.
     */
    private final Set<Snackbar> visibleSnackbars;
    /**
     * One callback is shared by every snackbar; it removes the dismissed snackbar, so the set only
     * holds snackbars still on screen.
     */
    private final Snackbar.Callback onDismissCallback = new Snackbar.Callback() {

        @Override
        public void onDismissed(final Snackbar snackbar, final int event) {
            visibleSnackbars.remove(snackbar);
        }
    };

    @Inject
    public SnackbarPresenterImpl(
            final IContentViewProvider contentViewProvider,
            final StringResources stringResources) {
        this.contentViewProvider = contentViewProvider;
        this.stringResources = stringResources;
        this.visibleSnackbars = new HashSet<>();
    }

    private void dismissSnackbar(final Snackbar snackbar) {
        if (snackbar != null) {
            // The callback is detached so onDismissed cannot change visibleSnackbars while the
            // loops in dismissAll and dismissIfOutsideMotionEvent walk it. A snackbar dismissed
            // through here therefore stays in the set until dismissAll clears it.
            snackbar.setCallback(null);
            snackbar.dismiss();
        }
    }

    @Override
    public void dismissAll() {
        for (final Snackbar snackbar : visibleSnackbars) {
            dismissSnackbar(snackbar);
        }
        // Cleared by hand because the detached callbacks no longer remove entries.
        visibleSnackbars.clear();
    }

    @Override
    public void dismissIfOutsideMotionEvent(final MotionEvent motionEvent) {
        for (final Snackbar snackbar : visibleSnackbars) {
            // A fresh rectangle is filled with the snackbar's visible bounds in screen coordinates
            // and compared with the raw screen touch point. For example, a tap at y 300 against a
            // snackbar spanning y 1700 to 1850 dismisses it.
            final Rect rect = new Rect();
            snackbar.getView().getGlobalVisibleRect(rect);
            if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                dismissSnackbar(snackbar);
            }
        }
    }

    @Override
    public void showSnackbar(final String messageText) {
        // Anchors to the view the provider reports for its current activity.
        final Snackbar message = Snackbar.make(contentViewProvider.getMainContentView(),
                messageText, Snackbar.LENGTH_SHORT);
        message.setCallback(onDismissCallback);
        visibleSnackbars.add(message);
        message.show();
    }

    /**
     * Use if context is an activity or overridden getMainContentView method is needed
     */
    @Override
    public void showSnackbar(final Context context,
                             final String messageText) {
        // A null context returns before any view lookup or snackbar creation.
        if (context == null) {
            return;
        }

        final Snackbar message = Snackbar.make(contentViewProvider.getMainContentView(context), messageText,
                Snackbar.LENGTH_SHORT);
        message.setCallback(onDismissCallback);
        visibleSnackbars.add(message);
        message.show();
    }

    @Override
    public void showSnackbar(
            @StringRes final int res,
            @StringRes final int actionResource,
            @NonNull final View.OnClickListener listener) {

        // Resolves the message resource and reuses the string overload, so its null-view check and
        // long duration apply here too.
        final String message = stringResources.getString(res);
        showSnackbar(message, actionResource, listener);
    }

    @Override
    public void showSnackbar(
            final String messageText,
            @StringRes final int actionResource,
            @NonNull final View.OnClickListener listener) {
        // Returns without showing anything when the provider has no content view, e.g. when no
        // activity is current.
        if (contentViewProvider.getMainContentView() == null) {
            return;
        }
        final Snackbar message = Snackbar.make(contentViewProvider.getMainContentView(),
                messageText, Snackbar.LENGTH_LONG);
        // The action label comes from actionResource. Tapping the action runs the listener, and
        // the snackbar is then dismissed, which lets onDismissCallback remove it from the set.
        message.setAction(actionResource, listener);
        message.setCallback(onDismissCallback);
        visibleSnackbars.add(message);
        message.show();
    }

    /**
     * Use if context is an activity or overridden getMainContentView method is needed
     */
    @Override
    public void showSnackbar(
            final Context context,
            final String messageText,
            @StringRes final int actionResource,
            @NonNull final View.OnClickListener listener) {
        if (context == null) {
            return;
        }

        // Anchors to the view resolved for the given context instead of the provider's current
        // activity.
        final Snackbar message = Snackbar.make(contentViewProvider.getMainContentView(context), messageText,
                Snackbar.LENGTH_LONG);
        message.setAction(actionResource, listener);
        message.setCallback(onDismissCallback);
        visibleSnackbars.add(message);
        message.show();
    }
}

/*
 * Finds the main content view for the current activity or a given context. A context that
 * implements IContentViewProvider is asked for its own view. Otherwise the activity's R.id.root
 * view is used if it exists, and the platform content view if it does not.
 */
package nz.co.garlerex.android.movie.abc.ui.services;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider;

import com.google.inject.Inject;

public class ContentViewProvider implements IContentViewProvider {

    private final IContextProvider contextProvider;

    @Inject
    public ContentViewProvider(final IContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public View getMainContentView() {
        return getMainContentView(contextProvider.getCurrentActivity());
    }

    @Override
    public View getMainContentView(final Context context) {
        // The interface test runs before the null test; null is never an instance, so a null
        // context still reaches the null return below.
        if (context instanceof IContentViewProvider) {
            return ((IContentViewProvider) context).getMainContentView();
        }

        if (context == null) {
            return null;
        }

        // Any non-null context that does not provide its own view must be an Activity, or this
        // cast throws ClassCastException.
        final Activity activity = (Activity) context;
        final View contentView = activity.findViewById(R.id.root);

        if (contentView != null) {
            return contentView;
        } else {
            // Layouts without R.id.root fall back to android.R.id.content, the platform container
            // that holds the activity's layout.
            return activity.findViewById(android.R.id.content);
        }
    }
}

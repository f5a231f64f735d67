/*
 * Two lookups of a plain View: one takes no argument, the other takes the Context to look in.
 */
package nz.co.garlerex.android.movie.abc.ui.services;

import android.content.Context;
import android.view.View;

/**
 * Finds the main content view of the current activity, or of a given one.
 */
public interface IContentViewProvider {

    View getMainContentView();

    View getMainContentView(Context context);
}

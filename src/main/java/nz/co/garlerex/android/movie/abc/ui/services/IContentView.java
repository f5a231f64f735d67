/*
 * One getter, which returns the anchor as a plain android View.
 */
package nz.co.garlerex.android.movie.abc.ui.services;

import android.view.View;

/**
 * An activity that names the view its snackbars and messages attach to.
 */
public interface IContentView {

    View getMainContentView();
}

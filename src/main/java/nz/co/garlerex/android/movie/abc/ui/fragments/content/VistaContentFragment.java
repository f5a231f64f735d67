/*
 * Supplies a content screen that inflates the shared fragment_content layout and passes itself to
 * the injected login state controller each time it resumes. When it stops, it asks the injected
 * presenter to dismiss all snackbars.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.login.LoginStateController;
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaBusFragment;
import nz.co.garlerex.android.movie.abc.ui.services.ISnackbarPresenter;

import com.google.inject.Inject;

public class VistaContentFragment extends VistaBusFragment implements IBackNavigationFragment {

    @Inject
    private ISnackbarPresenter mSnackbarPresenter;

    @Inject
    private LoginStateController mLoginStateController;

    /**
     * Returning false leaves back handling to the caller, so this screen never intercepts the back
     * key.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLoginStateController.onFragmentPushed(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mSnackbarPresenter.dismissAll();
    }

}

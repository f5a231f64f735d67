/*
 * Inflates the shared fragment_content layout for a content screen. When it resumes, any subclass
 * that implements ChangesLoginState sets the login controller's current state to the state that
 * subclass supplies. Unlike VistaContentFragment, it does not implement IBackNavigationFragment or
 * dismiss snackbars on stop, so its onBackPressed is a plain method.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.login.ChangesLoginState;
import nz.co.garlerex.android.movie.abc.feature.login.LoginStateController;
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaBusFragment;
import nz.co.garlerex.android.movie.abc.ui.services.ISnackbarPresenter;

import com.google.inject.Inject;

public class VistaContentFragmentNoTitle extends VistaBusFragment {

    @Inject
    private ISnackbarPresenter mSnackbarPresenter;

    @Inject
    private LoginStateController mLoginStateController;

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subclasses that change the login state publish their new state when shown
        if (this instanceof ChangesLoginState) {
            // The instanceof check guarantees this cast succeeds. Because the state is read on
            // every resume, returning to the screen sets it again.
            mLoginStateController.setCurrent(((ChangesLoginState) this).getNewState());
        }
    }

}

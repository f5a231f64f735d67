/*
 * Hosts the loyalty login screen as a child fragment and reports LOGIN_ATTEMPT as the login state
 * it brings about. The child is added only on first creation, when there is no saved state.
 * Pressing back while no member is logged in sets the login state to NOT_LOGGED_IN before the
 * normal back handling runs.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.content;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage;
import nz.co.garlerex.android.movie.abc.feature.login.ChangesLoginState;
import nz.co.garlerex.android.movie.abc.feature.login.LoginState;
import nz.co.garlerex.android.movie.abc.feature.login.LoginStateController;
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginFragment;
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager;

import com.google.inject.Inject;

public class LoyaltyLoginContentFragment extends VistaContentFragment implements ChangesLoginState {

    public static final String TAG = "tag_Loyalty_Login_Content_Fragment";

    @Inject
    private ITitleManager titleManager;

    @Inject
    private LoyaltyMemberStorage mLoyaltyMemberStorage;

    @Inject
    private LoginStateController mLoginStateController;

    @Override
    public LoginState getNewState() {
        return LoginState.LOGIN_ATTEMPT;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Skipped when there is saved state, so no second login fragment is put into the
        // container.
        if (savedInstanceState == null) {
            final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            transaction.replace(R.id.fragment_content_container, LoyaltyLoginFragment.Companion.newInstance(), TAG);
            transaction.commit();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Once a member is logged in, the state is left as it is; the result of the parent's back
        // handling is returned either way.
        if(!mLoyaltyMemberStorage.isMemberLoggedIn()) {
            mLoginStateController.setCurrent(LoginState.NOT_LOGGED_IN);
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        titleManager.displayTitle(R.string.menu_heading_loyalty_login);
    }
}

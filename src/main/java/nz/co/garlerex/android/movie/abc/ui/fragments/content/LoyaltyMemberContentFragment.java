/*
 * Hosts the loyalty member details as a child LoyaltyDetailsFragment in the content container and
 * shows the app name as the title on each resume. The child is created only when there is no saved
 * state.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.content;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.VistaApplication;
import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsFragment;
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager;

import com.google.inject.Inject;

public class LoyaltyMemberContentFragment extends VistaContentFragment {

    private static final String TAG = "LoyaltyMemberContentFragment";

    @Inject
    private ITitleManager titleManager;

    @Inject
    private VistaApplication vistaApplication;

    public static LoyaltyMemberContentFragment newInstance() {
        return new LoyaltyMemberContentFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // With saved state this is skipped, so no second details fragment is put into the
        // container.
        if (savedInstanceState == null) {
            final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            final LoyaltyDetailsFragment loyaltyDetailsFragment = new LoyaltyDetailsFragment();

            transaction.replace(R.id.fragment_content_container, loyaltyDetailsFragment, TAG);
            transaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        titleManager.displayTitle(R.string.app_name);
    }
}

/*
 * Maps navigation menu options to fragment classes and creates a new fragment instance for a
 * chosen option. The table is filled once in the constructor. getFragment looks the option up and
 * instantiates the class by reflection. It returns null rather than throwing when no class is
 * mapped or when instantiation fails.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import nz.co.garlerex.android.movie.abc.MenuOption;
import nz.co.garlerex.android.movie.abc.feature.concessions.CinemaForFoodWizardContentFragment;
import nz.co.garlerex.android.movie.abc.feature.homepage.HomePageFragment;
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember.UpdateMemberDetailsFragment;
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordFragment;
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.LoyaltyMessageContentFragment;
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardsFragment;
import nz.co.garlerex.android.movie.abc.feature.multiterritory.view.TerritorySelectionFragment;
import nz.co.garlerex.android.movie.abc.feature.wallet.CardWalletFragment;
import nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.CinemaContentFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.FilmContentFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.LoyaltyLoginContentFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.LoyaltyMemberContentFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.PurchasesContentFragment;

import timber.log.Timber;

public class VistaContentFragmentFactory {

    /**
     * Keyed by menu option. An option missing from this map, or a null option, yields no fragment.
     */
    private final Map<MenuOption, Class<? extends Fragment>> fragmentMap = new HashMap<>();

    public VistaContentFragmentFactory() {
        // Each put replaces any earlier entry for the same option, so a second mapping for an
        // option silently overrides the first.
        fragmentMap.put(MenuOption.Home, HomePageFragment.class);
        fragmentMap.put(MenuOption.Cinemas, CinemaContentFragment.class);
        fragmentMap.put(MenuOption.Films, FilmContentFragment.class);
        fragmentMap.put(MenuOption.Purchases, PurchasesContentFragment.class);

        fragmentMap.put(MenuOption.LoyaltyRewards, LoyaltyRewardsFragment.class);
        fragmentMap.put(MenuOption.LoyaltyMessages, LoyaltyMessageContentFragment.class);
        fragmentMap.put(MenuOption.Login, LoyaltyLoginContentFragment.class);
        fragmentMap.put(MenuOption.LoyaltyMember, LoyaltyMemberContentFragment.class);
        fragmentMap.put(MenuOption.MemberDetails, UpdateMemberDetailsFragment.class);
        fragmentMap.put(MenuOption.ChangePassword, UpdateMemberPasswordFragment.class);

        fragmentMap.put(MenuOption.CardWallet, CardWalletFragment.class);
        fragmentMap.put(MenuOption.FoodAndDrink, CinemaForFoodWizardContentFragment.class);
        fragmentMap.put(MenuOption.WatchList, WatchListFragment.class);
        fragmentMap.put(MenuOption.TerritorySelection, TerritorySelectionFragment.class);
    }

    /**
     * Example: MenuOption.Films returns a new FilmContentFragment, while an option not put in the
     * constructor returns null.
     */
    public Fragment getFragment(MenuOption menuOption) {
        Fragment fragment = null;

        try {
            if (fragmentMap != null && !fragmentMap.isEmpty()) {
                Class<? extends Fragment> fragmentClass = fragmentMap.get(menuOption);
                if (fragmentClass != null) {
                    // newInstance needs an accessible no-argument constructor on the fragment
                    // class. Every call builds a new fragment, so repeated calls never share an
                    // instance.
                    fragment = fragmentClass.newInstance();
                }
            }
        } catch (Exception e) {
            // Any instantiation failure is logged and swallowed, leaving fragment null, so callers
            // must handle a null return.
            Timber.e("FragmentMapper exception", e);
        }
        return fragment;
    }

}

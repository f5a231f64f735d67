/*
 * The base for the app's screens. onCreate injects members and registers the activity with the
 * Foreground helper, onDestroy removes it, and the empty foreground, background and
 * fragment-changed hooks are there for subclasses. Fragment navigation always targets
 * activity_main_content_frame, either stacked for back or as a menu's top-level screen.
 */
package nz.co.garlerex.android.movie.abc.ui.activities;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.inject.Inject;

import nz.co.garlerex.android.movie.abc.MenuOption;
import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.VistaApplication;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.interfaces.ITouchEnabler;
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaContentFragmentFactory;
import nz.co.garlerex.android.movie.abc.utils.Foreground;

/**
 * Base of the app's activities: injects its members on create, hears when the app comes back to
 * the foreground, switches touch on and off and shows content fragments in the main content frame.
 */
public class ForegroundActivity extends AppCompatActivity implements ITouchEnabler, Foreground.Listener {

    /**
     * The three protected members are for subclasses; foreground and fragmentFactory are used only
     * here.
     */
    @Inject
    protected BusInterface bus;

    @Inject
    protected VistaApplication vistaApplication;

    @Inject
    protected NavigationController navigationController;

    @Inject
    private Foreground foreground;

    @Inject
    private VistaContentFragmentFactory fragmentFactory;

    /**
     * Subclasses that block touch also read this to ignore back while touch is off.
     */
    protected boolean mBackEnabled = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Members are injected before super.onCreate, so restored fragments already find them.
        Injection.getInjector().injectMembers(this);
        super.onCreate(savedInstanceState);
        // Registered only after injection and super.onCreate have run, and removed in onDestroy;
        // the two calls must stay paired so a destroyed activity is not left registered.
        foreground.addListener(this);
    }

    @Override
    protected void onDestroy() {
        foreground.removeListener(this);
        super.onDestroy();
    }

    /**
     * Called when the app returns to the foreground while this activity exists.
     */
    @Override
    public void onBecameForeground() {
    }

    @Override
    public void onBecameBackground() {
    }

    /**
     * setTouchEnabled never changes this flag; subclasses set mBackEnabled themselves.
     */
    public boolean isBackEnabled() {
        return mBackEnabled;
    }

    /**
     * Blocks or unblocks every touch on the window.
     */
    @Override
    public void setTouchEnabled(boolean enabled) {
        if (enabled) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            // The value and the mask are the same flag, so only that bit is set and all other
            // window flags stay as they were.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Pops the top entry of the fragment back stack.
     *
     * @return false when the back stack was empty
     */
    public boolean popBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Runs the pop at once rather than queueing it, and returns whether an entry was
            // actually popped.
            return fragmentManager.popBackStackImmediate();
        }
        return false;
    }

    /**
     * Shows the fragment in the main content frame, on the back stack under the tag.
     */
    public void showFragmentEnableBack(Fragment fragment, String tag) {
        // Replaces the current fragment, and the back stack entry lets back bring the previous one
        // back.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_main_content_frame, fragment, tag)
                .addToBackStack(tag)
                .commit();
        // commit only schedules the transaction, so this hook runs before the new fragment is
        // attached.
        onFragmentChanged(fragment);
    }

    public void showFragmentForMenu(MenuOption option) {
        showFragmentForMenu(option, false);
    }

    /**
     * Shows the top-level fragment of the menu option in the main content frame. With
     * alwaysClearTop the back stack is emptied first.
     */
    public void showFragmentForMenu(MenuOption option, boolean alwaysClearTop) {
        Fragment fragment = fragmentFactory.getFragment(option);
        // An option without a fragment returns before the selected menu option or the back stack
        // changes.
        if (fragment == null) {
            return;
        }

        vistaApplication.setSelectedMenuOption(option);

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (alwaysClearTop) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; for example, three
            // stacked screens are all removed before the menu fragment is shown.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // Not added to the back stack, so back cannot undo this replacement; the fragment's tag is
        // the option's enum name.
        fragmentManager
                .beginTransaction()
                .replace(R.id.activity_main_content_frame, fragment, option.name())
                .commit();
        onFragmentChanged(fragment);
    }

    /**
     * Called after a fragment has been put into the main content frame.
     */
    public void onFragmentChanged(Fragment fragment) {
    }
}

/*
 * Forwards a fragment back-stack change to the loyalty login activity's static callback, passing
 * the object held in target.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginActivity;

/**
 * Tells the loyalty login screen that its back stack changed.
 */
public final class BackStackChangedListener implements FragmentManager.OnBackStackChangedListener {

    public final Object target;
    public final int kind;

    public BackStackChangedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBackStackChanged() {
        // The cast throws ClassCastException unless target is a LoyaltyLoginActivity, so the
        // listener must be built with one.
        LoyaltyLoginActivity.onBackStackChangedCallback((LoyaltyLoginActivity) target);
    }
}

/*
 * Hosts the user rating form for a booking and a film. launch() puts both ids into the intent, and
 * onCreate reads them back, passes them to a new UserRatingFormContentFragment in the content
 * frame, and then sets up binding, toolbar and menu drawer. Back presses go to the form first, and
 * the default handling runs only when the form does not take them.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.databinding.ActivityRatingBinding;
import nz.co.garlerex.android.movie.abc.purchaseflow.CollapsingToolbarMenuDrawerActivity;

public class RatingActivity extends CollapsingToolbarMenuDrawerActivity {

    public static final String EXTRA_BOOKING_ID = "nz.co.garlerex.android.movie.abc.BOOKING_ID";
    public static final String EXTRA_FILM_ID = "nz.co.garlerex.android.movie.abc.FILM_ID";

    ActivityRatingBinding binder;

    /**
     * Starts the activity for a result with request code 4001, which the parent gets back in
     * onActivityResult; a null id is stored as a null extra and read back as null.
     */
    public static void launch(@NonNull Activity parentActivity, final String bookingId, final String filmId) {
        Intent intent = new Intent(parentActivity, RatingActivity.class);
        intent.putExtra(EXTRA_BOOKING_ID, bookingId);
        intent.putExtra(EXTRA_FILM_ID, filmId);

        parentActivity.startActivityForResult(intent, 4001);
    }

    @Override
    public int getDrawerLayoutResource() {
        return R.id.activity_main_drawer_layout;
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    @Override
    public boolean getUseToolbar() {
        return true;
    }

    /**
     * The toolbar is shown, but its drawer toggle is switched off for this screen.
     */
    @Override
    public boolean isToolbarMenuDrawerToggleEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both ids stay null when there is no intent, and getStringExtra also gives null for a
        // missing key, so the fragment must accept null ids.
        final String bookingId;
        final String filmId;
        final Intent intent = getIntent();
        if (intent != null) {
            bookingId = intent.getStringExtra(EXTRA_BOOKING_ID);
            filmId = intent.getStringExtra(EXTRA_FILM_ID);
        } else {
            bookingId = null;
            filmId = null;
        }

        final String fragTag = UserRatingFormContentFragment.TAG;
        // A new fragment is built on every call but committed only on first creation; after
        // recreation the fragment manager restores the earlier instance.
        final UserRatingFormContentFragment
                fragment = UserRatingFormContentFragment.newInstance(bookingId, filmId);

        // The fragment is added by replace() under its TAG only on first creation, so a recreated
        // activity keeps the restored form instead of stacking a second copy.
        if (savedInstanceState == null) {
            // commit() runs the transaction later, so the content frame inflated by setContentView
            // below is already in place when it runs.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.activity_main_content_frame, fragment, fragTag)
                    .commit();
        }

        binder = DataBindingUtil.setContentView(this, R.layout.activity_rating);
        createToolBar(null);
        initMenuDrawer();
        binder.menuDrawerLayout.setMenuDrawerViewModel(getViewModel());
        createCollapsingToolbarMenuDrawer(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // The form goes first, so that it can ask about a rating that has not been saved.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(UserRatingFormContentFragment.TAG);
        // The instanceof test also covers a null result when no fragment carries the tag.
        if (!(fragment instanceof UserRatingFormContentFragment) || !((UserRatingFormContentFragment) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbarMenuDrawerToggle();
    }
}

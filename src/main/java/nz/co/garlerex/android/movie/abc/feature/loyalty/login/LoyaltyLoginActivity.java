/*
 * Hosts the loyalty login flow. onCreate reads the launch mode and the top-level flag from the
 * intent. Each onStart hides the content frame behind a progress bar, asks the feature manager
 * whether social sign-on is enabled, and places either a SocialSignOnFragment or a
 * LoyaltyLoginFragment as the first content fragment. Later screens are pushed through
 * showFragmentEnableBack, which records the previous tag and informs the LoginStateController, and
 * leave through popBackStack, which lets a VistaContentFragment handle back first. onLoginResult
 * posts result events on the bus, sets the activity result and finishes. In FORCE_LOGIN mode with
 * an empty back stack, back and the home icon are blocked, and a second back press within two
 * seconds opens the device home screen.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.HashMap;
import java.util.Map;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.databinding.ActivityLoginBinding;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoginMode;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.events.ActivityResultEvent;
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager;
import nz.co.garlerex.android.movie.abc.feature.login.LoginCompletedEvent;
import nz.co.garlerex.android.movie.abc.feature.login.LoginStateController;
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository;
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnFragment;
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnFragmentListener;
import nz.co.garlerex.android.movie.abc.feature.splash.StartupLoginService;
import nz.co.garlerex.android.movie.abc.interfaces.IOrderTimeOutAction;
import nz.co.garlerex.android.movie.abc.purchaseflow.MenuDrawerActivity;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BackStackChangedListener;
import io.reactivex.disposables.CompositeDisposable;
import com.google.inject.Inject;
import unnamed.LoginFeatureConsumer;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoFinally;
import unnamed.ViewPairAction;

/**
 * Activity for loyalty member login.
 */
public class LoyaltyLoginActivity extends MenuDrawerActivity implements IOrderTimeOutAction, SocialSignOnFragmentListener {

    /**
     * Despite its name, this extra holds a LoyaltyLoginMode ordinal rather than a boolean; launch
     * writes it and getMode turns it back into a mode.
     */
    public static final String EXTRA_IS_FORCED_LOGIN = "EXTRA_IS_FORCED_LOGIN";
    /**
     * Both result codes are sent twice by onLoginResult: once in an ActivityResultEvent on the bus
     * and once through setResult.
     */
    public static final int LOGIN_SUCCESS_RESULT_CODE = 1;
    public static final int LOGIN_FAILURE_RESULT_CODE = 0;
    private static final String EXTRA_IS_TOP_LEVEL = "isTopLevel";
    private static final String STATE_CURRENT_CONTENT_FRAGMENT_TAG = "mCurrentContentFragmentTag";
    private static final String STATE_ROOT_FRAGMENT_TAG = "mRootFragmentTag";
    private static final String STATE_MAP_CURRENT_TAG_TO_PREVIOUS_TAG = "mapFromCurrentTagToPreviousTag";
    /**
     * Used as the tag for back stack entries that have no name, and as the current tag once
     * popping empties the stack; kept across recreation through the saved instance state.
     */
    private String mRootFragmentTag;
    private String mCurrentContentFragmentTag;
    /**
     * Maps each tag pushed by showFragmentEnableBack to the tag that was current before it, and
     * popBackStack removes the entry again. It is saved with putSerializable, so it must stay a
     * HashMap for the casts in onCreate and onSaveInstanceState to hold.
     */
    private Map<String, String> mapFromCurrentTagToPreviousTag = new HashMap<>();
    @Inject
    private LoginStateController loginStateController;
    @Inject
    private FeatureManager featureManager;
    @Inject
    private SettingsRepository settingsRepository;
    @Inject
    private AppSettings appSettings;
    @Inject
    private StartupLoginService startupLoginService;
    /**
     * True for two seconds after the first back press in forced login mode with no back stack
     * entries.
     */
    private boolean doubleBackToExitPressedOnce;

    /**
     * Cleared in onStop so that a pending feature check is dropped and the composite can be reused
     * on the next onStart; disposed for good in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Boolean isTopLevel = true;
    /**
     * Set by onExternalAuthStarted so that the next onBecameForeground skips the superclass
     * handling once.
     */
    private Boolean inExternalAuthFlow = false;
    private LoyaltyLoginMode loyaltyLoginMode = LoyaltyLoginMode.NORMAL;

    /**
     * Turn on double click to exit mode.  Display a toast for the user.
     */
    private void clickAgainToExit() {
        // When the flag is already set, this press is the second one and the device home screen is
        // opened; otherwise only the toast is shown. Example: a press at 0 ms shows the toast and
        // a press at 1500 ms opens home.
        if (doubleBackToExitPressedOnce) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if(!doubleBackToExitPressedOnce) {
            Toast.makeText(this, R.string.press_back_button_again_to_exit_message, Toast.LENGTH_SHORT).show();
        }
        doubleBackToExitPressedOnce = true;
        // The reset posted by the first press clears the flag 2000 ms after that press, even if
        // later presses schedule more resets, so a press at 2100 ms counts as a first press again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private Fragment getFragmentAtTopOfBackStack() {
        String topTag = getFragmentTagAtTopOfBackStack();
        if(topTag != null) {
            return getSupportFragmentManager().findFragmentByTag(topTag);
        }
        return null;
    }

    private String getFragmentTagAtTopOfBackStack() {

        String tag = null;

        FragmentManager fragmentManager = getSupportFragmentManager();

        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            // The last index, count - 1, is the entry on top of the stack.
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(backStackEntryCount - 1);
            tag = backStackEntry.getName();
            if (tag == null) {
                // An entry without a name is treated as the root fragment
                tag = mRootFragmentTag;
            }
        }
        return tag;
    }

    /**
     * Matches the int against enum ordinals; any value equal to neither the FORCE_LOGIN nor the
     * LAUNCH_OPTIONAL ordinal gives NORMAL.
     */
    private LoyaltyLoginMode getMode(int mode) {
        if (mode == LoyaltyLoginMode.FORCE_LOGIN.ordinal()) {
            return LoyaltyLoginMode.FORCE_LOGIN;
        } else if (mode == LoyaltyLoginMode.LAUNCH_OPTIONAL.ordinal()) {
            return LoyaltyLoginMode.LAUNCH_OPTIONAL;
        } else {
            return LoyaltyLoginMode.NORMAL;
        }
    }

    /**
     * onStart runs again each time the activity returns to the foreground, and restored fragments
     * survive recreation, so either initial tag being present means the first fragment must not be
     * replaced again.
     */
    private boolean initialFragmentAlreadyAdded() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.findFragmentByTag(SocialSignOnFragment.TAG) != null
                || (fragmentManager.findFragmentByTag("tag_Loyalty_Login_Content_Fragment") != null);
    }

    private boolean isSingleFragment() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        // The initial fragment is placed with replace and no addToBackStack, so zero entries means
        // only that first fragment is showing.
        return (backStackEntryCount == 0) ;
    }

    private void _lambda$clickAgainToExit$4() {
        doubleBackToExitPressedOnce = false;
    }

    private static void _lambda$onStart$0(ProgressBar progressBar, ViewGroup contentFrame) {
        progressBar.setVisibility(View.GONE);
        contentFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Success path of the feature check: i is the container that receives the fragment, and a true
     * flag selects social sign-on over the plain loyalty login fragment.
     */
    private void _lambda$onStart$1(int i, Boolean ffVisible) {
        Fragment fragment;
        String tag;
        if (!initialFragmentAlreadyAdded()) {
            if (ffVisible) {
                SocialSignOnFragment socialSignOnFragment = new SocialSignOnFragment();
                socialSignOnFragment.setListener(this);
                fragment = socialSignOnFragment;
                tag = SocialSignOnFragment.TAG;
            } else {
                fragment = new LoyaltyLoginFragment();
                tag = "tag_Loyalty_Login_Content_Fragment";
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            // Pops the entry with id 0 and everything above it, so fragments pushed earlier are
            // gone before the new first fragment is placed; the pop is queued and runs before the
            // replace transaction.
            fragmentManager.popBackStack(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            // No addToBackStack here, so the first fragment never becomes a back stack entry,
            // which isSingleFragment and the forced-login checks depend on.
            fragmentManager.beginTransaction()
                    .replace(i, fragment, tag)
                    .commit();
        }
    }

    /**
     * Failure path of the feature check: the error is ignored and the plain loyalty login fragment
     * is used, with the same guard and stack clearing as the success path.
     */
    private void _lambda$onStart$2(int i, Throwable throwable) {
        if (!initialFragmentAlreadyAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            fragmentManager.beginTransaction()
                    .replace(i, new LoyaltyLoginFragment(), "tag_Loyalty_Login_Content_Fragment")
                    .commit();
        }
    }

    private void _lambda$onStart$3() {
        updateForceLoginNavigationIconVisibility();
    }

    // Entry points called by the callback classes used in onStart and clickAgainToExit
    public static void onBackStackChangedCallback(LoyaltyLoginActivity activity) {
        activity._lambda$onStart$3();
    }

    public static void onFeatureLoadFinished(ProgressBar progressBar, ViewGroup contentFrame) {
        _lambda$onStart$0(progressBar, contentFrame);
    }

    public static void onExitDelayElapsed(LoyaltyLoginActivity activity) {
        activity._lambda$clickAgainToExit$4();
    }

    public static void onFeatureLoadFailed(LoyaltyLoginActivity activity, int i, Throwable throwable) {
        activity._lambda$onStart$2(i, throwable);
    }

    public static void onFeatureLoaded(LoyaltyLoginActivity activity, int i, Boolean ffVisible) {
        activity._lambda$onStart$1(i, ffVisible);
    }

    /**
     * The request code is stored in the extras as well, because onLoginResult reads it back from
     * the intent to tag the events it posts.
     */
    public static void launch(@NonNull Activity activity, int requestCode, boolean isTopLevel, LoyaltyLoginMode mode) {
        Intent intent = new Intent(activity, LoyaltyLoginActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra(EXTRA_IS_TOP_LEVEL, isTopLevel);
        intent.putExtra(EXTRA_IS_FORCED_LOGIN, mode.ordinal());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launch(@NonNull Activity activity, int requestCode, boolean isTopLevel) {
        launch(activity, requestCode, isTopLevel, LoyaltyLoginMode.NORMAL);
    }

    /**
     * The up and home icons are hidden only while forced login is on and no back stack entry
     * exists; onResume calls this, and so does the back stack callback.
     */
    private void updateForceLoginNavigationIconVisibility() {
        if (getSupportActionBar() != null) {
            if (this.isSingleFragment() && loyaltyLoginMode == LoyaltyLoginMode.FORCE_LOGIN) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }
    }

    private void updateLoginState(VistaContentFragment vcf) {
        loginStateController.onFragmentPushed(vcf);
    }

    @Override
    public int getDrawerLayoutResource() {
        return R.id.activity_login_drawer_layout;
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    @Override
    public boolean getUseToolbar() {
        return true;
    }

    @Override
    public void handleOrderTimeOut() {
        // Under an enforced login mode the activity stays open after an order timeout; every other
        // mode returns home and closes the login screen.
        LoginMode currentLoginMode = settingsRepository.getCurrentSettings().getLoginMode();
        if(!(currentLoginMode instanceof LoginMode.Enforce)) {
            navigationController.showHome();
            finish();
        }
    }

    @Override
    public boolean isToolbarMenuDrawerToggleEnabled() {
        // The drawer toggle shows only for a top-level login screen and only while no fragment has
        // been pushed onto the back stack.
        if (!isTopLevel) {
            return false;
        }

        FragmentManager fm = getSupportFragmentManager();
        int backStackEntryCount = fm.getBackStackEntryCount();
        return backStackEntryCount == 0;
    }

    @Override
    public void onBackPressed() {
        // Forced login with an empty stack must not leave the login screen, so back goes to the
        // double-press exit logic instead.
        if(loyaltyLoginMode == LoyaltyLoginMode.FORCE_LOGIN && this.isSingleFragment()){
            this.clickAgainToExit();
        } else {
            // A pop, or a VistaContentFragment that handles back itself, ends the press here;
            // leaving the screen happens only when nothing was popped.
            if (!popBackStack()) {
                if (this.loyaltyLoginMode == LoyaltyLoginMode.LAUNCH_OPTIONAL) {
                    startupLoginService.startupLoginSkipped();
                }
                // Leaving an optional startup login first reports the skip, then goes home when
                // this is a top-level screen and the home button is not hidden, otherwise it just
                // finishes.
                if (isTopLevel && !appSettings.hideHomeButton()) {
                    navigationController.showHome();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onBecameForeground() {
        // Returning from an external sign-in flow brings the app to the foreground, and this skips
        // the superclass handling for that one return; the flag is then reset so later returns are
        // handled normally.
        if (!inExternalAuthFlow) {
            super.onBecameForeground();
        }
        inExternalAuthFlow = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent startIntent = getIntent();
        isTopLevel = startIntent.getBooleanExtra(EXTRA_IS_TOP_LEVEL, true);
        // When the extra is missing, 0 is passed to getMode.
        loyaltyLoginMode = getMode(startIntent.getIntExtra(EXTRA_IS_FORCED_LOGIN, 0));

        // Injection runs before any injected field is used; onStart, which runs after onCreate,
        // needs featureManager.
        Injection.getInjector().injectMembers(this);

        final ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // After recreation, the tags and the tag map are restored so that popBackStack can keep
        // tracking the current fragment.
        if (savedInstanceState != null) {
            mCurrentContentFragmentTag = savedInstanceState.getString(STATE_CURRENT_CONTENT_FRAGMENT_TAG);
            mRootFragmentTag = savedInstanceState.getString(STATE_ROOT_FRAGMENT_TAG);
            mapFromCurrentTagToPreviousTag = (HashMap<String, String>) savedInstanceState.getSerializable(STATE_MAP_CURRENT_TAG_TO_PREVIOUS_TAG);
        }

        createToolBar(null);
        initMenuDrawer();
        binding.menuDrawerLayout.setMenuDrawerViewModel(getViewModel());
        // A login screen that is not top-level cannot open the menu drawer.
        if (!isTopLevel) {
            lockMenuDrawer();
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onExternalAuthStarted() {
        inExternalAuthFlow = true;
    }

    public void onLoginResult(boolean loggedIn) {
        Intent resultIntent = new Intent();
        // The code defaults to 0 when the activity was not started through launch.
        int requestCode = getIntent().getIntExtra("requestCode", 0);
        bus.post(new ActivityResultEvent(requestCode, loggedIn ? LOGIN_SUCCESS_RESULT_CODE : LOGIN_FAILURE_RESULT_CODE, resultIntent));
        bus.post(new LoginCompletedEvent(requestCode));
        setResult(loggedIn ? LOGIN_SUCCESS_RESULT_CODE : LOGIN_FAILURE_RESULT_CODE, resultIntent);

        // A successful top-level login moves on to the loyalty member screen; any other result
        // runs the normal back handling, which may pop a fragment or navigate away, and the
        // activity finishes either way.
        if(loggedIn && isTopLevel) {
            navigationController.showLoyaltyMember();
        } else {
            onBackPressed();
        }

        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In forced login with no back stack entries, every toolbar item is consumed without
        // action, so the up arrow cannot leave the screen.
        if(loyaltyLoginMode == LoyaltyLoginMode.FORCE_LOGIN && this.isSingleFragment()){
            return true;
        } else {

            // For an optional startup login, the up arrow pops a fragment when one is stacked;
            // otherwise it reports the skip and finishes, and the item is consumed in both cases.
            if(item.getItemId() == android.R.id.home && !isMenuToggleEnabled()) {
                if (this.loyaltyLoginMode == LoyaltyLoginMode.LAUNCH_OPTIONAL) {
                    if (!popBackStack()) {
                        startupLoginService.startupLoginSkipped();
                        finish();
                    }
                    return true;
                }
            }
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toggle and the icons are refreshed on resume because the back stack may have changed
        // while the activity was paused.
        updateToolbarMenuDrawerToggle();
        updateForceLoginNavigationIconVisibility();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CURRENT_CONTENT_FRAGMENT_TAG, mCurrentContentFragmentTag);
        outState.putString(STATE_ROOT_FRAGMENT_TAG, mRootFragmentTag);
        outState.putSerializable(STATE_MAP_CURRENT_TAG_TO_PREVIOUS_TAG, (HashMap<String, String>) mapFromCurrentTagToPreviousTag);
    }

    @Override
    public void onStart() {
        super.onStart();

        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // The content stays hidden until the feature check ends, so the user never sees a fragment
        // that is about to be replaced.
        progressBar.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.GONE);

        // The doFinally action, built from the two views, runs once the check succeeds, fails or
        // is disposed. observeOn moves the callbacks to the main thread so they can run fragment
        // transactions.
        Single single = new SingleDoFinally<>(
                featureManager.getFeature(FeatureManager.FeatureType.SOCIAL_SIGN_ON, null)
                        .observeOn(AndroidSchedulers.mainThread()),
                new ViewPairAction(2, progressBar, contentFrame));
        // ConsumerSingleObserver takes the success consumer first and the error consumer second.
        ConsumerSingleObserver<Boolean> observer = new ConsumerSingleObserver<Boolean>(
                new LoginFeatureConsumer(this, 0),
                new LoginFeatureConsumer(this, 1)
        );
        single.subscribe(observer);
        // Tracking the observer lets onStop cancel a check that is still running.
        disposables.add(observer);

        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackChangedListener(this, 1));
    }

    @Override
    public void onStop() {
        disposables.clear();
        super.onStop();
    }

    @Override
    public boolean popBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();

        if (backStackEntryCount > 0) {
            Fragment topEntry = getFragmentAtTopOfBackStack();
            if (topEntry != null) {

                // If current fragment is a VistaContentFragment, call onBackPressed.
                if (topEntry instanceof VistaContentFragment) {
                    VistaContentFragment currentFragment = (VistaContentFragment) topEntry;
                    if (currentFragment.onBackPressed()) {
                        return true;
                    }
                }
                // The pop must be immediate, because the tag lookup below reads the new top of the
                // stack right away.
                boolean fragmentPopped = fragmentManager.popBackStackImmediate();
                // Remove this fragment from the map tracking previous fragment tags
                mapFromCurrentTagToPreviousTag.remove(mCurrentContentFragmentTag);

                // Set top of stack as current fragment
                mCurrentContentFragmentTag = getFragmentTagAtTopOfBackStack();

                // When the top lookup finds no entry, the stack is empty and the root fragment is
                // current again.
                if (mCurrentContentFragmentTag == null) {
                    // Nothing left on the back stack, so the root fragment is current
                    mCurrentContentFragmentTag = mRootFragmentTag;
                }
                return fragmentPopped;

            }
        }
        // False means nothing was popped: either the stack was empty or no fragment carries the
        // top tag; onBackPressed then leaves the screen.
        return false;
    }

    public void showFragmentEnableBack(VistaContentFragment vcf, String tag) {

        // Map the new current tag to the previous current tag.
        mapFromCurrentTagToPreviousTag.put(tag, mCurrentContentFragmentTag);

        // Update tracked tag with the replacement current tag just created
        mCurrentContentFragmentTag = tag;

        // The animations apply in order to enter, exit, pop enter and pop exit, so a pop slides
        // the fragment back out to the right.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slight_zoom_fade_out,
                        R.anim.slight_zoom_fade_in,
                        R.anim.slide_out_right)
                .replace(R.id.content_frame, vcf, tag)
                .addToBackStack(tag)
                .commit();

        // LoginStateController takes its state from a fragment that changes login state, and
        // resets to NOT_LOGGED_IN when the next fragment pushed does not.
        updateLoginState(vcf);
    }


}

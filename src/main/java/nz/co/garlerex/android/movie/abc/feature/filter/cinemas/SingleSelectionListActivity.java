/*
 * Shows a list of strings passed in the launching intent as a single-choice screen and returns the
 * tapped index to the caller as an activity result. Callers start it through either open method,
 * which packs the title, items, initial index and close-on-select flag into extras. onCreate reads
 * these back, checks the initial row and sets a click listener. Each tap stores the position in
 * mSingleSelectedItemIndex and sets RESULT_OK with that index. It then finishes with the slide-out
 * animation, unless the caller passed false for closing on select.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.cinemas;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.databinding.ActivitySelectionListBinding;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;

import com.google.inject.Inject;

public class SingleSelectionListActivity extends AppCompatActivity {
    private static final String KEY_ITEMS =
            "SelectionListActivity.KEY_ITEMS";
    private static final String KEY_TITLE =
            "SelectionListActivity.KEY_TITLE";
    /**
     * When this intent extra is not present, it's interpreted as 'true'
     */
    private static final String KEY_CLOSE_ON_SELECT =
            "SelectionListActivity.KEY_CLOSE_ON_SELECT";
    private static final String KEY_SELECTED_ITEM_INDEX =
        "SelectionListActivity.KEY_SELECTED_ITEM_INDEX";
    /**
     * Public so the caller can read the chosen index from the result intent in onActivityResult;
     * the value is the zero-based position in the items list.
     */
    public static final String KEY_SINGLE_SELECTION_RESULT =
            "nz.co.garlerex.android.movie.abc.feature.filter.cinemas.SelectionListActivity.KEY_SINGLE_SELECTED_INDEX";
    @Inject
    private UiFlowSettings mUiFlowSettings;
    ListView mListView;
    Toolbar mToolbar;
    /**
     * Zero-based index of the checked row; it starts at the intent's initial index and is replaced
     * on each tap.
     */
    private int mSingleSelectedItemIndex;

    /**
     * finish comes first and the exit animation is overridden right after it, so this close uses
     * the slide-out animation instead of the default one.
     */
    private void finishWithTransition() {
        finish();
        setExitTransition();
    }

    private String getDialogTitle() {
        return getIntent().getStringExtra(KEY_TITLE);
    }

    /**
     * Falls back to 0 when the extra is absent, so the first row is checked by default.
     */
    private Integer getInitialSelectedIndex() {
        return getIntent().getIntExtra(KEY_SELECTED_ITEM_INDEX, 0);
    }


    private String[] getItems() {
        return getIntent().getStringArrayExtra(KEY_ITEMS);
    }

    /**
     * Needs mToolbar set from the inflated layout, so onCreate calls it only after the binding.
     * The icon is made transparent so only the up arrow and the title taken from the intent show.
     */
    private void initActionBar() {
        setSupportActionBar(mToolbar);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setIcon(android.R.color.transparent);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(getDialogTitle());
    }

    /**
     * Copies the list into a String array because the intent extra is stored as an array; the
     * result comes back to activity under requestCode. Example: items A, B, C with
     * initialSelection 1 shows B checked.
     */
    public static void open(final Activity activity, int requestCode,
                            String title, List<String> items, int initialSelection, boolean closeOnSelect) {
        final Intent intent = new Intent(activity,
                SingleSelectionListActivity.class);
        intent.putExtra(KEY_ITEMS, items.toArray(new String[items.size()]));
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SELECTED_ITEM_INDEX, initialSelection);
        intent.putExtra(KEY_CLOSE_ON_SELECT, closeOnSelect);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Shorthand that keeps the default of closing on the first tap.
     */
    public static void open(final Activity activity, int requestCode,
                            String title, List<String> items, int initialSelection) {
        open(activity, requestCode, title, items, initialSelection, true);
    }

    private void setEnterTransition() {
        overridePendingTransition(R.anim.slide_in_bottom,
                android.R.anim.fade_out);
    }

    private void setExitTransition() {
        overridePendingTransition(android.R.anim.fade_in,
                (R.anim.slide_out_bottom));
    }

    private boolean shouldCloseOnSelect() {
        final Intent intent = getIntent();
        return intent.getBooleanExtra(KEY_CLOSE_ON_SELECT, true);
    }

    /**
     * Sets the result without finishing, so when the screen stays open the latest tap is what the
     * caller gets after back or up. If no row is ever tapped, no result is set and the caller sees
     * the default canceled result.
     */
    private void updateSelectionResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(KEY_SINGLE_SELECTION_RESULT, mSingleSelectedItemIndex);
        setResult(RESULT_OK, returnIntent);
    }

    /**
     * Adds the exit animation to the system back path so it matches the up button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setExitTransition();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection must come first because the next lines read mUiFlowSettings.
        Injection.getInjector().injectMembers(this);
        // Lets the sensor rotate the screen only when the settings allow rotation; otherwise the
        // screen is locked to portrait.
        setRequestedOrientation(
                mUiFlowSettings.getRotationEnabled() ?
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR :
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setEnterTransition();
        // The theme is set before super.onCreate so it applies when the views are inflated.
        setTheme(mUiFlowSettings.getThemeId());
        super.onCreate(savedInstanceState);
        ActivitySelectionListBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_selection_list);
        mToolbar = binding.toolbarLayout.toolbar;
        mListView = binding.list;

        initActionBar();

        final ListAdapter listAdapter = new ArrayAdapter<>(this,
                R.layout.listitem_selection_single_choice, android.R.id.text1,
                getItems());
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        mListView.setAdapter(listAdapter);
        mSingleSelectedItemIndex = getInitialSelectedIndex();
        // Checks the initial row; in the example above, with initialSelection 1 the second row
        // shows as checked before any tap.
        mListView.setItemChecked(mSingleSelectedItemIndex, true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                                    final int position, final long id) {
                // Tapping C at position 2 stores 2, so the result intent carries 2.
                mSingleSelectedItemIndex = position;
                updateSelectionResult();
                if (shouldCloseOnSelect()) {
                    finishWithTransition();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow in the toolbar closes the screen with the same animation as a selection and
        // leaves whatever result was last set.
        if (item.getItemId() == android.R.id.home) {
            finishWithTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

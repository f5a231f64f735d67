/*
 * Runs a full-screen multi-choice list whose items, subtitles, title, preselected positions and
 * limit all come from the Intent built by open. On each change in MultiItemArrayAdapter, it
 * rebuilds the RESULT_OK Intent carrying the selected positions. The caller therefore gets the
 * latest selection however the screen is left. A changed selection is saved across recreation and
 * published again as the result, while an unchanged one leaves no result set.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.cinemas;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.databinding.ActivitySelectionListBinding;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;

import com.google.inject.Inject;

public class MultiSelectionListActivity extends AppCompatActivity implements MultiItemArrayAdapter.MultiItemArrayAdapterSelectionListener
{
    /**
     * The fragment reads the returned positions by this constant.
     */
    public static final String KEY_MULTI_SELECTION_RESULTS = "nz.co.garlerex.android.movie.abc.feature.filter.cinemas.SelectionListActivity.KEY_SINGLE_SELECTED_INDEX";
    private static final String KEY_TITLE = "SelectionListActivity.KEY_TITLE";
    private static final String KEY_ITEMS = "SelectionListActivity.KEY_ITEMS";
    private static final String KEY_SUBTITLES = "SelectionListActivity.KEY_SUBTITLES";
    private static final String KEY_SELECTED_ITEM_INDICES = "SelectionListActivity.KEY_SELECTED_ITEM_INDICES";
    private static final String KEY_MAX_ITEMS = "SelectionListActivity.KEY_MAX_ITEMS";
    @Inject
    private UiFlowSettings mUiFlowSettings;
    Toolbar mToolbar;
    ListView mListView;
    private MultiItemArrayAdapter mAdapter;
    private LinkedList<Integer> mMultiItemSelection;
    /**
     * Becomes true after the first change, or when a changed selection was restored; it controls
     * both saving and publishing the result.
     */
    private boolean mSelectionChanged;

    private void finishWithTransition()
    {
        // The exit animation is set right after finish so it applies to this closing.
        finish();
        setExitTransition();
    }

    private String getDialogTitle()
    {
        return getIntent().getStringExtra(KEY_TITLE);
    }

    private int[] getInitialSelectedIndices()
    {
        return getIntent().getIntArrayExtra(KEY_SELECTED_ITEM_INDICES);
    }

    private String[] getItems()
    {
        return getIntent().getStringArrayExtra(KEY_ITEMS);
    }

    private int getMaxItemsSelectable()
    {
        // A missing extra gives 0, which the adapter treats as no limit.
        return getIntent().getIntExtra(KEY_MAX_ITEMS, 0);
    }

    private String[] getSubtitles()
    {
        return getIntent().getStringArrayExtra(KEY_SUBTITLES);
    }

    private void initActionBar()
    {
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setDisplayUseLogoEnabled(false);
        ab.setIcon(android.R.color.transparent);
        ab.setDisplayShowTitleEnabled(true);
        ab.setTitle(getDialogTitle());
    }

    public static int[] listToPrimitiveArray(List<Integer> integers)
    {
        return primitive(integers.toArray(new Integer[integers.size()]));
    }

    /**
     * @param array to convert
     * @return primitive intArray
     */
    private static int[] primitive(Integer[] array)
    {
        // A null array gives null and an empty one gives an empty int array.
        if (array == null) {
            return null;
        } else if (array.length == 0) {
            return new int[0];
        }
        int[] result = new int[array.length];
        for (int i = 0; i < array.length; i++) {
            // Unboxing throws if any element is null.
            result[i] = array[i];
        }
        return result;
    }

    public static void open(Activity activity, int requestCode, String title, List<String> items, List<String> subtitles, List<Integer> multipleSelectionIndices, int maxItemsSelectable)
    {
        Intent intent = new Intent(activity, MultiSelectionListActivity.class);
        intent.putExtra(KEY_ITEMS, items.toArray(new String[items.size()]));
        if (subtitles != null) {
            // Three items with two subtitles throw, because each subtitle must pair with the item
            // at the same position.
            if (subtitles.size() != items.size()) {
                throw new IllegalArgumentException("The number of subtitles must correspond to the number of items if specified");
            }
            intent.putExtra(KEY_SUBTITLES, subtitles.toArray(new String[subtitles.size()]));
        }
        intent.putExtra(KEY_TITLE, title);
        // The index list must not be null, since it is converted with toArray.
        intent.putExtra(KEY_SELECTED_ITEM_INDICES, listToPrimitiveArray(multipleSelectionIndices));
        intent.putExtra(KEY_MAX_ITEMS, maxItemsSelectable);
        activity.startActivityForResult(intent, requestCode);
    }

    private void performListItemClick(Integer index)
    {
        View view = mListView.getChildAt(index);
        if (view != null) {
            mListView.performItemClick(view,
                    index,
                    mListView.getAdapter().getItemId(index));
        }
    }

    private void setEnterTransition()
    {
        overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out);
    }

    private void setExitTransition()
    {
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom);
    }

    private void updateSelectionResult()
    {
        Intent data = new Intent();
        List<Integer> selectedIndices = mAdapter.getSelectedIndices();
        data.putExtra(KEY_MULTI_SELECTION_RESULTS, listToPrimitiveArray(selectedIndices));
        // The result is set on each change; if nothing ever changes, no result is set and the
        // caller receives no data.
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        setExitTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Inject before we make any transition decisions
        Injection.getInjector().injectMembers(this);

        // This reads the injected settings, so injection has to come first.
        setRequestedOrientation(mUiFlowSettings.getRotationEnabled() ?
                ActivityInfo.SCREEN_ORIENTATION_SENSOR :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setEnterTransition();
        // The theme is set before super.onCreate so the layout inflates with it.
        setTheme(mUiFlowSettings.getThemeId());

        super.onCreate(savedInstanceState);

        ActivitySelectionListBinding activitySelectionListBinding = DataBindingUtil.setContentView(this, R.layout.activity_selection_list);
        mToolbar = activitySelectionListBinding.toolbarLayout.toolbar;
        mListView = activitySelectionListBinding.list;

        initActionBar();

        // Absent initial indices start an empty selection; a selection changed before the
        // activity was recreated is restored instead.
        int[] selectedIndices = getInitialSelectedIndices();
        // The saved key only exists when a changed selection was stored, so its presence alone
        // restores that selection over the Intent's.
        mSelectionChanged = savedInstanceState != null && savedInstanceState.containsKey(KEY_SELECTED_ITEM_INDICES);
        if (mSelectionChanged) {
            selectedIndices = savedInstanceState.getIntArray(KEY_SELECTED_ITEM_INDICES);
        }
        mMultiItemSelection = new LinkedList<>();
        if (selectedIndices != null) {
            for (int item : selectedIndices) {
                mMultiItemSelection.add(item);
            }
        }

        List<MultiItemArrayAdapter.MultiLineItem> items = new ArrayList<>();
        for (int i = 0; i < getItems().length; i++) {
            items.add(new MultiItemArrayAdapter.MultiLineItem(
                    getItems()[i],
                    getSubtitles() != null ? getSubtitles()[i] : null));
        }

        // The adapter copies mMultiItemSelection, so later picks live only in the adapter.
        mAdapter = new MultiItemArrayAdapter(
                this,
                items.toArray(new MultiItemArrayAdapter.MultiLineItem[items.size()]),
                mMultiItemSelection,
                getMaxItemsSelectable(),
                this);

        mListView.setAdapter(mAdapter);
        if (mSelectionChanged) {
            // A recreated activity has no result set yet, so the restored selection is published
            // again.
            updateSelectionResult();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (mSelectionChanged) {
            // Nothing is saved for an untouched selection, so recreation goes back to the Intent's
            // initial indices.
            outState.putIntArray(KEY_SELECTED_ITEM_INDICES, listToPrimitiveArray(mAdapter.getSelectedIndices()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finishWithTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelectionChanged()
    {
        mSelectionChanged = true;
        updateSelectionResult();
    }
}

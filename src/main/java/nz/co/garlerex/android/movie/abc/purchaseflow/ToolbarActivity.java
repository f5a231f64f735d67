package nz.co.garlerex.android.movie.abc.purchaseflow;

import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.activities.ForegroundActivity;

/**
 * An activity with the app's toolbar (R.id.toolbar in its layout) as its action bar.
 */
public abstract class ToolbarActivity extends ForegroundActivity {

    /**
     * Makes the layout's toolbar the action bar, with the title when one is given.
     */
    public void createToolBar(@Nullable String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        if (title != null) {
            setTitle(title);
        }
    }

    /**
     * Called when the toolbar's search item (R.id.search_button) is tapped; activities with a
     * search view open it here.
     */
    public void onSearchSelected() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search_button) {
            onSearchSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when a fragment comes on show; activities whose toolbar depends on the fragment adapt
     * it here.
     */
    protected void handleResumeOnFragment(Fragment fragment) {
    }

    /**
     * Called when the fragment on show is paused.
     */
    protected void handlePauseOnFragment(Fragment fragment) {
    }
}

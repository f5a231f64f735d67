package nz.co.garlerex.android.movie.abc.purchaseflow;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.CollapsingToolbarManager;
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarManager;

/**
 * A menu drawer activity whose toolbar collapses with the content; the fragments on show set how
 * it scrolls.
 */
public abstract class CollapsingToolbarMenuDrawerActivity extends MenuDrawerActivity
        implements ICollapsingToolbarManager.ICollapsingToolbarActivity, ICollapsingToolbarManager.ICollapsingToolbarPresenter {

    private ICollapsingToolbarManager collapsingToolbarManager;

    /**
     * Sets up the collapsing toolbar of the layout (R.id.coordinator, R.id.appbar,
     * R.id.collapsing_toolbar and R.id.toolbar_text); call it after the content view is set.
     */
    public void createCollapsingToolbarMenuDrawer(@Nullable Bundle savedInstanceState) {
        CoordinatorLayout coordinator = findViewById(R.id.coordinator);
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_text);
        collapsingToolbarManager = new CollapsingToolbarManager(this, savedInstanceState,
                coordinator, collapsingToolbarLayout, appBarLayout, toolbarTitle);
    }

    @Override
    public ICollapsingToolbarManager getCollapsingToolbarManager() {
        return collapsingToolbarManager;
    }

    @Override
    protected void handleResumeOnFragment(Fragment fragment) {
        if (collapsingToolbarManager != null && fragment instanceof ICollapsingToolbarManager.ICollapsingToolbarFragment) {
            collapsingToolbarManager.handleOnResume((ICollapsingToolbarManager.ICollapsingToolbarFragment) fragment);
        }
    }

    @Override
    protected void handlePauseOnFragment(Fragment fragment) {
        if (collapsingToolbarManager != null && fragment instanceof ICollapsingToolbarManager.ICollapsingToolbarFragment) {
            collapsingToolbarManager.handleOnPause((ICollapsingToolbarManager.ICollapsingToolbarFragment) fragment);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (collapsingToolbarManager != null) {
            collapsingToolbarManager.saveState(outState);
        }
    }
}

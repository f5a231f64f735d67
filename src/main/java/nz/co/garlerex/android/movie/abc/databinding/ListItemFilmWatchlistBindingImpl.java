/*
 * Binds one watchlist row by copying a WatchListViewData into the poster image, title, details
 * text and bookmark checkbox. setViewData stores the data, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then clears the flags under the lock and pushes every value from the
 * current data. The constructor maps seven views out of the inflated layout and calls
 * invalidateAll, so a first pass is queued before any data is set.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ListItemFilmWatchlistBindingImpl extends ListItemFilmWatchlistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views have ids but no bound expressions, so they get fixed slots 5 and 6 in the
     * seven-slot array that mapBindings fills; slots 0 to 4 are the views the layout marks for
     * binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.watch_list_release_info, 5);
        sViewsWithIds.put(R.id.watch_list_promote_info, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemFilmWatchlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemFilmWatchlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.filmImage.setTag(null);
        this.filmTitle.setTag(null);
        this.filmDetails.setTag(null);
        this.watchlistButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the
                // full-rebind bit 0x1. The field starts with every bit set until the constructor
                // reaches this point.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 70 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (70 == variableId) {
            setViewData((nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the same id 70 to property listeners before the rebind is queued; the views
        // change only when executeBindings runs.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setViewData that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost. The copied
            // flags are not checked afterwards, so every pass rebinds all values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.watchlist.WatchListViewData viewData = mViewData;
        // All view updates sit inside this check. With null view data the views keep whatever they
        // last showed.
        if (viewData != null) {
            // The default portrait drawable is fetched from the image view's context on every pass
            // and is passed in two argument slots of Bindings.loadImage.
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.filmImage, viewData.getImageUrl(), viewData.getFallbackImageUrl(), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.filmImage.getContext(), R.drawable.movie_default_image_portrait), 0, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.filmImage.getContext(), R.drawable.movie_default_image_portrait), 0, null, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmTitle, viewData.getTitle());
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.filmTitle, viewData.getTitle(), viewData.getCensorRating(), viewData.getCensorRatingCdnUrl());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmDetails, viewData.getFilmDetails());
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.watchlistButton, viewData.isBookmarked());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

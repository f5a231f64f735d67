/*
 * Holds the film detail info views: a progress bar, film image badge, title, rating and runtime,
 * genre, opening date, an attributes container and a buy button, found by id through mapBindings
 * and handed to the superclass. No binding variables exist and no model is read, so
 * executeBindings only clears the dirty flag. The root RelativeLayout is kept privately with its
 * tag reset.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.elements.FilmBadge;

public class FragmentComponentFilmDetailInfoBindingImpl extends FragmentComponentFilmDetailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 8; slot 0 is the root RelativeLayout, taken by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_component_film_detail_info_progress, 1);
        sViewsWithIds.put(R.id.fragment_component_film_detail_info_film_image, 2);
        sViewsWithIds.put(R.id.fragment_component_film_detail_info_film_title, 3);
        sViewsWithIds.put(R.id.fragment_component_film_detail_info_rating_and_runtime, 4);
        sViewsWithIds.put(R.id.fragment_component_film_detail_info_genre, 5);
        sViewsWithIds.put(R.id.fragment_component_film_detail_info_film_opening_date, 6);
        sViewsWithIds.put(R.id.fragment_component_film_detail_info_film_attributes, 7);
        sViewsWithIds.put(R.id.fragment_component_film_detail_info_buy_button, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentComponentFilmDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentComponentFilmDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments follows the superclass constructor, not the slot numbers;
        // the buy button in slot 8 comes first.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (LinearLayout) bindings[7]
            , (FilmBadge) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is reset, since it is the single view taken by position.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there are no variables to track.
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
        // No variables exist, so the argument is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; clearing the flag makes hasPendingBindings report false after the first
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

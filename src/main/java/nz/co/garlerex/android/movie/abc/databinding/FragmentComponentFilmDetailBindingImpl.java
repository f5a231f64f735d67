/*
 * Holds the film detail header views: title, user rating with its score and maximum score, rating
 * and runtime, and a secondary line, found by id through mapBindings and passed to the superclass.
 * No binding variables exist and no model is read, so executeBindings only clears the dirty flag.
 * The root LinearLayout is kept privately and has its tag reset.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class FragmentComponentFilmDetailBindingImpl extends FragmentComponentFilmDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 6; slot 0 is the root LinearLayout, taken by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_component_film_detail_film_title, 1);
        sViewsWithIds.put(R.id.fragment_component_film_detail_user_rating, 2);
        sViewsWithIds.put(R.id.fragment_component_film_detail_user_rating_score, 3);
        sViewsWithIds.put(R.id.fragment_component_film_detail_user_rating_max_score, 4);
        sViewsWithIds.put(R.id.fragment_component_film_detail_rating_and_runtime, 5);
        sViewsWithIds.put(R.id.fragment_component_film_detail_secondary, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentComponentFilmDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentComponentFilmDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments follows the superclass constructor, not the slot numbers;
        // the user rating layout, slot 2, is passed fourth.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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

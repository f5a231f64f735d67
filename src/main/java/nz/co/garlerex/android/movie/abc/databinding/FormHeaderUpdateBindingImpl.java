/*
 * Binds a HeadingFormElement's title and description onto two TextViews inside a ConstraintLayout
 * root. The constructor maps the three views, clears their tags and calls invalidateAll, which
 * marks a full rebind. setViewModel marks a separate bit and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the object lock, then pushes both texts. No field of
 * the element is observed, so a changed title or description shows only after setViewModel or
 * invalidateAll runs again.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FormHeaderUpdateBindingImpl extends FormHeaderUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    // Whenever a property changes in the data model, the corresponding variable field is set to dirty
    private long mDirtyFlags = -1L;
        /**
         * mapBindings finds 3 tagged views under root, and the private constructor reads them by
         * index: 0 is the layout, 1 the title and 2 the description.
         */
        public FormHeaderUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FormHeaderUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots are reserved because title and description are plain getter
        // reads, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.formDescription.setTag(null);
        this.formTitle.setTag(null);
        this.headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the 0x2 bit, so the first executeBindings passes the 0x3 mask and
        // writes both texts; with no view model set yet they are written as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because 0x2 alone already
                // satisfies every 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings has not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered in this binding, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the id this binding uses for viewModel here and in notifyPropertyChanged; any
        // other id returns false so the caller knows it was not handled.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.HeadingFormElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.HeadingFormElement ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks a new view model; OR keeps a pending 0x2 full-rebind bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a change arriving during binding sets fresh bits
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetTitle = null;
        java.lang.String viewModelDescription = null;
        nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.HeadingFormElement viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves both strings null, which clears both TextViews.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelGetTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
        }
        // 0x3 is the view-model bit 0x1 plus the full-rebind bit 0x2; for example, after only
        // setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so both texts update.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formDescription, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formTitle, viewModelGetTitle);
        }
    }
}

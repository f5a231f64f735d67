/*
 * The text, image, enabled state and spinner are all read from five observables on the model, and
 * each observable holds its own registration slot. setViewModel, or a change to any of those
 * observables, marks mDirtyFlags and asks for a rebind. executeBindings then clears the flags
 * under the lock and applies every value again. The single click listener is attached only when
 * bit 0x1 is pending.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

/**
 * Binds a suggested deal's row: its image, title and details, a spinner while its details load,
 * and a tap that asks for them; a deal with none left is shown disabled.
 */
public class ListItemDealBindingImpl extends ListItemDealBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * Calls back into this binding with source id 1; it is the only listener in the row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemDealBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: index 0 the root LinearLayout, 1 the image, 2 the title, 3 the
        // details and 4 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemDealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, 0 to 4, for title, details, image URL, availability and loading,
        // in the order executeBindings registers them.
        super(bindingComponent, root, 5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x1, so the first executeBindings attaches the row's click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 72 is accepted; any other id is refused with false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.deals.selection.DealListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.deals.selection.DealListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 only marks that work is pending; executeBindings rebinds every value
            // whatever bits are set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // title, details, image, availability and loading: any change binds the row again
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes during binding set new
            // bits and lead to another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.deals.selection.DealListItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> title = viewModel != null ? viewModel.getTitle() : null;
        androidx.databinding.ObservableField<java.lang.String> details = viewModel != null ? viewModel.getDetails() : null;
        androidx.databinding.ObservableField<java.lang.String> imageUrl = viewModel != null ? viewModel.getImageUrl() : null;
        // With no model, isAvailable and loading are null here, which the checks below treat as
        // false.
        androidx.databinding.ObservableBoolean isAvailable = viewModel != null ? viewModel.isAvailable() : null;
        androidx.databinding.ObservableBoolean loading = viewModel != null ? viewModel.getLoading() : null;
        // Registering every slot on each pass, even with null, moves each slot to the current
        // model's observable and drops the previous one.
        updateRegistration(0, title);
        updateRegistration(1, details);
        updateRegistration(2, imageUrl);
        updateRegistration(3, isAvailable);
        updateRegistration(4, loading);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title != null ? title.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, details != null ? details.get() : null);
        // A deal is enabled only when isAvailable exists and is true; a null model or a false
        // value leaves the row disabled.
        this.mboundView0.setEnabled(isAvailable != null && isAvailable.get());
        // The spinner is VISIBLE only while loading is true, and GONE otherwise, including when
        // there is no model.
        this.mboundView4.setVisibility(loading != null && loading.get() ? android.view.View.VISIBLE : android.view.View.GONE);
        // A null URL is still passed on, together with concessionDefaultImage in two of the
        // attribute positions.
        nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.mboundView1, imageUrl != null ? imageUrl.get() : null, null, null, nz.co.garlerex.android.movie.abc.R.attr.concessionDefaultImage, null, nz.co.garlerex.android.movie.abc.R.attr.concessionDefaultImage, null, 0);
        // The listener is attached only when 0x1 is pending; it reads mViewModel when tapped, so
        // it follows later model changes.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source id is ignored because only one listener exists; with no model set, a tap does
        // nothing.
        nz.co.garlerex.android.movie.abc.feature.deals.selection.DealListItemViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.requestDetail();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

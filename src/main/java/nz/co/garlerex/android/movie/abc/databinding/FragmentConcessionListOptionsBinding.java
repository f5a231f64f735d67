package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

/**
 * Base class for the bindings
 * <p>
 * Bindings are generated
 * </p>
 */
public abstract class FragmentConcessionListOptionsBinding extends ViewDataBinding {
    // views

    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final android.widget.ProgressBar listEmptyLoadingGenericProgress;
    @NonNull
    public final android.widget.TextView listEmptyLoadingGenericText;
    /**
     * This field and the two below hold bindings of other layouts, not views; their views are
     * reached through each binding.
     */
    @NonNull
    public final LayoutNextBookingRadioButtonViewBinding radioButtonExistingBooking;
    @NonNull
    public final RadioButtonViewBinding radioButtonPickupAtCounter;
    @NonNull
    public final RadioButtonViewBinding radioButtonWithoutBooking;
    // variables
    @Bindable
    protected nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeContract.ViewModel mViewModel;

    /**
     * Constructor
     *
     * @param bindingComponent
     * @param root
     * @param localFieldCount
     * @param linearLayout2
     * @param listEmptyLoadingGenericProgress
     * @param listEmptyLoadingGenericText
     * @param radioButtonExistingBooking
     * @param radioButtonPickupAtCounter
     * @param radioButtonWithoutBooking
     */
    public FragmentConcessionListOptionsBinding(final java.lang.Object bindingComponent,
                                                final android.view.View root,
                                                final int localFieldCount,
                                                final android.widget.LinearLayout linearLayout2,
                                                final android.widget.ProgressBar listEmptyLoadingGenericProgress,
                                                final android.widget.TextView listEmptyLoadingGenericText,
                                                final LayoutNextBookingRadioButtonViewBinding radioButtonExistingBooking,
                                                final RadioButtonViewBinding radioButtonPickupAtCounter,
                                                final RadioButtonViewBinding radioButtonWithoutBooking) {
        // localFieldCount is passed through unchanged. It sets how many observable fields the
        // subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.linearLayout2 = linearLayout2;
        this.listEmptyLoadingGenericProgress = listEmptyLoadingGenericProgress;
        this.listEmptyLoadingGenericText = listEmptyLoadingGenericText;
        this.radioButtonExistingBooking = radioButtonExistingBooking;
        this.radioButtonPickupAtCounter = radioButtonPickupAtCounter;
        this.radioButtonWithoutBooking = radioButtonWithoutBooking;
    }

    /**
     * Setter for ViewModel
     *
     * @param viewModel item to set
     */
    public abstract void setViewModel(
            @Nullable nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeContract.ViewModel viewModel);

    /**
     * Getter for ViewModel
     *
     * @return item
     */
    @Nullable
    public nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeContract.ViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    /**
     * Static factory method for binding to a view
     *
     * @param view to bind
     * @return binding
     */
    @NonNull
    public static nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionListOptionsBinding bind(@NonNull final View view) {
        // Uses the default binding component. The view must be the root of
        // fragment_concession_list_options, as the cast in the overload below assumes.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static factory method for binding to a view
     *
     * @param view             to bind
     * @param bindingComponent instance
     * @return binding
     */
    @Deprecated
    @NonNull
    public static nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionListOptionsBinding bind(
            @NonNull final View view,
            @Nullable Object bindingComponent) {
        // The cast requires the binding made for this layout id to be of this type.
        return (FragmentConcessionListOptionsBinding) bind(bindingComponent, view, R.layout.fragment_concession_list_options);
    }

    /**
     * Creates and initialises object from layout inflater
     *
     * @param inflater layout inflater
     * @return instance
     */
    @NonNull
    public static nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionListOptionsBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates and initialises object from layout inflater
     *
     * @param inflater   layout inflater
     * @param bindingComponent instance
     * @return instance
     */
    @Deprecated
    @NonNull
    public static nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionListOptionsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable java.lang.Object bindingComponent) {
        // With a null parent, the root's layout parameters are not resolved against any container.
        return (FragmentConcessionListOptionsBinding) inflateInternal(inflater, R.layout.fragment_concession_list_options,
                null, false, bindingComponent);
    }

    /**
     * Creates, initialises object from layout inflater and attaches to a parent layout
     *
     * @param inflater   layout inflater
     * @param parent view
     * @param attachToParent indicates whether or not the resulting layout is to be attached to the parent
     * @return instance
     */
    @NonNull
    public static nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionListOptionsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Uses the default binding component, with the same parent and attach rules as the
        // overload below.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates, initialises object from layout inflater and attaches to a parent layout
     *
     * @param inflater   layout inflater
     * @param parent view
     * @param attachToParent indicates whether or not the resulting layout is to be attached to the parent
     * @param bindingComponent instance
     * @return instance
     */
    @Deprecated
    @NonNull
    public static nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionListOptionsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent, @Nullable java.lang.Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to parent, which must then be
        // non-null.
        return (FragmentConcessionListOptionsBinding) inflateInternal(inflater, R.layout.fragment_concession_list_options, parent,
                attachToParent, bindingComponent);
    }
}

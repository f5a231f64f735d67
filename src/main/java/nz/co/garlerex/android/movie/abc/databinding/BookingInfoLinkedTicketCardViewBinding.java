/*
 * Holds typed references to the views of the linked-ticket card layout and the view model shown in
 * them, with static factories that inflate or attach the binding. Each overload that lacks a
 * component passes DataBindingUtil's default component to its deprecated twin. That twin calls
 * ViewDataBinding with R.layout.booking_info_linked_ticket_card_view and casts the result to this
 * type. The concrete subclass implements setViewModel and copies view model values into these
 * views on rebind.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.LinkedTicketBookingViewModel;

public abstract class BookingInfoLinkedTicketCardViewBinding extends ViewDataBinding {
    @NonNull
    public final CardView TEMPABooking;

    @NonNull
    public final ImageView deliveredConcessionsBarcodeImage;

    @NonNull
    public final TextView deliveredConcessionsSubtitleTextView;

    @NonNull
    public final TextView deliveredConcessionsTitleTextView;

    @NonNull
    public final Guideline guidelineLeft;

    /**
     * Set by the subclass's setViewModel and returned as-is by getViewModel; it is null until a
     * view model is supplied.
     */
    @Bindable
    protected LinkedTicketBookingViewModel mViewModel;

    /**
     * The views arrive already resolved from the bindings array; because they are final, each
     * field points at one view for the life of the binding. _localFieldCount is forwarded
     * unchanged to size observable tracking in the base class.
     */
    public BookingInfoLinkedTicketCardViewBinding(Object _bindingComponent, View _root,
                                                     int _localFieldCount, CardView TEMPABooking, ImageView deliveredConcessionsBarcodeImage,
                                                     TextView deliveredConcessionsSubtitleTextView, TextView deliveredConcessionsTitleTextView,
                                                     Guideline guidelineLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TEMPABooking = TEMPABooking;
        this.deliveredConcessionsBarcodeImage = deliveredConcessionsBarcodeImage;
        this.deliveredConcessionsSubtitleTextView = deliveredConcessionsSubtitleTextView;
        this.deliveredConcessionsTitleTextView = deliveredConcessionsTitleTextView;
        this.guidelineLeft = guidelineLeft;
    }

    public abstract void setViewModel(@Nullable LinkedTicketBookingViewModel viewModel);

    @Nullable
    public LinkedTicketBookingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BookingInfoLinkedTicketCardViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; with attachToRoot false, the new view is returned detached
        // even when root is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookingInfoLinkedTicketCardViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                                     @Nullable Object component) {
        // The cast relies on this layout id resolving to a subclass of this type.
        return (BookingInfoLinkedTicketCardViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.booking_info_linked_ticket_card_view, root, attachToRoot, component);
    }

    @NonNull
    public static BookingInfoLinkedTicketCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view is inflated without parent layout params and left
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookingInfoLinkedTicketCardViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        return (BookingInfoLinkedTicketCardViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.booking_info_linked_ticket_card_view, null, false, component);
    }

    /**
     * For a view already inflated from this layout; no new views are created.
     */
    public static BookingInfoLinkedTicketCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingInfoLinkedTicketCardViewBinding bind(@NonNull View view,
                                                                  @Nullable Object component) {
        // The layout id lets the base class pick the binding class for this view.
        return (BookingInfoLinkedTicketCardViewBinding)bind(component, view, R.layout.booking_info_linked_ticket_card_view);
    }
}

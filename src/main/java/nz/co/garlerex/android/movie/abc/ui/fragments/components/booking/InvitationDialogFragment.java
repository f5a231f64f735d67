/*
 * Shows a booking's invitation view as a dialog. On creation it injects its dependencies, loads
 * the locally stored booking whose id arrives in the "bookingId" argument, and hands that booking
 * to the view model. The inflated binding then binds to that view model, and the dialog dismisses
 * itself whenever the view model reports it has become hidden.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import nz.co.garlerex.android.movie.abc.databinding.BookingInfoInviteBinding;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository;
import nz.co.garlerex.android.movie.abc.models.Booking;

import com.google.inject.Inject;

public class InvitationDialogFragment extends DialogFragment {

    public static final String TAG = "InvitationDialogFragment";

    @Inject
    private BookingsRepository bookingRepository;

    @Inject
    private InviteViewModel inviteViewModel;

    /**
     * Handles visibility events: false means the invitation view is hidden, so the dialog closes;
     * true leaves it open.
     */
    private void dismissIfHidden(Boolean v) {
        if (!v) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the repository and view model fields are read below, or they
        // are still null.
        Injection.getInjector().injectMembers(this);
        final String bookingId = getArguments().getString("bookingId");
        Booking booking = bookingRepository.getLocalBooking(bookingId);
        // Setup runs here so the view model already holds the booking when onCreateView binds it
        // to the layout.
        inviteViewModel.setup(booking);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BookingInfoInviteBinding inviteViewBinding = BookingInfoInviteBinding.inflate(inflater, null, false);
        inviteViewBinding.setViewModel(inviteViewModel);

        // Every value the visibility event emits is routed to dismissIfHidden for the life of the
        // subscription.
        inviteViewModel.getVisibilityChangedEvent().subscribe(this::dismissIfHidden);
        return inviteViewBinding.getRoot();
    }

    @Override
    public void onResume() {
        // let the dialog take the full width and wrap its content vertically
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }
}

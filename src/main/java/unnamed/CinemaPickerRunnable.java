/*
 * A task that calls one of two static hide-loading callbacks on the view model it holds. The
 * callback is chosen by an integer role fixed at construction.
 */
package unnamed;

import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowCinemaPickerViewModelImpl;

/**
 * Runs a cinema picker view model callback chosen by role.
 */
public final class CinemaPickerRunnable implements Task {

    public final WatchNowCinemaPickerViewModelImpl viewModel;
    public final int role;

    public CinemaPickerRunnable(final WatchNowCinemaPickerViewModelImpl viewModel,
                                final int role) {
        this.role = role;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (role) {
            case 0:
                WatchNowCinemaPickerViewModelImpl.hideLoadingAfterInit(viewModel);
                break;
            // Role 0 selects the after-init path. Every other value, not just 1, goes to the
            // after-click path.
            default:
                WatchNowCinemaPickerViewModelImpl.hideLoadingAfterClick(viewModel);
                break;
        }
    }
}

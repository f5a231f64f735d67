/*
 * Forwards a click on the watch-now cinema picker to one of two fragment lambdas, passing along
 * the stored fragment and the clicked view, with the lambda chosen by the selector.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage;

import android.view.View;

public final class CinemaPickerClickListener implements View.OnClickListener {
    public final int selector;
    public final WatchNowCinemaPickerDialogFragment fragment;

    public CinemaPickerClickListener(WatchNowCinemaPickerDialogFragment watchNowCinemaPickerDialogFragment, int value) {
        this.selector = value;
        this.fragment = watchNowCinemaPickerDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 leaves the switch and reaches the onCreateView$8 lambda; any other value,
        // negative ones included, goes to the default branch and its onCreateView lambda.
        switch (this.selector) {
            default: {
                WatchNowCinemaPickerDialogFragment.onCreateView$lambda$0(this.fragment, view);
                return;
            }
            case 0: 
        }
        WatchNowCinemaPickerDialogFragment$onCreateView$8.invoke$lambda$0(this.fragment, view);
    }
}

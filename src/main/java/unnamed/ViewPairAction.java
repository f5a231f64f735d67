/*
 * Runs as an RxJava Action: when whatever holds it runs it, the progress bar and content frame
 * captured at construction go to the loyalty login screen's static onFeatureLoadFinished.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import io.reactivex.functions.Action;

import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginActivity;

/**
 * Hides the progress bar and shows the content once the loyalty login screen has loaded.
 */
public final class ViewPairAction implements Action {

    public final int kind;
    public final ProgressBar progressBar;
    public final ViewGroup contentFrame;

    public ViewPairAction(int kind, ProgressBar progressBar, ViewGroup contentFrame) {
        this.kind = kind;
        this.progressBar = progressBar;
        this.contentFrame = contentFrame;
    }

    @Override
    public void run() {
        LoyaltyLoginActivity.onFeatureLoadFinished(progressBar, contentFrame);
    }
}

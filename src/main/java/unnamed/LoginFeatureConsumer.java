/*
 * An RxJava Consumer whose kind picks the branch: 0 passes the value to onFeatureLoaded as a
 * Boolean, and any other kind passes it to onFeatureLoadFailed as a Throwable. Both calls get the
 * activity and R.id.content_frame.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginActivity;

/**
 * Receives the social sign-on feature flag for the loyalty login screen: kind 0 the flag, kind 1
 * the failure to load it. Either way the first fragment goes into the content frame.
 */
public final class LoginFeatureConsumer implements Consumer {

    public final LoyaltyLoginActivity activity;
    public final int kind;

    public LoginFeatureConsumer(LoyaltyLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                LoyaltyLoginActivity.onFeatureLoaded(activity, R.id.content_frame, (Boolean) value);
                break;
            // Every kind other than 0 lands here, not only 1, and a value that is not a Throwable
            // throws ClassCastException.
            default:
                LoyaltyLoginActivity.onFeatureLoadFailed(activity, R.id.content_frame, (Throwable) value);
                break;
        }
    }
}

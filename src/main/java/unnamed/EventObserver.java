/*
 * Routes LiveData changes to a handler chosen by the type given at construction, with target as
 * the object the handler acts on. Type 0 drives a ForegroundActivity from ForegroundViewModel
 * states: it launches the browser for LaunchBrowser and finishes the activity on Error or a failed
 * launch. Type 1 opens a WalletLoadingActivity's loaded Uri or else finishes that activity. Every
 * other type hands the value, as a LiveDataEvent, to FrameworkExtensions.invokeUnhandledContent.
 * Each type must be paired with the matching target and value classes, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.okta.webauthenticationui.ForegroundActivity;
import com.okta.webauthenticationui.ForegroundViewModel;
import com.urbanairship.actions.WalletLoadingActivity;

import nz.co.garlerex.android.movie.abc.utils.FrameworkExtensions;
import nz.co.garlerex.android.movie.abc.utils.LiveDataEvent;

import okhttp3.HttpUrl;

public final class EventObserver implements Observer {
    public final int type;
    public final Object target;

    public EventObserver(Object target,int type) {
        this.type = type;
        this.target = target;
    }

    // The type selects which of the three observer behaviours this instance performs.
    @Override
    public final void onChanged(Object value) {
        // Stays true unless the browser launch fails; false makes the activity finish at the end
        // of the LaunchBrowser branch.
        boolean launched = true;
        switch (this.type) {
            case 0:
                ForegroundActivity this$0 = (ForegroundActivity) this.target;
                final ForegroundViewModel.State it = (ForegroundViewModel.State) value;
                final ForegroundActivity.a companion = ForegroundActivity.c;
                RuntimeChecks.assertNotNull(this$0, "this$0");
                if (RuntimeChecks.isEqual(it, ForegroundViewModel.State.Error.a)) {
                    this$0.finish();
                } else if (it instanceof ForegroundViewModel.State.LaunchBrowser) {
                    ForegroundViewModel viewModel = this$0.k();
                    final String urlString = ((ForegroundViewModel.State.LaunchBrowser) it).a;
                    // Calling getClass only forces a NullPointerException when the view model is
                    // null.
                    viewModel.getClass();
                    RuntimeChecks.assertNotNull(urlString, "urlString");
                    final ForegroundViewModel.State.AwaitingBrowserCallback state = ForegroundViewModel.State.AwaitingBrowserCallback.a;
                    // The AwaitingBrowserCallback state is stored under
                    // FOREGROUND_STATE_LIVE_DATA_KEY before the launch is attempted.
                    viewModel.a.set("FOREGROUND_STATE_LIVE_DATA_KEY", state);
                    final RedirectStateHolder holder = ForegroundViewModel.d;
                    final HttpUrl url = HttpUrl.Companion.get(urlString);
                    holder.getClass();
                    RuntimeChecks.assertNotNull(url, "url");
                    final com.okta.webauthenticationui.b redirectState = holder.redirectState;
                    final RedirectListener listener = redirectState.e;
                    // Reading the listener and clearing the field means it serves one launch; a
                    // later LaunchBrowser state finds null unless the field is set again.
                    redirectState.e = null;
                    if (listener != null) {
                        // A launch failure comes back as a returned ActivityNotFoundException
                        // rather than a throw, and a null return counts as success.
                        final ActivityNotFoundException error = listener.launch(this$0, url);
                        if (error != null) {
                            final com.okta.webauthenticationui.d.a error2 = new com.okta.webauthenticationui.d.a(error);
                            final ResumeCallback continuation = redirectState.d;
                            redirectState.c();
                            if (continuation != null)
                                continuation.resumeWith(Outcome.constructor_impl(error2));
                            launched = false;
                        }
                    } else {
                        // With no listener present, the same failure path runs with an
                        // IllegalStateException in place of a launch error.
                        final IllegalStateException error3 = new IllegalStateException("RedirectListener has not been initialized.");
                        final com.okta.webauthenticationui.d.a error4 = new com.okta.webauthenticationui.d.a(error3);
                        final ResumeCallback continuation2 = redirectState.d;
                        redirectState.c();
                        if (continuation2 != null)
                            continuation2.resumeWith(Outcome.constructor_impl(error4));
                        launched = false;
                    }
                    // Finishing only on the failure paths lets the activity stay open after a
                    // successful launch.
                    if (!launched)
                        this$0.finish();
                } else if (!RuntimeChecks.isEqual(it, ForegroundViewModel.State.AwaitingInitialization.a))
                    RuntimeChecks.isEqual(it, ForegroundViewModel.State.AwaitingBrowserCallback.a);
                return;
            case 1:
                WalletLoadingActivity walletLoadingActivity = (WalletLoadingActivity) this.target;
                WalletLoadingActivity.a loadResult = (WalletLoadingActivity.a) value;
                int tag = WalletLoadingActivity.d;
                walletLoadingActivity.getClass();
                // The Uri is opened only when b is null and a Uri is present; every other result
                // finishes the activity.
                if (loadResult.b == null) {
                    Uri uri = loadResult.a;
                    if (uri != null) {
                        // Returning here skips the finish call, so the loading activity stays open
                        // after the view intent is started.
                        walletLoadingActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                        return;
                    }
                }
                walletLoadingActivity.finish();
                return;
            default:
                // Any type other than 0 or 1 lands here, including unexpected numbers.
                FrameworkExtensions.invokeUnhandledContent((OneArgFunction) this.target, (LiveDataEvent) value);
                return;
        }
    }
}

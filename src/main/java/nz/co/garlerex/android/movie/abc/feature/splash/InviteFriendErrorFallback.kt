/*
 * Handles errors for a destination stream. When the handler was built with isForeground true and
 * the error is InviteFriendFailedToLoadException, it recovers by running the view model's landing
 * process on the source stream it holds.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.feature.splash.impl.InviteFriendFailedToLoadException

import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class InviteFriendErrorFallback(
    private val isForeground: Boolean,
    private val viewModel: MainViewModelImpl,
    private val source: Observable<MainRootDestination>
) : (Throwable) -> ObservableSource<out MainRootDestination> {
    /**
     * The cast is needed because ObservableEmpty.INSTANCE is typed as an Observable of Object; it
     * completes at once with no items.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(t: Throwable): ObservableSource<out MainRootDestination> =
        if (isForeground && t is InviteFriendFailedToLoadException) {
            viewModel.landingProcess(source)
        } else {
            // Any other failure ends the stream without a destination
            ObservableEmpty.INSTANCE as ObservableSource<out MainRootDestination>
        }
}

package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.feature.splash.impl.InviteFriendFailedToLoadException

import io.reactivex.internal.operators.observable.ObservableEmpty as io1
import io.reactivex.Observable as sn1
import io.reactivex.ObservableSource as wo1

/**
 * Recovers from invite-friend loading errors only when the app is in the foreground.
 */
internal class InviteFriendErrorFallback(
    private val isForeground: Boolean,
    private val viewModel: MainViewModelImpl,
    private val source: sn1<MainRootDestination>
) : (Throwable) -> wo1<out MainRootDestination> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(t: Throwable): wo1<out MainRootDestination> =
        if (isForeground && t is InviteFriendFailedToLoadException) {
            viewModel.landingProcess(source)
        } else {
            // Any other failure ends the stream without a destination
            io1.INSTANCE as wo1<out MainRootDestination>
        }
}

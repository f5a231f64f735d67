package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.get
import io.reactivex.internal.operators.observable.ObservableMap as no1
import io.reactivex.Observable as sn1
import io.reactivex.ObservableSource as wo1

/**
 * Stops at a destination already chosen upstream. Only when none exists does it fall back to the
 * push message stream.
 */
internal class PushNotificationActiveCheck(private val mainViewModel: MainViewModelImpl) :
    (Optional<MainRootDestination>) -> wo1<out Optional<MainRootDestination>> {
    override fun invoke(dest: Optional<MainRootDestination>): wo1<out Optional<MainRootDestination>> =
        if (dest.get() == null) {
            // Maps the current push message to a loyalty destination. With no pending message this
            // stays None.
            no1(mainViewModel.pushMessageInfoBS, LoyaltyMessageDetailsMapper::invoke)
        } else {
            sn1.just(dest)
        }
}

/*
 * Picks the destination stream for startup. A present destination passes through unchanged, and an
 * empty one is replaced by the view model's push message stream mapped to loyalty message details.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.get
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class PushNotificationActiveCheck(private val mainViewModel: MainViewModelImpl) :
    (Optional<MainRootDestination>) -> ObservableSource<out Optional<MainRootDestination>> {
    override fun invoke(dest: Optional<MainRootDestination>): ObservableSource<out Optional<MainRootDestination>> =
        if (dest.get() == null) {
            // Each value from pushMessageInfoBS goes through LoyaltyMessageDetailsMapper, so an
            // absent message is emitted as Optional.None.
            ObservableMap(mainViewModel.pushMessageInfoBS, LoyaltyMessageDetailsMapper::invoke)
        } else {
            // A single-item stream carrying the given destination as it is.
            Observable.just(dest)
        }
}

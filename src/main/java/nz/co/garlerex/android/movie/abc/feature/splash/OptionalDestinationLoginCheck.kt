/*
 * Fills in a missing destination from the user's login status. An empty Optional is replaced by
 * the destinations that LoginStatusToOptionalDestination derives from each loginActionRequired
 * emission. A destination that is present is re-emitted once, unchanged.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.get

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class OptionalDestinationLoginCheck(
    private val viewModel: MainViewModelImpl
) : (Optional<MainRootDestination>) -> ObservableSource<out Optional<MainRootDestination>> {
    override fun invoke(dest: Optional<MainRootDestination>): ObservableSource<out Optional<MainRootDestination>> {
        return if (null == dest.get()) {
            viewModel.run {
                userLoginStatusService.loginActionRequired.flatMap { LoginStatusToOptionalDestination(this)(it) }
            }
        } else {
            Observable.just<Optional<MainRootDestination>>(dest)
        }
    }
}

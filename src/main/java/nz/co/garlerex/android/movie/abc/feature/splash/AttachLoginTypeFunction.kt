/*
 * Pairs a startup login state with whether the SOCIAL_SIGN_ON feature is enabled. The feature
 * manager's Single result goes through LoginStateSelection, and the Single is then turned into an
 * Observable that emits that one pair.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import io.reactivex.internal.operators.single.SingleMap

import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager

import io.reactivex.ObservableSource

internal class AttachLoginTypeFunction(
    private val viewModel: MainViewModelImpl
) : (StartupLoginState) -> ObservableSource<out Pair<StartupLoginState, Boolean>> {
    override fun invoke(loginState: StartupLoginState): ObservableSource<out Pair<StartupLoginState, Boolean>> =
        SingleMap(
            viewModel.featureManager.getFeature(FeatureManager.FeatureType.SOCIAL_SIGN_ON),
            LoginStateSelection(loginState)::invoke
        )
            .toObservable()
}

/*
 * Filled one item at a time: one call per sign-in method, and one call for all the adverts.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.login

import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SignInMethod

/**
 * The social sign-on screen as its view controller drives it.
 */
interface SocialSignOnView {

    fun addSignInMethod(signInMethod: SignInMethod)

    fun populateAdvertisingCarousel(adverts: List<Advertisement>)
}

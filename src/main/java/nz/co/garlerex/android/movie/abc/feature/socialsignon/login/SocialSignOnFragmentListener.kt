/*
 * One callback, carrying no data.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.login

/**
 * Told when the user leaves for an external issuer's sign-in.
 */
interface SocialSignOnFragmentListener {
    fun onExternalAuthStarted()
}

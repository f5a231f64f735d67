/*
 * Whether the sign-on form is idle or busy with a request.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel

enum class SocialSignOnFormState {
    Idle,
    Processing
}

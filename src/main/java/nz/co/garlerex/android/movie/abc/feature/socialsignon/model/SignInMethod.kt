package nz.co.garlerex.android.movie.abc.feature.socialsignon.model

/**
 * Keys for supported 3rd party social media or loyalty club sign in options.
 */
enum class SignInMethod(val issuerName: String) {
   /**
    * The issuer name is held apart from the constant name, so renaming a constant leaves that
    * string unchanged.
    */
   LOYALTY("Loyalty"),
   FACEBOOK("Facebook"),
   OKTA("Okta")
}

package nz.co.garlerex.android.movie.abc.models

data class Customer(
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var zipCode: String? = null
) {
    /**
     * Check if the customer has basic information and is valid
     * @return true if the customer has a first name, last name, email and phone.
     */
    fun isValid(): Boolean {
        // zipCode is not required. Empty strings fail the check just like null.
        return !firstName.isNullOrEmpty()
            && !lastName.isNullOrEmpty()
            && !email.isNullOrEmpty()
            && !phone.isNullOrEmpty()
    }
}

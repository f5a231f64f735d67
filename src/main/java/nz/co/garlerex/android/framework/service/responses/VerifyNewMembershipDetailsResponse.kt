package nz.co.garlerex.android.framework.service.responses

/**
 * Whether the user name or the email of a new member is already taken.
 */
data class VerifyNewMembershipDetailsResponse(
        val UserNameAlreadyInUse: Boolean = false,
        val EmailAlreadyInUse: Boolean = false
)

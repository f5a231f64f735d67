/*
 * Password-change exception carrying a reason code; message argument is optional.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword

class UpdateMemberPasswordException @JvmOverloads constructor(val reason: UpdateMemberPasswordExceptionReason, message: String = "") :
    Exception(message)

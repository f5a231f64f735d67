/*
 * Exception carrying a reason code; @JvmOverloads lets Java callers omit message.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember

class UpdateMemberException @JvmOverloads constructor(val reason: UpdateMemberExceptionReason, message: String = "") :
    Exception(message)

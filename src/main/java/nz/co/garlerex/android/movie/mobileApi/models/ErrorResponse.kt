/*
 * Pairs an error code with error descriptions and offers them joined as one newline-separated
 * message.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class ErrorResponse(val errorCode: String?, val errors: Array<ErrorDescription>?) {
    /**
     * Null when errors is null and empty for an empty array; each entry goes through
     * ErrorDescription.toString, so "A" and "B" give "A\nB".
     */
    val message: String?
        get() = errors?.joinToString(separator = "\n")

    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ErrorResponse
        if (errorCode != other.errorCode) return false
        if (!(errors contentEquals other.errors)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = errorCode?.hashCode() ?: 0
        result = 31 * result + (errors?.contentHashCode() ?: 0)
        return result
    }
}

package nz.co.garlerex.android.movie.abc.dataprovider

/**
 * The stored user session id and the id of the current order, both null before there is one.
 */
interface UserSessionProvider {
    fun getStoredUserSessionId(): String?

    fun getOrderId(): String?
}

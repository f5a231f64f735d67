/*
 * Offers only a read, and the returned id may be null.
 */
package nz.co.garlerex.android.movie.abc.feature.userSessionManager

/**
 * The id the server knows the current order by.
 */
interface OrderIdRepository {
    fun getOrderId(): String?
}

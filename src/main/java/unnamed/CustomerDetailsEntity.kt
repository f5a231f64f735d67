/*
 * Holds the stored row as a data class, so equality and copy cover all five values; roomId
 * defaults to null.
 */
package unnamed

/**
 * The row of the customerDetailsForOrder table: the contact details given for the last order.
 */
data class CustomerDetailsEntity(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val roomId: Int? = null
)

/** The stored contact details, under the names the storage's customer mapper gives them. */
typealias CustomerDto = CustomerDetailsEntity
/**
 * Unlike CustomerDto, this alias names CustomerDetail, not the row class.
 */
typealias CustomerEntity = CustomerDetail

package unnamed

/**
 * The contact details a customer who is not signed in gave for an order, kept for the next order.
 */
class CustomerDetail(
    @JvmField val firstName: String = "",
    @JvmField val lastName: String = "",
    @JvmField val email: String = "",
    @JvmField val phoneNumber: String = ""
)

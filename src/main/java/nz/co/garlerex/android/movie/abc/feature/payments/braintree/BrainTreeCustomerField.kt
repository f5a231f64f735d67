/*
 * Turns a server-supplied map of field key to type spec, such as "SessionStartTime(yyyy-MM-dd)",
 * into typed field descriptors. The companion splits each spec into a type name and an optional
 * parenthesized parameter, then matches the name case-insensitively. SessionStartTime keeps a date
 * format built from its parameter, and HasAttributes keeps its parameter as the attribute. Entries
 * with an unknown type, a missing required parameter or an invalid date pattern are dropped, so
 * the list can be shorter than the map.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.braintree

import java.text.SimpleDateFormat
import java.util.Locale
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import timber.log.Timber

sealed class BrainTreeCustomerField constructor(val serverKey: String) {

    class Genre constructor(serverKey: String) : BrainTreeCustomerField(serverKey)
    class MemberLoyaltyLevel constructor(serverKey: String) : BrainTreeCustomerField(serverKey)
    class MemberLoyaltyClub constructor(serverKey: String) : BrainTreeCustomerField(serverKey)
    class MovieName constructor(serverKey: String) : BrainTreeCustomerField(serverKey)
    class CinemaName constructor(serverKey: String) : BrainTreeCustomerField(serverKey)
    class SessionStartTime constructor(serverKey: String, val dateFormat: SimpleDateFormat) : BrainTreeCustomerField(serverKey)
    class HasVoucher constructor(serverKey: String) : BrainTreeCustomerField(serverKey)
    class HasAttributes constructor(serverKey: String, val attribute: String) : BrainTreeCustomerField(serverKey)
    class UseQantasPointsPayment constructor(serverKey: String) : BrainTreeCustomerField(serverKey)
    class IsLoggedInMember constructor(serverKey: String) : BrainTreeCustomerField(serverKey)
    class FirstGiftcardNumber constructor(serverKey: String) : BrainTreeCustomerField(serverKey)

    companion object {
        // Captures the text between the first '(' and the next ')', e.g. "type(param)" -> "param"
        private val contentBetweenParentheses = Regex("\\(([^\\)]+)\\)")

        /**
         * Returns null when no parentheses hold at least one character, so "hasAttribute()" yields
         * null.
         */
        private fun extractParameterString(string: String): String? {
            return contentBetweenParentheses.find(string)
                ?.groupValues
                ?.get(1)
        }

        /**
         * "SessionStartTime(yyyy)" gives "SessionStartTime". "genre()" has no match, so it stays
         * whole and later fails as an unknown type.
         */
        private fun extractTypeString(string: String): String {
            return if (contentBetweenParentheses.containsMatchIn(string)) {
                string.substringBefore('(')
            } else {
                string
            }
        }

        private fun mapToDomain(serverKey: String, string: String): BrainTreeCustomerField? {
            val typeString = extractTypeString(string) ?: return null
            // Lowercasing with Locale.ROOT makes "MovieName" and "moviename" match alike, whatever
            // the device locale.
            val maybeFields = when (val type = typeString.toLowerCase(Locale.ROOT)) {
                "genre" -> Genre(serverKey)
                "memberloyaltylevel" -> MemberLoyaltyLevel(serverKey)
                "memberloyaltyclub" -> MemberLoyaltyClub(serverKey)
                "moviename" -> MovieName(serverKey)
                "cinemaname" -> CinemaName(serverKey)
                "sessionstarttime" -> {
                    // An invalid pattern makes SimpleDateFormat throw, and that is logged and
                    // dropped. A missing parameter returns null from mapToDomain with no log.
                    try {
                        val dateformatter =
                            SimpleDateFormat(
                                extractParameterString(string) ?: return null,
                                Locale.forLanguageTag("en-US-x-lvariant-POSIX")
                            )
                        SessionStartTime(serverKey, dateformatter)
                    } catch (t: Throwable) {
                        Timber.e(t)
                        null
                    }
                }
                "hasvoucher" -> HasVoucher(serverKey)
                "hasattribute" -> {
                    // "hasAttribute(x)" gives attribute "x". With no parameter the entry is
                    // dropped without a log.
                    val attribute = extractParameterString(string) ?: return null
                    HasAttributes(serverKey, attribute)
                }
                "useqantaspointspayment" -> UseQantasPointsPayment(serverKey)
                "isloggedinmember" -> IsLoggedInMember(serverKey)
                "firstgiftcardnumber" -> FirstGiftcardNumber(serverKey)
                else -> {
                    Timber.e("unknown type : $type")
                    null
                }
            }

            return maybeFields.exhaustive
        }

        /**
         * A null map gives an empty list. Results follow the map's iteration order, with failed
         * entries left out.
         */
        fun mapTodDomainList(map: Map<String, String>?): List<BrainTreeCustomerField> {
            return if (map != null) {
                map.mapNotNull { (serverKey, type) ->
                    mapToDomain(
                        serverKey,
                        type
                    )
                }
            } else emptyList()
        }
    }
}

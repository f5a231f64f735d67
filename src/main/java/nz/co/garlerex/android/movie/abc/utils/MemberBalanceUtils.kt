/*
 * Picks one balance from a possibly null list, returning the first match or null.
 */
package nz.co.garlerex.android.movie.abc.utils

import unnamed.MemberBalance

object MemberBalanceUtils {
    fun getDefaultMemberBalance(balances: List<MemberBalance>?): MemberBalance? {
        return balances?.find {
            it.isDefault
        }
    }

    fun getPaymentMemberBalance(balances: List<MemberBalance>?): MemberBalance? {
        // Double.MIN_VALUE is the smallest positive double, so null, zero and negative balances
        // never match.
        return balances?.find {
            (it.balance ?: Double.MIN_VALUE) > Double.MIN_VALUE
        }
    }
}

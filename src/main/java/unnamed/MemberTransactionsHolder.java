/*
 * Mutable holder for one list, which it returns and replaces by reference with no copying or null
 * checks.
 */
package unnamed;

import java.util.List;

public final class MemberTransactionsHolder {
    private List<Object> MemberTransactions;

    public final List<Object> getMemberTransactions() {
        return this.MemberTransactions;
    }

    public final void setMemberTransactions(List<Object> list) {
        this.MemberTransactions = list;
    }
}

/*
 * Wraps a loyalty member and an integer selector so that a later call() hands the member to one of
 * two static methods, chosen by the selector.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories;

import java.util.concurrent.Callable;

import unnamed.LoyaltyMember;

// Forwards to the deferred body picked by the selector.
public final class LoyaltyRepositoryCallable implements Callable {

    public final int selector;

    public final LoyaltyMember argument;

    public LoyaltyRepositoryCallable(LoyaltyMember arg0, int sel) {
        this.selector = sel;
        this.argument = arg0;
    }

    @Override
    public Object call() {
        switch (selector) {
            case 0: return LoyaltyRepositoryImpl$refreshCurrentLoyaltyMemberDetails$1$1$2.identity(argument);
            // Every selector other than 0, negative values included, reaches this branch.
            default/*1*/: return LoyaltyRepositoryImpl$refreshCurrentLoyaltyMemberDetails$2$1.passMember(argument);
        }
    }
}

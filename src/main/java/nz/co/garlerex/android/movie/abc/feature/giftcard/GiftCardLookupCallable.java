/*
 * Runs one of two gift card service lambdas on the stored string: selector 0 calls the
 * applyGiftCard lambda and every other value calls the getBalance lambda.
 */
package nz.co.garlerex.android.movie.abc.feature.giftcard;

import java.util.concurrent.Callable;

public final class GiftCardLookupCallable implements Callable {
    public final int selector;
    public final String argument;

    public GiftCardLookupCallable(String string, int value) {
        this.selector = value;
        this.argument = string;
    }

    @Override
    public final Object call() {
        // Case 0 falls out of the switch to the final return, while the default case covers every
        // other value.
        switch (this.selector) {
            default: {
                return GiftCardServiceImpl$getBalance$1$1.invoke$lambda$0(this.argument);
            }
            case 0: 
        }
        return GiftCardServiceImpl$applyGiftCard$1.invoke$lambda$0(this.argument);
    }
}

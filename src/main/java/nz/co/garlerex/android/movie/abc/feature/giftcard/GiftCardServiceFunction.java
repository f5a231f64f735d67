package nz.co.garlerex.android.movie.abc.feature.giftcard;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * One Function shared by gift card service lambdas; the selector names whose lambda the wrapped
 * function is, and every case hands the input to it.
 */
public final class GiftCardServiceFunction implements Function  {
    public final int selector;
    public final OneArgFunction function;

    public GiftCardServiceFunction(OneArgFunction oneArgFunction, int value) {
        this.selector = value;
        this.function = oneArgFunction;
    }

    @Override
    public final Object apply(Object object) {
        // Selectors 0 to 4 name their own callers; 5 and every unlisted value name removeGiftCard's
        // lambda. Each returns what the wrapped function returns.
        switch (this.selector) {
            default: {
                return this.function.invoke(object); // removeGiftCard
            }
            case 0: {
                return this.function.invoke(object); // in getBalance's lambda
            }
            case 1: {
                return this.function.invoke(object); // in getBalance's lambda
            }
            case 2: {
                return this.function.invoke(object); // applyGiftCard
            }
            case 3: {
                return this.function.invoke(object); // applyGiftCard
            }
            case 4: {
                return this.function.invoke(object); // removeGiftCard
            }
            case 5: 
        }
        return this.function.invoke(object); // removeGiftCard
    }
}

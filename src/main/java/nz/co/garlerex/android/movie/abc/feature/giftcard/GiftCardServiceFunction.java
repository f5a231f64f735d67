package nz.co.garlerex.android.movie.abc.feature.giftcard;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * One Function shared by gift card service lambdas; the selector picks the target that receives
 * the input and the wrapped function.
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
        // Selectors 0 to 4 map to their own targets; 5 and every unlisted value end at
        // removeGiftCardResult.
        switch (this.selector) {
            default: {
                return GiftCardServiceImpl.removeGiftCardResult(object, this.function);
            }
            case 0: {
                return GiftCardServiceImpl$getBalance$1.invoke$lambda$1(object, this.function);
            }
            case 1: {
                return GiftCardServiceImpl$getBalance$1.invoke$lambda$0(object, this.function);
            }
            case 2: {
                return GiftCardServiceImpl.applyGiftCardSingle(object, this.function);
            }
            case 3: {
                return GiftCardServiceImpl.applyGiftCardResult(object, this.function);
            }
            case 4: {
                return GiftCardServiceImpl.removeGiftCardSingle(object, this.function);
            }
            case 5: 
        }
        return GiftCardServiceImpl.removeGiftCardResult(object, this.function);
    }
}

package nz.co.garlerex.android.movie.abc.adapters.payment;

import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

public final class CreditCardDecoratorConsumer implements Consumer {
    public final OneArgFunction decorator;

    public CreditCardDecoratorConsumer(final OneArgFunction decorator) {
        this.decorator = decorator;
    }

    @Override
    public final void accept(final Object cardNumber) {
        // Each card number passed in is handed to the stored decorator function,
        // which does the actual work.
        decorator.invoke(cardNumber);
    }
}

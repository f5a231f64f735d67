/*
 * Implements listener interfaces of StripeEditText, CardNumberEditText and ExpiryDateEditText, so
 * one object tied to a single CardInputView can serve as those fields' callback.
 */
package unnamed;

import com.stripe.android.view.CardInputView;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

public final class CardInputListener implements StripeEditText.a, CardNumberEditText.b,
        CardNumberEditText.a, ExpiryDateEditText.a {
    public final CardInputView cardInputView;

    public CardInputListener(CardInputView cardInputView) {
        this.cardInputView = cardInputView;
    }

}

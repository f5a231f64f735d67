/*
 * Stand-in for the card input views of a Stripe fork that the app vendored into
 * com.stripe.android.view; no registry serves that fork (the Stripe SDK has no CardInputView).
 */
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The card number field of the card input.
 */
public class CardNumberEditText extends StripeEditText {

    public CardNumberEditText(Context context) {
        super(context);
    }

    public CardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Listens to the card number being completed. */
    public interface a {
    }

    /** Listens to the brand of the card number changing. */
    public interface b {
    }
}

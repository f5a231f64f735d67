/*
 * Stand-in for the card input views of a Stripe fork that the app vendored into
 * com.stripe.android.view; no registry serves that fork (the Stripe SDK has no CardInputView).
 */
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The expiry date field (MM/YY) of the card input.
 */
public class ExpiryDateEditText extends StripeEditText {

    public ExpiryDateEditText(Context context) {
        super(context);
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Listens to the expiry date being completed. */
    public interface a {
    }
}

/*
 * Stand-in for the card input views of a Stripe fork that the app vendored into
 * com.stripe.android.view; no registry serves that fork (the Stripe SDK has no CardInputView).
 */
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field of the card input.
 */
public class StripeEditText extends AppCompatEditText {

    public StripeEditText(Context context) {
        super(context);
    }

    public StripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StripeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Listens to the field on behalf of its card input. */
    public interface a {
    }
}

/*
 * Part of the stand-in for the card views of the Stripe fork vendored into the app (see
 * com.stripe.android.view.CardInputView): the card number checks the app calls.
 */
package com.stripe.android;

import unnamed.CardData;

public final class CardUtils {

    private CardUtils() {
    }

    /**
     * True for a number of a known length for its brand that passes the Luhn check.
     */
    public static boolean isValidCardNumber(String cardNumber) {
        return CardData.isValidCardNumber(cardNumber);
    }

    /**
     * The brand the number's first digits belong to ("Visa", "MasterCard", ...), or "Unknown".
     * Spaces and dashes (and a mask such as "4111 **** **** 1111") do not matter.
     */
    public static String getPossibleCardType(String cardNumber) {
        return CardData.brandOf(cardNumber);
    }
}

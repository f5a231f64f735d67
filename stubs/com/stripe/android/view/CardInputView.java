/*
 * Stand-in for the card input views of a Stripe fork that the app vendored into
 * com.stripe.android.view; no registry serves that fork (the Stripe SDK has no CardInputView).
 */
package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import nz.co.garlerex.android.movie.abc.R;

import unnamed.CardData;

/**
 * Card number, expiry date (MM/YY) and CVC fields, with the icon of the card's brand.
 */
public class CardInputView extends FrameLayout {

    public static final String FOCUS_CARD = "focus_card";
    public static final String FOCUS_EXPIRY = "focus_expiry";
    public static final String FOCUS_CVC = "focus_cvc";

    /** The icon of each card brand; "Unknown" for a number of no known brand. */
    public static final Map<String, Integer> u;

    static {
        final Map<String, Integer> icons = new LinkedHashMap<>();
        icons.put(CardData.AMERICAN_EXPRESS, R.drawable.stripe_ic_amex);
        icons.put(CardData.DINERS_CLUB, R.drawable.stripe_ic_diners);
        icons.put(CardData.DISCOVER, R.drawable.stripe_ic_discover);
        icons.put(CardData.JCB, R.drawable.stripe_ic_jcb);
        icons.put(CardData.MASTERCARD, R.drawable.stripe_ic_mastercard);
        icons.put(CardData.UNIONPAY, R.drawable.stripe_ic_unionpay);
        icons.put(CardData.VISA, R.drawable.stripe_ic_visa);
        icons.put(CardData.UNKNOWN, R.drawable.stripe_ic_unknown);
        u = Collections.unmodifiableMap(icons);
    }

    private final LinearLayout frameContainer;
    private final ImageView cardIcon;
    private final CardNumberEditText cardNumber;
    private final ExpiryDateEditText expiryDate;
    private final StripeEditText cvcNumber;
    private c listener;
    private String shownBrand;

    public CardInputView(Context context) {
        this(context, null);
    }

    public CardInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameContainer = new LinearLayout(context);
        frameContainer.setOrientation(LinearLayout.HORIZONTAL);
        frameContainer.setGravity(Gravity.CENTER_VERTICAL);
        cardIcon = new ImageView(context);
        cardNumber = new CardNumberEditText(context);
        cardNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        expiryDate = new ExpiryDateEditText(context);
        expiryDate.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        expiryDate.setHint("MM/YY");
        cvcNumber = new StripeEditText(context);
        cvcNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        cvcNumber.setHint("CVC");
        frameContainer.addView(cardIcon);
        frameContainer.addView(cardNumber, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
        frameContainer.addView(expiryDate, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.5f));
        frameContainer.addView(cvcNumber, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(frameContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        watch(cardNumber, FOCUS_CARD);
        watch(expiryDate, FOCUS_EXPIRY);
        watch(cvcNumber, FOCUS_CVC);
        showBrand();
    }

    /** The part of the input that slides when the card number is completed. */
    public static View i(CardInputView view) {
        return view.frameContainer;
    }

    /**
     * The card as entered; its expiry month and year are null until the expiry date is complete.
     */
    public CardData getCard() {
        final String number = text(cardNumber).replaceAll("[\\s-]", "");
        final String cvc = text(cvcNumber).trim();
        Integer month = null;
        Integer year = null;
        final String[] expiry = text(expiryDate).split("/");
        if (expiry.length == 2) {
            try {
                month = Integer.parseInt(expiry[0].trim());
                final int shortYear = Integer.parseInt(expiry[1].trim());
                year = shortYear < 100 ? 2000 + shortYear : shortYear;
            } catch (NumberFormatException e) {
                month = null;
                year = null;
            }
        }
        return new CardData(number, month, year, cvc.isEmpty() ? null : cvc);
    }

    public void setCard(CardData card) {
        cardNumber.setText(card == null || card.number == null ? "" : card.number);
        if (card != null && card.expMonth != null && card.expYear != null && card.expMonth > 0) {
            expiryDate.setText(String.format(java.util.Locale.ROOT, "%02d/%02d", card.expMonth, card.expYear % 100));
        } else {
            expiryDate.setText("");
        }
        cvcNumber.setText(card == null || card.cvc == null ? "" : card.cvc);
        showBrand();
    }

    /** The brand of the card number entered so far. */
    public String getBrand() {
        return getCard().brand();
    }

    public void setCardInputListener(c listener) {
        this.listener = listener;
    }

    private void watch(final EditText field, final String focusField) {
        field.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && listener != null) {
                listener.onFocusChange(focusField);
            }
        });
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onFieldChanged(focusField);
            }
        });
    }

    private void onFieldChanged(String focusField) {
        showBrand();
        if (listener == null) {
            return;
        }
        final CardData card = getCard();
        if (FOCUS_CARD.equals(focusField) && CardData.isValidCardNumber(card.number)) {
            listener.onCardComplete();
        } else if (FOCUS_EXPIRY.equals(focusField) && card.isExpiryValid()) {
            listener.onExpirationComplete();
        } else if (FOCUS_CVC.equals(focusField) && card.isCvcValid()) {
            listener.onCvcComplete();
        }
    }

    private void showBrand() {
        final String brand = getBrand();
        final Integer icon = u.get(brand);
        cardIcon.setImageResource(icon != null ? icon : u.get(CardData.UNKNOWN));
        if (shownBrand != null && !shownBrand.equals(brand) && listener != null) {
            listener.onBrandChanged(brand);
        }
        shownBrand = brand;
    }

    private static String text(EditText field) {
        return field.getText() == null ? "" : field.getText().toString();
    }

    /**
     * Hears about the card input: the field that got focus, the fields that were completed and
     * the brand of the card number when it changes.
     */
    public interface c {
        void onFocusChange(String focusField);

        void onBrandChanged(String brand);

        void onCardComplete();

        void onExpirationComplete();

        void onCvcComplete();
    }
}

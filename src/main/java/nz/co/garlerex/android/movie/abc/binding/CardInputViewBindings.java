/*
 * Two-way data binding between a Stripe CardInputView and a CardData model plus the card brand
 * string. The inverse adapters read the card and brand back from the view. The listener adapter
 * installs one CardInputView.c that forwards each card event to an optional caller listener and
 * then fires the card or brand change listener, so the binding pulls the new value. setCard
 * compares field by field with the card the view already holds and skips the write when they
 * match, which stops a model update from re-setting the input on every keystroke.
 */
package nz.co.garlerex.android.movie.abc.binding;

import android.text.TextUtils;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import com.stripe.android.view.CardInputView;

import unnamed.CardData;
import timber.log.Timber;

/**
 * Each event names the listener attribute wired in setCardChangedListener that tells the binding
 * to re-read card or brand.
 */
@InverseBindingMethods({
        @InverseBindingMethod(
                type = CardInputView.class,
                attribute = "card",
                event = "cardAttrChanged"),
        @InverseBindingMethod(
                type = CardInputView.class,
                attribute = "brand",
                event = "brandAttrChanged")
})
public class CardInputViewBindings {

    @InverseBindingAdapter(attribute = "card")
    public static CardData getCard(CardInputView cardInputView) {
        Timber.d("getCard()");
        return cardInputView.getCard();
    }

    @InverseBindingAdapter(attribute = "brand")
    public static String getBrand(CardInputView cardInputView) {
        return cardInputView.getBrand();
    }

    @BindingAdapter("card")
    public static void setCard(CardInputView view, CardData data) {
        // The current card is read through getCard, so it is logged too.
        CardData oldCard = getCard(view);

        // Number and CVC are compared with TextUtils.equals, and the expiry fields are compared
        // null-safely. A null new card or a null old card always goes through to setCard.
        if (data != null && oldCard != null &&
                TextUtils.equals(oldCard.number, data.number) &&
                (oldCard.expMonth == null ? data.expMonth == null : oldCard.expMonth.equals(data.expMonth)) &&
                (oldCard.expYear == null ? data.expYear == null : oldCard.expYear.equals(data.expYear)) &&
                TextUtils.equals(oldCard.cvc, data.cvc)
        ) {
            // Card is unchanged; nothing to update.
        } else {
            Timber.d("setCard()");
            view.setCard(data);
        }
    }

    @BindingAdapter("brand")
    public static void setBrand(CardInputView view, String data) {
        //NO SETTER
    }

    // With requireAll false, any of the three may be null. Each call replaces the view's earlier
    // listener.
    @BindingAdapter(value = {"onCardChanged", "cardAttrChanged", "brandAttrChanged"}, requireAll = false)
    public static void setCardChangedListener(CardInputView view,
                                              final CardInputView.c listener,
                                              final InverseBindingListener cv,
                                              final InverseBindingListener bv) {
        // The caller's listener runs before the binding is notified, for every card event.
        view.setCardInputListener(new CardInputView.c() {
            @Override
            public void onFocusChange(String s) {
                if (listener != null) {
                    listener.onFocusChange(s);
                }
                if (cv != null) {
                    cv.onChange();
                }
            }

            @Override
            public void onCardComplete() {
                if (listener != null) {
                    listener.onCardComplete();
                }
                if (cv != null) {
                    cv.onChange();
                }
            }

            @Override
            public void onExpirationComplete() {
                if (listener != null) {
                    listener.onExpirationComplete();
                }
                if (cv != null) {
                    cv.onChange();
                }
            }

            @Override
            public void onCvcComplete() {
                if (listener != null) {
                    listener.onCvcComplete();
                }
                if (cv != null) {
                    cv.onChange();
                }
            }

            @Override
            public void onBrandChanged(String s) {
                // Brand changes notify only the brand listener; the caller's listener is not told.
                if (bv != null) {
                    bv.onChange();
                }
            }
        });
    }
}

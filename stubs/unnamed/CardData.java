/*
 * Part of the stand-in for the card input views of the Stripe fork vendored into the app
 * (see com.stripe.android.view.CardInputView): the card those views hold. The app names it
 * unnamed.CardData.
 */
package unnamed;

import java.util.Calendar;

/**
 * A payment card as entered: number, expiry month and year (null when not entered) and CVC.
 */
public final class CardData {

    public static final String AMERICAN_EXPRESS = "American Express";
    public static final String DINERS_CLUB = "Diners Club";
    public static final String DISCOVER = "Discover";
    public static final String JCB = "JCB";
    public static final String MASTERCARD = "MasterCard";
    public static final String UNIONPAY = "UnionPay";
    public static final String VISA = "Visa";
    public static final String UNKNOWN = "Unknown";

    public final String number;
    public final Integer expMonth;
    public final Integer expYear;
    public final String cvc;

    public CardData(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public Integer getExpiryMonth() {
        return expMonth;
    }

    public Integer getExpiryYear() {
        return expYear;
    }

    /**
     * The brand that the number's first digits belong to, or "Unknown".
     */
    public String brand() {
        return brandOf(number);
    }

    public static String brandOf(String number) {
        if (number == null) {
            return UNKNOWN;
        }
        final String digits = number.replaceAll("\\D", "");
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return AMERICAN_EXPRESS;
        }
        if (digits.startsWith("300") || digits.startsWith("301") || digits.startsWith("302") || digits.startsWith("303")
                || digits.startsWith("304") || digits.startsWith("305") || digits.startsWith("309")
                || digits.startsWith("36") || digits.startsWith("38") || digits.startsWith("39")) {
            return DINERS_CLUB;
        }
        if (digits.startsWith("6011") || digits.startsWith("64") || digits.startsWith("65")) {
            return DISCOVER;
        }
        if (digits.startsWith("35")) {
            return JCB;
        }
        if (digits.startsWith("62")) {
            return UNIONPAY;
        }
        if (digits.startsWith("4")) {
            return VISA;
        }
        if (digits.matches("^(5[1-5]|2[2-7]).*")) {
            return MASTERCARD;
        }
        return UNKNOWN;
    }

    /**
     * True for a number of a known length for its brand that passes the Luhn check.
     */
    public static boolean isValidCardNumber(String number) {
        if (number == null) {
            return false;
        }
        final String digits = number.replaceAll("[\\s-]", "");
        if (!digits.matches("\\d+")) {
            return false;
        }
        final String brand = brandOf(digits);
        final int length = digits.length();
        final boolean lengthValid;
        if (AMERICAN_EXPRESS.equals(brand)) {
            lengthValid = length == 15;
        } else if (DINERS_CLUB.equals(brand)) {
            lengthValid = length == 14 || length == 16;
        } else if (UNKNOWN.equals(brand)) {
            lengthValid = false;
        } else {
            lengthValid = length == 16;
        }
        return lengthValid && passesLuhn(digits);
    }

    private static boolean passesLuhn(String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * True for a month 1 to 12 of a year that is not over: the card is valid to the month's end.
     */
    public boolean isExpiryValid() {
        if (expMonth == null || expYear == null || expMonth < 1 || expMonth > 12) {
            return false;
        }
        final Calendar now = Calendar.getInstance();
        final int year = now.get(Calendar.YEAR);
        final int month = now.get(Calendar.MONTH) + 1;
        return expYear > year || (expYear == year && expMonth >= month);
    }

    /**
     * True for 3 digits, or 4 for American Express.
     */
    public boolean isCvcValid() {
        if (cvc == null || !cvc.trim().matches("\\d+")) {
            return false;
        }
        final int length = cvc.trim().length();
        return AMERICAN_EXPRESS.equals(brand()) ? length == 4 : length == 3;
    }
}

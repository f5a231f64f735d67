/*
 * Formats and normalises phone numbers with libphonenumber. getFormattedPhoneNumber returns the
 * international format and falls back to the raw input. stripCountryCode removes a leading "+code"
 * prefix, and stripPhoneNumberFormatting builds on it and also drops dashes and spaces.
 */
package nz.co.garlerex.android.movie.abc.utils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import unnamed.StringChecks;
import timber.log.Timber;

public class PhoneNoUtils {

    public static String getFormattedPhoneNumber(String phoneNoWithPrefix, String regionCode) {

        // Input that strips to one character or less, such as a lone "+", is returned as given,
        // without parsing.
        if (stripCountryCode(phoneNoWithPrefix, regionCode).length() > 1) {
            try {

                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

                Phonenumber.PhoneNumber number = phoneUtil.parse(phoneNoWithPrefix, regionCode);

                phoneUtil.isValidNumber(number);

                // Output uses the international layout, with a "+" prefix and spaced groups.
                return phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

            } catch (NumberParseException e) {
                String message = "Error formatting phone number.  Returning unformatted input.";
                Timber.e(e, message, phoneNoWithPrefix, regionCode);
            }
        }

        return phoneNoWithPrefix;
    }

    public static String stripCountryCode(String phoneNoWithPrefix, String regionCode) {

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        // A lone "+" counts as an empty number.
        if (phoneNoWithPrefix.length() == 1 && phoneNoWithPrefix.contains("+"))
            return "";

        // Only the first two characters are compared with "+" followed by the region's calling
        // code; on a match those two characters are removed and the rest is trimmed.
        if (phoneNoWithPrefix.length() > 1 &&
                phoneNoWithPrefix.substring(0, 2).equals("+" + phoneUtil.getCountryCodeForRegion(regionCode))) {
            phoneNoWithPrefix = phoneNoWithPrefix.substring(2).trim();
        }

        return phoneNoWithPrefix;
    }

    public static String stripPhoneNumberFormatting(String phoneNoWithPrefix, String regionCode) {

        String numberToReturn = "";

        // When StringChecks.isEmpty reports the region code as empty, the result is an empty
        // string whatever the number.
        if (!StringChecks.isEmpty(regionCode))
            numberToReturn = stripCountryCode(phoneNoWithPrefix, regionCode);

        return numberToReturn.replaceAll("-", "")
                .replaceAll(" ", "")
                .trim();
    }
}

/*
 * Checks phone numbers with libphonenumber against the region code in VistaSettings.INSTANCE. When
 * no region code is set, both checks accept their input; otherwise isValid parses and validates
 * the number for that region, and isStringLongEnoughToParse only checks that the text starts with
 * the region's calling code and has more than one character after it.
 */
package nz.co.garlerex.android.movie.abc.validation;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import eu.inmite.android.lib.validations.form.validators.BaseValidator;

import java.lang.annotation.Annotation;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings;

import unnamed.StringChecks;
import timber.log.Timber;

public class PhoneNumberValidator extends BaseValidator<String> {

    @Override
    public boolean validate(Annotation annotation, String s) {
        return isValid(s);
    }

    public static boolean isStringLongEnoughToParse(String s) {

        // Strings of zero or one character are rejected before any settings are read.
        if (s.length() <= 1) {
            return false;
        }

        VistaSettings vistaSettings = VistaSettings.INSTANCE;
        if (StringChecks.isEmpty(vistaSettings.phoneRegionCode())) {
            // without a region code the number is accepted as it is
            return true;
        }

        String phoneRegionCode = vistaSettings.phoneRegionCode();

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        // Compares the start of the string with "+" plus the country code.
        // For code 1, "+1 555" leaves "555", which passes.
        String prefix = "+" + phoneUtil.getCountryCodeForRegion(phoneRegionCode);

        if (s.startsWith(prefix)) {
            String rest = s.substring(prefix.length()).trim();
            // If the region's code is 64, "+64" leaves an empty rest and "+649" a rest of one
            // character, both rejected; "+64 21" leaves "21" and passes.
            return rest.length() > 1;
        } else {
            return false;
        }
    }

    public static boolean isValid(String number) {
        VistaSettings vistaSettings = VistaSettings.INSTANCE;
        if (!StringChecks.isEmpty(vistaSettings.phoneRegionCode())) {

            String phoneRegionCode = vistaSettings.phoneRegionCode();

            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

            try {
                // The region code is the default region for numbers written without "+"; a parse
                // error is logged and falls through to false.
                return phoneUtil.isValidNumber(phoneUtil.parse(number, phoneRegionCode));
            } catch (NumberParseException e) {
                Timber.e(e, "Error parsing phone number", number, phoneRegionCode);
            }
        } else {
            return true;
        }

        return false;
    }
}

/*
 * Validates an email field: an empty value passes unless the injected TicketingSettings mark email
 * as REQUIRED, and any other value must match the pattern in isValid.
 */
package nz.co.garlerex.android.movie.abc.validation;

import com.google.inject.Inject;

import eu.inmite.android.lib.validations.form.validators.BaseValidator;

import java.lang.annotation.Annotation;
import java.util.regex.Pattern;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.EmailField;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;

import unnamed.StringChecks;

public class EmailFieldValidator extends BaseValidator<String> {

    @Inject
    private TicketingSettings ticketingSettings;

    public EmailFieldValidator() {
        Injection.getInjector().injectMembers(this);
    }

    public static boolean isValid(String emailAddress) {
        Pattern isEmail = Pattern.compile("[a-zA-Zа-яА-ЯёЁ0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Zа-яА-ЯёЁ0-9][a-zA-Zа-яА-ЯёЁ0-9\\-]{0,64}(\\.[a-zA-Zа-яА-ЯёЁ0-9][a-zA-Zа-яА-ЯёЁ0-9\\-]{1,25})+");
        return isEmail.matcher(emailAddress).matches();
    }

    @Override
    public boolean validate(Annotation annotation, String s) {

        if(StringChecks.isEmpty(s)){
            return ticketingSettings.getEmailFieldRequired() != EmailField.REQUIRED;
        }else {
            return isValid(s);
        }
    }


}

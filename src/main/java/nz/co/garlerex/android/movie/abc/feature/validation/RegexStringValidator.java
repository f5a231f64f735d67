/*
 * Checks a string against a regular expression and returns either a success or an error carrying
 * the message given to the constructor. Empty input is treated as valid.
 */
package nz.co.garlerex.android.movie.abc.feature.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.StringChecks;

public class RegexStringValidator extends ValidatorBase<String> {

    private final Pattern regexPattern;

    public RegexStringValidator(String errorMessage, Pattern regexPattern) {

        super(errorMessage);
        this.regexPattern = regexPattern;
    }

    @Override
    public ValidationResult validate(String value) {

        if (StringChecks.isEmpty(value)) {
            // Nothing is trivially valid
            return ValidationResult.success();
        }

        Matcher matcher = regexPattern.matcher(value);
        // matches() needs the whole string to fit the pattern. With the pattern [0-9]+, 123 passes
        // but 12a fails, even though find() would accept 12a.
        if (matcher.matches()) {
            return ValidationResult.success();
        } else {
            return ValidationResult.error(errorMessage);
        }
    }
}

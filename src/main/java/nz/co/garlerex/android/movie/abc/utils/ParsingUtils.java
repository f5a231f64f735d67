/*
 * Reports whether a string parses as a base-10 int, logging the rejected value at debug level when
 * it does not.
 */
package nz.co.garlerex.android.movie.abc.utils;

import unnamed.HashUtils;
import timber.log.Timber;

public class ParsingUtils {

    public static boolean canParseStringToInt(String numberString) {
        boolean canParse = true;
        try {
            // Null, empty, non-numeric or out-of-int-range input all throw NumberFormatException
            // here and so give false.
            Integer.parseInt(numberString);
        } catch (NumberFormatException nfe) {
            String message = HashUtils.concat("Value of String '", numberString, "' cannot be parsed to an int.");
            Timber.d(message);
            canParse = false;
        }

        return canParse;
    }
}

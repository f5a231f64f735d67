/*
 * One static test that scans characters until it finds one that is not whitespace.
 */
package unnamed;

/**
 * Null-safe test for text worth showing.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True when the text is not null and holds at least one non-whitespace character.
     */
    public static boolean hasText(final String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Uses Character.isWhitespace, so " \n" gives false, and " a" gives true on its second
            // character.
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Static null-safe emptiness tests; isEmpty and isNullOrEmpty give the same answer for every
 * input.
 */
package unnamed;

/**
 * Null-safe string tests.
 */
public final class StringChecks {

    private StringChecks() {
    }

    public static boolean isEmpty(final String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(final String text) {
        return text == null || text.isEmpty();
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(final String text) {
        // trim drops only chars up to U+0020, so "\t " is blank but a lone non-breaking space is
        // not.
        return text == null || text.trim().isEmpty();
    }
}

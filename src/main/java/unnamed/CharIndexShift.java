package unnamed;

/**
 * The two methods undo each other. applyIndexShift("aa") gives "ab", and reverseIndexShift("ab")
 * gives "aa". The char cast wraps modulo 65536, so the round trip holds even past 0 or 0xFFFF.
 */
public final class CharIndexShift {
    // Lowers each character's code by its position in the string.
    public static String reverseIndexShift(String text) {
        int length = text.length();
        String result = "";
        int next;
        for (int index = 0; index < length; index = next) {
            next = index + 1;
            // Works on UTF-16 code units, so each half of a surrogate pair is shifted by its own
            // index.
            result = result + (char) (text.substring(index, next).toCharArray()[0] - index);
        }
        return result;
    }

    // Raises each character's code by its position in the string.
    public static String applyIndexShift(String text) {
        int length = text.length();
        String result = "";
        int next;
        for (int index = 0; index < length; index = next) {
            next = index + 1;
            result = result + (char) (text.substring(index, next).toCharArray()[0] + index);
        }
        return result;
    }
}

package nz.co.garlerex.android.movie.abc.comparators;

import java.util.Comparator;

/**
 * Natural order comparator, which treats any sequence of digits as a whole number and not as a sequence of
 * digits. This means that given strings "part5" and "part20", "part5" precedes "part20", as opposed to a regular
 * String compare where the character '2' would be interpreted as precedent case where "part20" would come first.
 */
public class AlphanumComparator implements Comparator<String> {
    private final String getChunk(final String s, final int slength, final int marker) {
        StringBuilder chunk = new StringBuilder();
        // Precondition: marker is within s, so the chunk is never empty.
        char c = s.charAt(marker);
        chunk.append(c);
        int current = marker + 1;
        if (isDigit(c)) {
            while (current < slength) {
                char nextChar = s.charAt(current);
                if (!isDigit(nextChar)) {
                    break;
                }
                chunk.append(nextChar);
                current++;
            }
        } else {
            while (current < slength) {
                char nextChar = s.charAt(current);
                if (isDigit(nextChar)) {
                    break;
                }
                chunk.append(nextChar);
                current++;
            }
        }
        return chunk.toString();
    }

    private final boolean isDigit(final char ch) {
        // Only ASCII '0' to '9'; other Unicode digits sort as text.
        return ch >= 48 && ch <= 57;
    }

    /**
     * Compares two strings in natural order.
     *
     * @param o1 the first object to be compared.
     * @param o2 the second object to be compared.
     * @return a negative integer, zero, or a positive integer as the
     * first argument is less than, equal to, or greater than the
     * second.
     */
    @Override
    public int compare(final String o1, final String o2) {
        // Always true for non-null Strings; null arguments also give 0 here.
        if (!(o1 instanceof String) || !(o2 instanceof String)) {
            return 0;
        }
        String s1 = o1;
        String s2 = o2;

        int thisMarker = 0;
        int thatMarker = 0;
        int s1Length = s1.length();
        int s2Length = s2.length();

        while (thisMarker < s1Length && thatMarker < s2Length) {
            String thisChunk = getChunk(s1, s1Length, thisMarker);
            thisMarker += thisChunk.length();

            String thatChunk = getChunk(s2, s2Length, thatMarker);
            thatMarker += thatChunk.length();

            // If both chunks contain numeric characters, sort them numerically
            int result = 0;
            // Leading zeros make a chunk longer, so "007" sorts after "7" and "12".
            if (isDigit(thisChunk.charAt(0)) && isDigit(thatChunk.charAt(0))) {
                // Simple chunk comparison by length.
                int thisChunkLength = thisChunk.length();
                result = thisChunkLength - thatChunk.length();
                // If equal, the first different number counts
                if (result == 0) {
                    for (int i = 0; i < thisChunkLength; i++) {
                        // Equal lengths let character differences stand for numeric order.
                        result = thisChunk.charAt(i) - thatChunk.charAt(i);
                        if (result != 0) {
                            return result;
                        }
                    }
                }
            } else {
                result = thisChunk.compareTo(thatChunk);
            }

            if (result != 0) {
                return result;
            }
        }

        // When one string is a chunk-wise prefix of the other, the shorter one comes first.
        return s1Length - s2Length;
    }
}

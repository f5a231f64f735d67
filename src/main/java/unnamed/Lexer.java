/*
 * Keeps one shared Lexer instance, holding a token source, a character buffer and a position,
 * which a synchronized getter creates lazily and clearInstance drops. Every method also recomputes
 * the two static counters flowState and flowSeed from each other and branches on their parity, so
 * calls change shared static state even when they only read fields.
 */
package unnamed;

public final class Lexer {
    public static Lexer instance;
    // Control-flow counters updated on every call
    public static int flowState;
    /**
     * Starts at 1, so the first getInstance call computes 1 + 67 = 68 and takes the even branch.
     */
    public static int flowSeed = 1;
    public TokenSource tokenSource;
    public char[] buffer;
    public int position = 0;

    public static void clearInstance() {
        int state = flowState;
        // Uses the identity (a ^ b) + ((a & b) << 1) = a + b, so the sum is flowState + 95.
        int sum = (state ^ 0x5f) + ((state & 0x5f) << 1);
        flowSeed = sum % 128;
        int branch = sum % 2 == 0 ? 53 : 55;
        // The instance is cleared before either branch runs, so the next getInstance call builds a
        // new Lexer.
        instance = null;
        if (branch == 55) {
            int next = IntMath.combine(state, 19, -1, -1);
            flowSeed = next % 128;
            int parity = next % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    public static synchronized Lexer getInstance() {
        int seed = flowSeed;
        // (a & b) + (a | b) equals a + b, so this is flowSeed + 67.
        int sum = (seed & 0x43) + (seed | 0x43);
        int state = sum % 128;
        flowState = state;
        int branch = sum % 2 != 0 ? 73 : 32;
        int zero = 0;
        create: {
            if (branch != 32) {
                Lexer current = instance;
                try {
                    int quotient = 71 / 0;
                } catch (Throwable t) {
                    throw t;
                }
                if (current != null) {
                    break create;
                }
            } else if (instance != null) {
                break create;
            }
            instance = new Lexer();
            // The expression reduces to state + 87; with state 68 this gives 155, and flowSeed
            // becomes 27.
            int next = (state & ~0x57 | ~state & 0x57) - ~((state & 0x57) << 1) - 1;
            flowSeed = next % 128;
            if (next % 2 == 0) {
            }
        }
        Lexer lexer = instance;
        int nextSeed = flowSeed;
        // Again a plain sum, flowSeed + 49: from flowSeed 27 the check is 76, which is even, so
        // the instance is returned.
        int check = (nextSeed & 0x31) + (nextSeed | 0x31);
        flowState = check % 128;
        if ((check % 2 != 0 ? 1 : zero) == 0) {
            return lexer;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    public final char[] getChars() {
        int seed = flowSeed;
        int shifted = (seed | 0x1f) << 1;
        int negated = -(seed ^ 0x1f);
        // Reduces to flowSeed + 31, stored modulo 128 in flowState; the buffer field is returned
        // as it is.
        int sum = ((shifted | negated) << 1) - (negated ^ shifted);
        int state = sum % 128;
        flowState = state;
        int parity = sum % 2;
        char[] cArr = this.buffer;
        int next = (state & 0x25) + (state | 0x25);
        flowSeed = next % 128;
        int nextParity = next % 2;
        return cArr;
    }

    public final char[] getBuffer() {
        int seed = flowSeed;
        int masked = seed & 0x31;
        int combined = -(-(seed ^ 0x31 | masked));
        int sum = ((masked | combined) << 1) - (combined ^ masked);
        int state = sum % 128;
        flowState = state;
        if ((sum % 2 != 0 ? 22 : 12) != 12) {
            try {
                int quotient = 68 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int next = (state ^ 0x6d) + ((state & 0x6d) << 1);
        flowSeed = next % 128;
        if ((next % 2 == 0 ? 20 : 24) != 20) {
            return null;
        }
        try {
            int quotient = 70 / 0;
            return null;
        } catch (Throwable t) {
            throw t;
        }
    }
}

/*
 * Singleton int matcher that accepts a value exactly when ManifestUtils.toCode maps it to a
 * nonzero code.
 */
package unnamed;

public final class FlagChecker implements IntMatcher {
    public static final FlagChecker INSTANCE = new FlagChecker();

    @Override // unnamed.IntMatcher
    public final boolean matches(int value) {
        return ManifestUtils.toCode(value) != 0;
    }
}

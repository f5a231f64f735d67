/*
 * Enumerates three member kinds: field, method and generic.
 */
package unnamed;

public enum MemberKind {
    FIELD,
    METHOD,
    GENERIC,
}

/*
 * Holds one public mutable field, the member card string.
 */
package unnamed;

/**
 * The membership card that a third party member ticket is bought with.
 */
public final class ThirdPartyMemberScheme {
    public String MemberCard;
}

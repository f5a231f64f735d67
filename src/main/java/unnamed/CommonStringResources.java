/*
 * Holds one string resource id, set in the static initializer rather than inline.
 */
package unnamed;

public final class CommonStringResources {
    /**
     * String resource id.
     */
    public static final int common_google_play_services_unknown_issue;

    static {
        common_google_play_services_unknown_issue = 2131886356;
    }
}

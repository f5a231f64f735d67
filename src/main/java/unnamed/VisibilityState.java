package unnamed;

/**
 * Visibility states that pair each requested hide or show with its completed state.
 */
public enum VisibilityState {
    HIDE_REQUESTED,
    HIDDEN,
    SHOW_REQUESTED,
    SHOWN
}

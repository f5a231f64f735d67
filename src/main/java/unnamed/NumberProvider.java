package unnamed;

/**
 * Provides a number value.
 */
public interface NumberProvider {
    
    /**
     * Returns the number.
     */
    int getNumber();
}

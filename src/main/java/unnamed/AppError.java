/*
 * Unchecked Error subclass whose constructors pass message and cause straight to Error, so catch
 * (Exception) misses it.
 */
package unnamed;

public final class AppError extends Error {
    private static final long serialVersionUID = 0;

    public AppError() {}

    public AppError(String message) {
        super(message);
    }

    public AppError(String message, Error inner) {
        super(message, inner);
    }

    public AppError(Error inner) {
        super(inner);
    }
}

package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ErrorInfo implements Serializable {

    private static final long serialVersionUID = 0L;

    private final String message;
    private final Throwable cause;

    /**
     * The message must not be null; the cause is left null.
     */
    public ErrorInfo(final String message) {
        this(message, null);
    }

    public ErrorInfo(final String message, final Throwable cause) {
        Objects.requireNonNull(message, "message");
        this.message = message;
        this.cause = cause;
    }

    /**
     * Gets the optional cause of this error if there is one.
     *
     * @return the cause or {@code null} otherwise
     */
    public Throwable getCause() {
        return this.cause;
    }

    /**
     * Gets the message. Message is never {@code null}.
     *
     * @return message
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * Equality needs the same message and an equal cause; hashCode uses the message alone, which
     * keeps equal objects hashing alike.
     */
    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof ErrorInfo)) {
            return false;
        }

        final ErrorInfo that = (ErrorInfo) other;

        return this.message.equals(that.message) && Objects.equals(this.cause, that.cause);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        // Only the message is shown; the cause is left out.
        return message;
    }
}

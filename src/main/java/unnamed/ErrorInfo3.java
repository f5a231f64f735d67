/*
 * Immutable holder for an error's message, details, code and the exception behind it, where any of
 * the four may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.braintreepayments.api.BraintreeException;

public final class ErrorInfo3 {

  public final String message;
  public final String details;
  public final String code;
  public final Exception exception;

  /**
   * The exception parameter is narrowed to BraintreeException, although the field accepts any
   * Exception.
   */
  public ErrorInfo3(
        @Nullable String message,
        @Nullable String details,
        @Nullable String code,
        @Nullable BraintreeException exception) {
    this.message = message;
    this.details = details;
    this.code = code;
    this.exception = exception;
  }
}

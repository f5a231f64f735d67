package unnamed;

/**
 * A filter of stack trace elements.
 */
public interface StackTraceFilter {
  /**
   * Return a filtered version of {@code elements}.
   */
  public StackTraceElement[] filter(StackTraceElement[] elements);
}

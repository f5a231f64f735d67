/*
 * Checks that a session object carries its required identifiers, logging a warning at each failed
 * check and again before returning false.
 */
package unnamed;

public class SessionValidator extends Validator {

  public static final AppLogger LOGGER = AppLogger.getInstance();

  public final SessionInfo session;

  public SessionValidator(SessionInfo session) {
    this.session = session;
  }

  @Override public boolean isValid() {
    boolean result = true;

    SessionInfo session = this.session;

    // The checks stop at the first missing field, so later fields are not inspected.
    if (session == null) {
      LOGGER.warn();
      result = false;
    } else if (!session.hasAppId()) {
      LOGGER.warn();
      result = false;
    } else if (!session.hasInstanceId()) {
      LOGGER.warn();
      result = false;
    } else if (!session.hasProcessState()) {
      LOGGER.warn();
      result = false;

    } else if (session.hasDetails()) {
      if (!session.getDetails().hasPackageName()) {
        LOGGER.warn();
        result = false;
      } else if (!session.getDetails().hasSdkVersion()) {
        LOGGER.warn();
        result = false;
      }
    }

    if (!result) {
      LOGGER.warn();
      return false;
    }
    return true;
  }
}

/*
 * Translates a numeric installer code into a lowercase installer name.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Maps source value to installation source.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class InstallerSource {

  /**
   * Codes 1 and 2 give fixed names; any other value, including 0 or negatives, gives "unknown", so
   * the result is never null.
   */
  @NonNull
  public static String getInstallerName(int source) {
    String result;
    switch (source) {
      case 1:
        result = "amazon";
        break;
      case 2:
        result = "android";
        break;
      default:
        result = "unknown";
    }
    return result;
  }
}

/*
 * Receives a named event together with a Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

public interface EventCallback {
    void handleEvent(String event, Bundle extras);
}

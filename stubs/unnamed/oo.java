/*
 * Part of the stand-in for the Urban Airship SDK (see com.urbanairship.UAirship): the request
 * for the notification permission that the app hands to the push manager when it enables
 * notifications. The app names it unnamed.oo.
 */
package unnamed;

import com.urbanairship.permission.PermissionsManager;

public final class oo implements Runnable {

    private final PermissionsManager permissionsManager;
    private final int kind;

    public oo(PermissionsManager permissionsManager, int kind) {
        this.permissionsManager = permissionsManager;
        this.kind = kind;
    }

    /** Records that the notification permission was asked for. */
    @Override
    public void run() {
        permissionsManager.requested = true;
    }
}

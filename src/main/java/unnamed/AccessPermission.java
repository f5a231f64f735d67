/*
 * A named permission that relies wholly on BasicPermission's name matching, adding nothing.
 */
package unnamed;

import java.security.BasicPermission;

public final class AccessPermission extends BasicPermission {
    private static final long serialVersionUID = 1408944367355875472L;

    public AccessPermission(String name) {
        super(name);
    }
}

/*
 * Opens a SharedPreferences editor for storing a named keyset. It writes to the app's default
 * preferences when no file name is given, otherwise to a private file of that name. It rejects a
 * null keyset name up front.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class KeysetPreferences
{
    public final SharedPreferences.Editor editor;
    public final String keysetName;
    
    public KeysetPreferences(final Context context, final String keysetName, final String prefFileName) {
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        this.keysetName = keysetName;
        // The application context is used so the editor doesn't keep a caller's Activity
        // reachable.
        final Context applicationContext = context.getApplicationContext();
        SharedPreferences.Editor edit;
        if (prefFileName == null) {
            edit = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        }
        else {
            // Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only by this
            // app.
            edit = applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.editor = edit;
    }
}

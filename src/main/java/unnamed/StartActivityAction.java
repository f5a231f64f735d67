/*
 * When zaa runs, asks host to start intent for a result with request code 2; a null intent does
 * nothing.
 */
package unnamed;

import android.content.Intent;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.zag;

public final class StartActivityAction extends zag {
    public final Intent intent;
    public final LifecycleFragment host;

    public StartActivityAction(Intent intent, LifecycleFragment host) {
        this.intent = intent;
        this.host = host;
    }

    @Override
    public final void zaa() {
        if (this.intent != null) {
            host.startActivityForResult(this.intent, 2);
        }
    }
}

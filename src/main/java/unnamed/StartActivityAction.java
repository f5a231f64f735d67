package unnamed;

import android.content.Intent;

public final class StartActivityAction extends ActivityAction {
    public final Intent intent;
    public final ActivityHost host;

    public StartActivityAction(Intent intent, ActivityHost host) {
        this.intent = intent;
        this.host = host;
    }

    @Override
    public final void execute() {
        // With a null intent nothing is started. Results come back under request code 2.
        if (this.intent != null) {
            host.startActivityForResult(this.intent, 2);
        }
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler that looks up the main looper when it is created.
 */
public final class MainThreadHandler extends Handler {

    public MainThreadHandler() {
        // The main looper is looked up and the handler is bound to it.
        super(Looper.getMainLooper());
    }

    public MainThreadHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }
}

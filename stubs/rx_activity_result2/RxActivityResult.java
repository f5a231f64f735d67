/*
 * Stand-in for RxActivityResult (rx_activity_result2), which no registry here serves. Only what
 * the app calls: RxActivityResult.register(Application), and new d.a<>(activity).b(intent),
 * which starts intent for a result and emits it as a Result.
 */
package rx_activity_result2;

import android.app.Application;

public final class RxActivityResult {

    static Application application;

    private RxActivityResult() {
    }

    /**
     * Must be called once, from the application, before any result is asked for.
     */
    public static void register(Application application) {
        // Only stores it; RxActivityResult also registers activity lifecycle callbacks here.
        RxActivityResult.application = application;
    }
}

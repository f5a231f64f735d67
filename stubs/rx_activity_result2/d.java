/*
 * Stand-in for RxActivityResult (rx_activity_result2), which no registry here serves. Only what
 * the app calls: RxActivityResult.register(Application), and new d.a<>(activity).b(intent),
 * which starts intent for a result and emits it as a Result.
 */
package rx_activity_result2;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.subjects.PublishSubject;

public final class d {

    private d() {
    }

    /**
     * Starts activities for a result from the given activity.
     */
    public static final class a<T> {

        private final Activity activity;

        public a(Activity activity) {
            this.activity = activity;
        }

        /**
         * Starts intent for a result; the subject emits the result once and completes.
         */
        public PublishSubject<Result> b(Intent intent) {
            final PublishSubject<Result> results = PublishSubject.create();
            HolderActivity.start(activity, intent, results);
            return results;
        }
    }
}

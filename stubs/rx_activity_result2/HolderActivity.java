/*
 * Stand-in for RxActivityResult (rx_activity_result2), which no registry here serves. Only what
 * the app calls: RxActivityResult.register(Application), and new d.a<>(activity).b(intent),
 * which starts intent for a result and emits it as a Result.
 */
package rx_activity_result2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.reactivex.subjects.PublishSubject;

/**
 * An invisible activity that starts the requested intent for a result, hands the result to the
 * waiting subject and finishes.
 */
public final class HolderActivity extends Activity {

    private static final int REQUEST_CODE = 0;

    private static Intent pendingIntent;
    private static PublishSubject<Result> pendingResults;

    static synchronized void start(Activity from, Intent intent, PublishSubject<Result> results) {
        pendingIntent = intent;
        pendingResults = results;
        from.startActivity(new Intent(from, HolderActivity.class));
    }

    private PublishSubject<Result> results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        final Intent intent;
        synchronized (HolderActivity.class) {
            intent = pendingIntent;
            results = pendingResults;
            pendingIntent = null;
            pendingResults = null;
        }
        if (intent == null) {
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (results != null) {
            results.onNext(new Result(resultCode, data));
            results.onComplete();
            results = null;
        }
        finish();
    }
}

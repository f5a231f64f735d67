/*
 * Stand-in for RxActivityResult (rx_activity_result2), which no registry here serves. Only what
 * the app calls: RxActivityResult.register(Application), and new d.a<>(activity).b(intent),
 * which starts intent for a result and emits it as a Result.
 */
package rx_activity_result2;

import android.content.Intent;

/**
 * The result an activity started for a result gave back.
 */
public final class Result {

    /**
     * Unlike RxActivityResult's Result, this stub has no targetUI().
     */
    private final int resultCode;
    private final Intent data;

    Result(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int resultCode() {
        return resultCode;
    }

    public Intent data() {
        return data;
    }
}

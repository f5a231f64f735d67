/*
 * Stand-in for Google Play services Wallet (com.google.android.gms:play-services-wallet), which no
 * registry here serves. A payment service: Google Pay is never ready here, so Braintree drop-in
 * offers the other payment methods.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    public static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    /**
     * The status in a Google Pay result intent; null when it holds none.
     */
    public static Status getStatusFromIntent(Intent intent) {
        return intent == null ? null : (Status) intent.getParcelableExtra(EXTRA_STATUS);
    }

    /**
     * Google Pay is never shown here, so there is nothing to resolve.
     */
    public static void resolveTask(Task<?> task, Activity activity, int requestCode) {
    }
}

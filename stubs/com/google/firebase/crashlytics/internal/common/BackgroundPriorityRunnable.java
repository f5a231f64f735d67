/*
 * Stand-in for Crashlytics' BackgroundPriorityRunnable (see FirebaseCrashlytics): a Runnable
 * that runs its work at background thread priority.
 */
package com.google.firebase.crashlytics.internal.common;

import android.os.Process;

public abstract class BackgroundPriorityRunnable implements Runnable {

    public abstract void onRun();

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        onRun();
    }
}

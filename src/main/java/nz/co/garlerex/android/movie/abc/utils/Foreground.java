/*
 * Tracks whether the app has a resumed activity and tells weakly held listeners when it moves
 * between foreground and background. After init registers it, every activity pause marks paused
 * and schedules a check CHECK_DELAY ms later. A resume cancels that check, so moving between two
 * activities inside that window gives no callbacks. Only a check that still sees paused flips to
 * background and notifies. goingToExternalApp skips the next foreground notification once.
 */
package nz.co.garlerex.android.movie.abc.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Foreground implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = Foreground.class.getCanonicalName();

    public static final long CHECK_DELAY = 500;

    /**
     * Starts as background, so the first resume reports onBecameForeground.
     */
    private boolean foreground = false, paused = true;

    private Handler handler;

    /**
     * Weak references let listeners be collected without removeListener. The copy-on-write list
     * allows dead entries to be removed while iterating.
     */
    private List<WeakReference<Listener>> listeners;

    private Runnable check;

    private boolean goingToExternalApp;

    public Foreground() {
        // The no-argument Handler binds to the constructing thread's Looper, so construction needs
        // a thread that has one.
        handler = new Handler();
        listeners = new CopyOnWriteArrayList<>();
    }

    public static interface Listener {

        public void onBecameForeground();

        public void onBecameBackground();

    }

    public void addListener(Listener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public void goingToExternalApp(boolean goingToExternalApp) {
        this.goingToExternalApp = goingToExternalApp;
    }

    public Foreground init(Application app) {
        app.registerActivityLifecycleCallbacks(this);
        return this;
    }

    public boolean isBackground() {
        return !foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (check != null) {
            handler.removeCallbacks(check);
        }

        // The runnable is kept in check so the next pause or resume can cancel it.
        handler.postDelayed(check = new Runnable() {
            @Override
            public void run() {
                // Re-reads paused when it runs; a resume within the delay would have cleared it
                // and removed this runnable.
                if (foreground && paused) {
                    foreground = false;

                    for (WeakReference<Listener> listenerRef : listeners) {
                        try {
                            Listener listener = listenerRef.get();
                            if (listener == null) {
                                listeners.remove(listenerRef);
                                continue;
                            }

                            // Listener exceptions are swallowed, so one failing listener doesn't
                            // stop the rest.
                            listener.onBecameBackground();
                        } catch (Exception ignored) {
                        }
                    }

                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;

        boolean wasBackground = !foreground;
        foreground = true;

        if (check != null) {
            handler.removeCallbacks(check);
        }

        if (wasBackground) {
            if (!goingToExternalApp) {
                for (WeakReference<Listener> listenerRef : listeners) {
                    try {
                        Listener listener = listenerRef.get();
                        if (listener == null) {
                            listeners.remove(listenerRef);
                            continue;
                        }
                        listener.onBecameForeground();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                // Returning with the flag set clears it and skips onBecameForeground, while
                // foreground still becomes true.
                goingToExternalApp = false;
            }
        }
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public void removeListener(Listener listener) {
        for (WeakReference<Listener> listenerRef : listeners) {
            // Matches by identity and removes only the first matching entry.
            if (listener == listenerRef.get()) {
                listeners.remove(listenerRef);
                break;
            }
        }
    }

}

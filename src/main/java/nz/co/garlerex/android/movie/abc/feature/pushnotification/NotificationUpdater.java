/*
 * A single trigger with no arguments and no result, so callers cannot tell what was posted.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification;

/**
 * Posts the notifications that are waiting to be shown.
 */
public interface NotificationUpdater {
    void update();
}

/*
 * Callers call start before polling hasTimedOut, because an unstarted timeout never reports a
 * timeout. The int overload takes its minutes from the caller.
 */
package nz.co.garlerex.android.movie.abc.utils;

/**
 * A span of minutes counted from start(); before start() it has never timed out.
 */
public interface Timeout {

    boolean hasStarted();

    boolean hasTimedOut();

    boolean hasTimedOut(int minutes);

    void start();

    void stop();
}

/*
 * A single flag, where false blocks touches and true allows them.
 */
package nz.co.garlerex.android.movie.abc.interfaces;

/**
 * An activity that can block touches while work is running.
 */
public interface ITouchEnabler {

    void setTouchEnabled(boolean touchEnabled);
}

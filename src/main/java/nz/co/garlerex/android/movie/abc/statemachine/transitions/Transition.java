/*
 * Implementations answer through a jdeferred promise: a Boolean when done, a String on failure,
 * and Progress meanwhile.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.statemachine.Progress;

import org.jdeferred.Promise;

/**
 * A guard of the purchase flow: resolves whether a move is allowed now.
 */
public interface Transition {

    @NonNull
    Promise<Boolean, String, Progress> isAllowed();
}

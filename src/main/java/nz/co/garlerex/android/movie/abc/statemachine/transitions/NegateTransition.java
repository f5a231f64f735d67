/*
 * Wraps one Transition and reports the opposite of its answer, so a resolved true becomes false
 * and a false becomes true. A rejection from the wrapped check passes through unchanged, because
 * only the done result is piped.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.statemachine.Progress;
import nz.co.garlerex.android.movie.abc.utils.Promises;

import org.jdeferred.DonePipe;
import org.jdeferred.Promise;

public class NegateTransition implements Transition {

    private final Transition transition;

    public NegateTransition(Transition transition) {
        this.transition = transition;
    }

    @NonNull
    @Override
    public Promise<Boolean, String, Progress> isAllowed() {
        return transition.isAllowed().then(
            new DonePipe<Boolean, Boolean, String, Progress>() {
                @Override
                public Promise<Boolean, String, Progress> pipeDone(final Boolean result) {
                    return Promises.resolve(!result);
                }
            });
    }

    @Override
    public String toString() {
        // The wrapped check's description is prefixed, for example "! A".
        return "! " + transition.toString();
    }
}

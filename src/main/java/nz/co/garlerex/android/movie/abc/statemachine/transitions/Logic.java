/*
 * Static helpers that build guards: allow returns the same shared instance on every call, while
 * not, and, and or each wrap their arguments in a new object.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.statemachine.Progress;
import nz.co.garlerex.android.movie.abc.utils.Promises;

import org.jdeferred.Promise;

/**
 * Combines transitions into guards.
 */
public final class Logic {

    private static final Transition ALLOW = new Transition() {
        @NonNull
        @Override
        public Promise<Boolean, String, Progress> isAllowed() {
            return Promises.resolve(true);
        }

        @Override
        public String toString() {
            return "allow";
        }
    };

    /**
     * Private, so the class is used only through its static methods.
     */
    private Logic() {
    }

    /** A guard that always allows. */
    public static Transition allow() {
        return ALLOW;
    }

    public static Transition not(Transition transition) {
        return new NegateTransition(transition);
    }

    /**
     * Takes varargs, so and(a, b, c) makes one guard over all three instead of nested pairs.
     */
    public static Transition and(Transition... transitions) {
        return new AndTransition(transitions);
    }

    public static Transition or(Transition... transitions) {
        return new OrTransition(transitions);
    }
}

/*
 * Combines several Transitions into one that is allowed only when every one of them is allowed.
 * isAllowed() starts all the child checks at once and waits for them through the injected deferred
 * manager. It then settles its own deferred with the logical AND of the results, or with the first
 * rejection reason if any child fails.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions;

import androidx.annotation.NonNull;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.promises.ConfigurableDeferredManager;
import nz.co.garlerex.android.movie.abc.statemachine.Progress;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.jdeferred.multiple.MultipleResults;
import org.jdeferred.multiple.OneReject;
import org.jdeferred.multiple.OneResult;

public class AndTransition implements Transition {

    /**
     * This field is set by the injectMembers call in the constructor and stays null until that
     * call runs.
     */
    @Inject
    private ConfigurableDeferredManager defferedManager;

    private final Transition[] transitions;

    public AndTransition(Transition... transitions) {
        Injection.getInjector().injectMembers(this);

        // An empty list is refused up front, so isAllowed() always has at least one child to wait
        // on.
        if (transitions.length == 0) {
            throw new IllegalArgumentException("Must pass at least one transition");
        }

        this.transitions = transitions;
    }

    @NonNull
    @Override
    public Promise<Boolean, String, Progress> isAllowed() {
        final Deferred<Boolean, String, Progress> isAllowedPromise = new DeferredObject<>();
        final List<Promise<Boolean, String, Progress>> promisesList = new ArrayList<>();

        // Every child is evaluated, with no short-circuit, so a false from the first child does
        // not stop the others from running.
        for (final Transition transition : transitions) {
            promisesList.add(transition.isAllowed());
        }

        defferedManager
            .when(promisesList.toArray(new Promise[promisesList.size()]))
            .then(multipleResults -> {
                // This runs only after every child has resolved. For example, results true, false,
                // true resolve false at the second entry, and all true resolves true.
                resolveIfAllTrue(isAllowedPromise, multipleResults);
            })
            .fail(oneReject -> rejectIfPending(isAllowedPromise, oneReject));

        return isAllowedPromise.promise();
    }

    /**
     * The children's descriptions are joined with " && ", for example "A && B". No parentheses are
     * added around nested combinations.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        for (final Transition transition : transitions) {
            if (builder.length() > 0) {
                builder.append(" && ");
            }

            builder.append(transition.toString());
        }

        return builder.toString();
    }

    private static void resolveIfAllTrue(
            final Deferred<Boolean, String, Progress> isAllowedPromise,
            final MultipleResults multipleResults) {

        for (final OneResult oneResult : multipleResults) {
            // Each result is cast to Boolean, matching the Boolean done type that every child
            // promise carries.
            if (!((Boolean) oneResult.getResult())) {
                isAllowedPromise.resolve(false);
                return;
            }
        }

        isAllowedPromise.resolve(true);
    }

    private static void rejectIfPending(
            Deferred<Boolean, String, Progress> isAllowedPromise,
            final OneReject oneReject) {

        // This guard stops the deferred from being settled twice, which jdeferred refuses with an
        // exception. The rejection value is cast to String to fit the reject type.
        if (isAllowedPromise.isPending()) {
            isAllowedPromise.reject((String) oneReject.getReject());
        }
    }
}

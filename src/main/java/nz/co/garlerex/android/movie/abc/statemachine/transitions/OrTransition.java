/*
 * Combines several Transitions into one that is allowed when at least one of them is allowed.
 * isAllowed() starts every child check at once, waits for all of them through the injected
 * deferred manager, and resolves with the logical OR of the results. A rejection from any child
 * rejects the whole check, even when another child would have resolved true.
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

public class OrTransition implements Transition {

    /**
     * This field is set by the injectMembers call in the constructor and stays null until that
     * call runs.
     */
    @Inject
    private ConfigurableDeferredManager defferedManager;

    private final Transition[] transitions;

    public OrTransition(final Transition... transitions) {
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

        // Every child runs, even if an earlier one will turn out true. Each child's promise joins
        // the combined wait.
        for (final Transition transition : transitions) {
            promisesList.add(transition.isAllowed());
        }

        defferedManager
                .when(promisesList.toArray(new Promise[promisesList.size()]))
                .then(multipleResults -> {
                    // This runs only once every child has resolved. For example, results false,
                    // true resolve true at the second entry, and all false resolves false.
                    resolveIfAnyTrue(isAllowedPromise, multipleResults);
                })
                .fail(oneReject -> rejectIfPending(isAllowedPromise, oneReject));

        return isAllowedPromise.promise();
    }

    /**
     * The children's descriptions are joined with " || ", for example "A || B". No parentheses
     * mark how nested combinations group.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        for (final Transition transition : transitions) {
            if (builder.length() > 0) {
                builder.append(" || ");
            }

            builder.append(transition.toString());
        }

        return builder.toString();
    }

    private static void resolveIfAnyTrue(
            final Deferred<Boolean, String, Progress> isAllowedPromise,
            final MultipleResults multipleResults) {

        for (final OneResult oneResult : multipleResults) {
            if ((Boolean) oneResult.getResult()) {
                isAllowedPromise.resolve(true);
                return;
            }
        }

        isAllowedPromise.resolve(false);
    }

    private static void rejectIfPending(
            Deferred<Boolean, String, Progress> isAllowedPromise,
            final OneReject oneReject) {

        // This guard stops the deferred from being settled twice, which jdeferred refuses with an
        // exception. The reject value is cast to String to fit the reject type.
        if (isAllowedPromise.isPending()) {
            isAllowedPromise.reject((String) oneReject.getReject());
        }
    }
}

/*
 * Adapts a OneArgFunction to the RxJava Function interface so it can be handed to operators that
 * expect one. apply returns whatever the wrapped function returns for the given value, and the
 * selector stored at construction has no effect on that result. Both fields are public and final,
 * and are set once in the constructor.
 */
package nz.co.garlerex.android.movie.abc.feature.userSessionManager;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * Wraps the mapping lambda of one of several callers, which the selector names, and applies it.
 */
public final class UserSessionFunction implements Function {
    public final int selector;
    public final OneArgFunction argument;

    /**
     * The constructor takes the function first and the selector second, the reverse of the field
     * order.
     */
    public UserSessionFunction(OneArgFunction oneArgFunction, int n) {
        this.selector = n;
        this.argument = oneArgFunction;
    }

    @Override
    public final Object apply(Object object) {
        // Each selector value names one caller's mapper; every case hands the value to the wrapped
        // function, argument, and returns its result.
        switch (this.selector) {
            // Selectors with no case of their own, such as 1 or any negative number, land here and
            // still invoke the wrapped function, so every int value behaves alike.
            default: {
                return this.argument.invoke(object);
            }
            case 15: {
                return this.argument.invoke(object);
            }
            case 14: {
                return this.argument.invoke(object);
            }
            case 13: {
                return this.argument.invoke(object);
            }
            case 12: {
                return this.argument.invoke(object);
            }
            case 11: {
                return this.argument.invoke(object);
            }
            case 10: {
                return this.argument.invoke(object);
            }
            case 9: {
                return this.argument.invoke(object);
            }
            case 8: {
                return this.argument.invoke(object);
            }
            case 7: {
                return this.argument.invoke(object);
            }
            case 6: {
                return this.argument.invoke(object);
            }
            case 5: {
                return this.argument.invoke(object);
            }
            case 4: {
                return this.argument.invoke(object);
            }
            case 3: {
                return this.argument.invoke(object);
            }
            case 2: {
                return this.argument.invoke(object);
            }
            case 0: {
                return this.argument.invoke(object);
            }
        }
    }
}

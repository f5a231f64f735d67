package nz.co.garlerex.android.movie.abc.feature.userSessionManager;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * Dispatches to one of several mapping functions chosen by the selector.
 */
public final class UserSessionFunction implements Function {
    public final int selector;
    public final OneArgFunction argument;

    public UserSessionFunction(OneArgFunction oneArgFunction, int n) {
        this.selector = n;
        this.argument = oneArgFunction;
    }

    /**
     * Selector 1 has no case and falls to the default branch, as does any value above 15.
     */
    @Override
    public final Object apply(Object object) {
        // Each selector value is bound to one mapper, so renumbering a case changes which mapping
        // runs for every existing instance.
        switch (this.selector) {
            default: {
                return UserSessionManagerKt.invokeFunctionOn(object, this.argument);
            }
            case 15: {
                return UserSessionManagerKt.invokeUserSessionIdFunction(object, this.argument);
            }
            case 14: {
                return UserSessionManagerImpl.applyAnonymousLoginMapper(object, this.argument);
            }
            case 13: {
                return UserSessionManagerImpl.applySessionIdMapper(object, this.argument);
            }
            case 12: {
                return UserSessionManagerImpl.applyValidateMapper(object, this.argument);
            }
            case 11: {
                return UserSessionManagerImpl.applyTokenMapper(object, this.argument);
            }
            case 10: {
                return UserSessionManagerImpl.applyRefreshMapper(object, this.argument);
            }
            case 9: {
                return UserSessionManagerImpl.applyRefreshLoyaltyMapper(object, this.argument);
            }
            case 8: {
                return UserSessionManagerImpl.applyRefreshFirstMapper(object, this.argument);
            }
            case 7: {
                return UserSessionManagerKt$sendWithUserSessionIdRetry$1$1$1.applyFirstMapper(object, this.argument);
            }
            case 6: {
                return UserSessionManagerKt$sendWithUserSessionIdRetry$1$1$1.applySecondMapper(object, this.argument);
            }
            case 5: {
                return UserSessionManagerKt$sendWithUserSessionIdRetry$1.applySecondMapper(object, this.argument);
            }
            case 4: {
                return UserSessionManagerKt$sendWithUserSessionIdRetry$1.applyFirstMapper(object, this.argument);
            }
            case 3: {
                return UserSessionManagerKt$sendWithRetry$1$1$1.applyFirstMapper(object, this.argument);
            }
            case 2: {
                return UserSessionManagerKt$sendWithRetry$1$1$1.applySecondMapper(object, this.argument);
            }
            case 0: {
                return UserSessionManagerKt$sendWithRetry$1.applyMapper(object, this.argument);
            }
        }
    }
}

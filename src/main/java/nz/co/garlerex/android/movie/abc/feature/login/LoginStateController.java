package nz.co.garlerex.android.movie.abc.feature.login;

import androidx.fragment.app.Fragment;

import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.eventbus.events.LoyaltyMemberLoggedOutEvent;

import com.google.inject.Inject;
import com.squareup.otto.Subscribe;

/**
 * Class to track the user login process and update the 'LoginState' for the
 * app accordingly.
 */
public class LoginStateController {

    private final BusInterface mBus;
    private LoginState mCurrent = LoginState.INITIAL;
    private boolean mLastPushedFragmentChangedLoginState;

    /**
     * This class is initialised with an instance of the event bus, allowing
     * it to send login state changed events to all subscribers.
     *
     * @param bus event bus
     */
    @Inject
    public LoginStateController(BusInterface bus, LoyaltyMemberStorage loyaltyMemberStorage) {
        mBus = bus;
        // Registering here lets the logout subscriber below receive events for as long as this
        // controller exists.
        mBus.register(this);
        // A stored loyalty member starts the state at LOGGED_IN instead of INITIAL, and no event
        // is posted for this.
        if(loyaltyMemberStorage.getLoyaltyMember() != null) {
            mCurrent = LoginState.LOGGED_IN;
        }
    }

    /**
     * Get the current login state
     *
     * @return current login state
     */
    public LoginState getCurrent() {
        return mCurrent;
    }

    /**
     * Call this to inform the LoginStateController that a new fragment is being
     * pushed to the backstack.
     *
     * @param fragment fragment is being pushed to the backstack
     */
    public void onFragmentPushed(Fragment fragment) {
        // Pushing a fragment that does not change login state after one that did drops the state
        // back to NOT_LOGGED_IN, so leaving a login step part way counts as not logged in.
        if(fragment instanceof ChangesLoginState) {
            mLastPushedFragmentChangedLoginState = true;
            setCurrent(((ChangesLoginState)fragment).getNewState());
        }
        else if(mLastPushedFragmentChangedLoginState) {
            mLastPushedFragmentChangedLoginState = false;
            setCurrent(LoginState.NOT_LOGGED_IN);
        }
    }

    /**
     * When a loyalty member is logged out, we want to log out the user within the app.
     * This means setting the current state to NOT_LOGGED_IN.
     */
    @Subscribe
    public void onLoyaltyMemberLoggedOutEvent(LoyaltyMemberLoggedOutEvent loyaltyMemberLoggedOutEvent) {
        setCurrent(LoginState.NOT_LOGGED_IN);
    }

    /**
     * Set the current state to the state passed in. If the change is
     * valid, it will be accepted, and a LoginStateChangedEvent is
     * published when the state changed. If it is not valid, it will be ignored.
     *
     * @param requested the new state we would like to change to
     * @return the current state, whether that is the new state, the old
     * state or some other state
     */
    public LoginState setCurrent(LoginState requested) {

        LoginState old = mCurrent;

        // Ignore any changes that are not "valid"
        switch (mCurrent) {
            case INITIAL:
                switch (requested) {
                    case INITIAL:
                    case NOT_LOGGED_IN:
                        mCurrent = requested;
                    default:
                        break;
                }
                break;

            case NOT_LOGGED_IN:
                switch (requested) {
                    case NOT_LOGGED_IN:
                    case GUEST_ACCOUNT_CREATED:
                    case LOGGED_IN:
                    case LINKING_MEMBERSHIP:
                        mCurrent = requested;
                    default:
                        break;
                }
                break;

            case GUEST_ACCOUNT_CREATED:
                switch (requested) {
                    case NOT_LOGGED_IN:
                    case GUEST_ACCOUNT_CREATED:
                    case LOGGED_IN:
                    case LINKING_MEMBERSHIP:
                        mCurrent = requested;
                    default:
                        break;
                }
                break;

            case LOGGED_IN:
                switch (requested) {
                    case NOT_LOGGED_IN:
                    case LOGGED_IN:
                        mCurrent = requested;
                    default:
                        break;
                }
                break;

            case LINKING_MEMBERSHIP:
                switch (requested) {
                    case NOT_LOGGED_IN:
                    case LOGGED_IN:
                    case LINKING_MEMBERSHIP:
                        mCurrent = requested;
                    default:
                        break;
                }
                break;
        }

        // Only a real change posts LoginStateChangedEvent, so asking for the current state again,
        // or for a rejected one, stays silent.
        if (mCurrent != old) {
            // The state changed, broadcast it
            mBus.post(new LoginStateChangedEvent(mCurrent));
        }

        return mCurrent;
    }
}

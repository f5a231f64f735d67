package nz.co.garlerex.android.movie.abc.feature.splash;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * Function used across the splash and main view model flows. Kind names which of thirty callers'
 * lambdas the paired OneArgFunction is, and every case applies it to the incoming value.
 */
public final class SplashDispatchFunction implements Function {

    // Names which step's lambda the stored function is.
    public final int kind;
    public final OneArgFunction arg;

    public SplashDispatchFunction(OneArgFunction arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Every case applies the same stored function, so a kind only records its caller and no
     * numbering or order of the cases changes a result. Kind 29 and above, and negatives, fall to
     * the upcoming booking launch string. Several adjacent pairs, such as 13 and 14 or 17 and 18,
     * are a source and a destination of one check.
     */
    @Override
    final public Object apply(Object arg) {
        switch (this.kind) {
            case 0:
                return this.arg.invoke(arg); // attach login type: login state
            case 1:
                return this.arg.invoke(arg); // login check: login status
            case 2:
                return this.arg.invoke(arg); // login check: forced login
            case 3:
                return this.arg.invoke(arg); // login check: main flow
            case 4:
                return this.arg.invoke(arg); // push check: push message
            case 5:
                return this.arg.invoke(arg); // upcoming bookings: not handled
            case 6:
                return this.arg.invoke(arg); // landing: main flow
            case 7:
                return this.arg.invoke(arg); // loyalty member
            case 8:
                return this.arg.invoke(arg); // force cinemas destination
            case 9:
                return this.arg.invoke(arg); // territory selection destination
            case 10:
                return this.arg.invoke(arg); // version active optional
            case 11:
                return this.arg.invoke(arg); // invite friend destination
            case 12:
                return this.arg.invoke(arg); // invite friend source
            case 13:
                return this.arg.invoke(arg); // version check source
            case 14:
                return this.arg.invoke(arg); // version check destination
            case 15:
                return this.arg.invoke(arg); // force login active source
            case 16:
                return this.arg.invoke(arg); // push notification loyalty destination
            case 17:
                return this.arg.invoke(arg); // attach login type source
            case 18:
                return this.arg.invoke(arg); // attach login type destination
            case 19:
                return this.arg.invoke(arg); // analytics opt-in destination
            case 20:
                return this.arg.invoke(arg); // application launched
            case 21:
                return this.arg.invoke(arg); // landing destination
            case 22:
                return this.arg.invoke(arg); // application foregrounded
            case 23:
                return this.arg.invoke(arg); // force login source
            case 24:
                return this.arg.invoke(arg); // force login page destination
            case 25:
                return this.arg.invoke(arg); // upcoming booking foreground data
            case 26:
                return this.arg.invoke(arg); // upcoming booking foreground first
            case 27:
                return this.arg.invoke(arg); // upcoming booking foreground destination
            case 28:
                return this.arg.invoke(arg); // push notification active source
            default:
                return this.arg.invoke(arg); // upcoming booking launch string
        }
    }
}

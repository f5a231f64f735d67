/*
 * Binds a service and three arguments at construction, then calls the matching service method once
 * invoke supplies the user session token as its last argument.
 */
package unnamed;

import nz.co.garlerex.android.framework.model.ExperienceRating;
import nz.co.garlerex.android.movie.abc.appservice.BookingServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionToken;

// Type 0 calls the booking service, any other type the rating service.
public final class ServiceCallback implements OneArgFunction
{
    public final int type;
    public final Object service;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ServiceCallback(Object service, Object arg1, Object arg2, Object arg3, int type) {
        this.type = type;
        this.service = service;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public Object invoke(Object t1) {
        // Casts depend on type: with 0 the service must be a BookingServiceImpl and the arguments
        // Strings, otherwise a RatingServiceImpl, a FilmRating and two ExperienceRatings; a
        // mismatch throws ClassCastException.
        switch(type) {
            case 0:
                return BookingServiceImpl.refundWithSession((BookingServiceImpl) service, (String) arg1, (String) arg2, (String) arg3, (UserSessionToken) t1);
            default:
                return RatingServiceImpl.submitExperienceRatingWithToken((RatingServiceImpl) service, (FilmRating) arg1, (ExperienceRating) arg2, (ExperienceRating) arg3, (UserSessionToken) t1);
        }
    }
}

package nz.co.garlerex.android.movie.abc.appservice;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * Routes a single function object to one of many static mappers, picked by opcode and given the
 * stored argument.
 */
public final class ServiceFunctionDispatcher implements Function {
    public final int opcode;
    public final OneArgFunction argument;

    public ServiceFunctionDispatcher(OneArgFunction argument, int opcode) {
        this.opcode = opcode;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object arg) {
        // Each opcode is fixed to one mapper, so renumbering a case changes the behaviour of every
        // place that creates a dispatcher with that number.
        switch (this.opcode) {
            case 0:
                return SeatMapRepositoryImpl$getOrderSessionSeatData$1.applyTheatreFunction(arg,
                        this.argument);
            case 1:
                return CinemaFilteringServiceImpl.applySiteGroupsMapping(arg, this.argument);
            case 2:
                return ConcessionsServiceImpl.applyConcessionTabsMapper(arg, this.argument);
            case 3:
                return ConcessionsServiceImpl.applyConcessionItemByIdMapper(arg, this.argument);
            case 4:
                return ConcessionsServiceImpl.applyDiscountAvailabilitySessionMapper(arg,
                        this.argument);
            case 5:
                return ConcessionsServiceImpl.applyDiscountAvailabilityCinemaMapper(arg,
                        this.argument);
            case 6:
                return ConcessionsServiceImpl.applyStringMapper(arg, this.argument);
            case 7:
                return ConcessionsServiceImpl.applySendConcessionsTabsMapper(arg, this.argument);
            case 8:
                return ConcessionsServiceImpl.applySendConcessionsResultMapper(arg, this.argument);
            case 9:
                return ConcessionsServiceImpl.applyConcessionItemsForCinemaMapper(arg,
                        this.argument);
            case 10:
                return DefaultCinemaService.mapToCinema(arg, this.argument);
            case 11:
                return DefaultCinemaService.mapToCinemaList(arg, this.argument);
            case 12:
                return DefaultCinemaService.mapToFilmCinemas(arg, this.argument);
            case 13:
                return DefaultLoyaltyService.applyLoyaltyMemberItemLookup(arg, this.argument);
            case 14:
                return DefaultLoyaltyService.applyLoyaltyMemberItemMapper(arg, this.argument);
            case 15:
                return DefaultLoyaltyService.applyClearAnonymousMember(arg, this.argument);
            case 16:
                return DefaultLoyaltyService.applyLoyaltyMessageLookup(arg, this.argument);
            case 17:
                return DefaultLoyaltyService.applyLoyaltyMessageMapper(arg, this.argument);
            case 18:
                return DefaultLoyaltyService.applyCreateMemberLogin(arg, this.argument);
            case 19:
                return GetHelpServiceImpl.mapGetHelpResult(arg, this.argument);
            case 20:
                return GetHelpServiceImpl.mapDeliveryInfoResult(arg, this.argument);
            case 21:
                return SeatMapRepositoryImpl.applyOrderSessionSeatDataFunction(arg, this.argument);
            case 22:
                return SeatMapRepositoryImpl.applyUserSessionTokenFunction(arg, this.argument);
            case 23:
                return SeatMapRepositoryImpl.applySessionSeatsFunction(arg, this.argument);
            case 24:
                return SeatMapRepositoryImpl.applySetSeatsResponseFunction(arg, this.argument);
            case 25:
                return SeatMapRepositoryImpl.applySeatLayoutFunction(arg, this.argument);
            case 26:
                return SessionServiceImpl.invokeApiSessionsMapper(arg, this.argument);
        }
        // Opcode 27 and any other unlisted value, negative ones included, fall through to the
        // business-day mapper, so an unknown opcode never throws here.
        return SessionServiceImpl.invokeBusinessDayMapper(arg, this.argument);
    }
}

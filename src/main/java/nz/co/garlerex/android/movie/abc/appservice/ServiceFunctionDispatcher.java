package nz.co.garlerex.android.movie.abc.appservice;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * One Function for the mapping lambdas of many app services: the opcode names which caller's
 * lambda the stored argument is, and every case applies it.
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
        // Each opcode names one caller's mapper; every case applies the same stored function, so
        // renumbering a case changes no result.
        switch (this.opcode) {
            case 0:
                return this.argument.invoke(arg); // seat map: order seat data response
            case 1:
                return this.argument.invoke(arg); // cinema filtering: site groups
            case 2:
                return this.argument.invoke(arg); // concessions: tabs
            case 3:
                return this.argument.invoke(arg); // concessions: item by id
            case 4:
                return this.argument.invoke(arg); // concessions: session discounts
            case 5:
                return this.argument.invoke(arg); // concessions: cinema discounts
            case 6:
                return this.argument.invoke(arg); // concessions: string
            case 7:
                return this.argument.invoke(arg); // concessions: send request
            case 8:
                return this.argument.invoke(arg); // concessions: send result
            case 9:
                return this.argument.invoke(arg); // concessions: cinema items
            case 10:
                return this.argument.invoke(arg); // cinemas: cinema by id
            case 11:
                return this.argument.invoke(arg); // cinemas: cinema list
            case 12:
                return this.argument.invoke(arg); // cinemas: film cinemas
            case 13:
                return this.argument.invoke(arg); // loyalty: member item lookup
            case 14:
                return this.argument.invoke(arg); // loyalty: member item
            case 15:
                return this.argument.invoke(arg); // loyalty: clear anonymous member
            case 16:
                return this.argument.invoke(arg); // loyalty: message lookup
            case 17:
                return this.argument.invoke(arg); // loyalty: message
            case 18:
                return this.argument.invoke(arg); // loyalty: login of created member
            case 19:
                return this.argument.invoke(arg); // get help: request
            case 20:
                return this.argument.invoke(arg); // get help: delivery info
            case 21:
                return this.argument.invoke(arg); // seat map: order seat data
            case 22:
                return this.argument.invoke(arg); // seat map: user session token
            case 23:
                return this.argument.invoke(arg); // seat map: session seats
            case 24:
                return this.argument.invoke(arg); // seat map: set seats response
            case 25:
                return this.argument.invoke(arg); // seat map: seat layout
            case 26:
                return this.argument.invoke(arg); // sessions: API sessions
        }
        // Opcode 27 and any other unlisted value, negative ones included, fall through to the
        // business-day mapper, so an unknown opcode never throws here.
        return this.argument.invoke(arg); // sessions: business days
    }
}

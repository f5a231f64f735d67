/*
 * Adds the session's layout and an extended result code to the base result; each is null when the
 * answer leaves it out.
 */
package nz.co.garlerex.android.framework.service.responses;

import nz.co.garlerex.android.framework.model.seating.Theatre;
import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode;

/**
 * The seat layout of a session.
 */
public class SeatPlanResponse extends Response {
    public Theatre SeatLayoutData;
    public ExtendedResultCode ExtendedResultCode;
}

package nz.co.garlerex.android.framework.odata.exceptions;

/**
 * The item asked for (a booking, a message, a session) does not exist.
 */
public class NotFoundException extends Exception {
}

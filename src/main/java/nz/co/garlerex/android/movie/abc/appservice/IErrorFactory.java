/*
 * Implemented by ErrorFactory. `create` wraps the message that `createMessage` gives for the same
 * type.
 */
package nz.co.garlerex.android.movie.abc.appservice;

/**
 * Builds the errors of service calls with the message the user sees for each kind.
 */
public interface IErrorFactory {

    ServiceError create(ServiceError.Type type);

    String createMessage(ServiceError.Type type);
}

/*
 * Maps each `ServiceError.Type` to a user-facing message from string resources. `create` wraps
 * that message in a ServiceError with no result code and no transient data.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;

import com.google.inject.Inject;

public class ErrorFactory implements IErrorFactory {

    private final StringResources stringResources;

    @Inject
    public ErrorFactory(StringResources stringResources) {
        this.stringResources = stringResources;
    }

    @Override
    public ServiceError create(ServiceError.Type type) {
        return new ServiceError(type, createMessage(type));
    }

    @Override
    public String createMessage(ServiceError.Type type) {
        switch (type) {
            case BusinessError:
                return stringResources.getString(R.string.message_service_request_refused);
            case Unauthorised:
                return stringResources.getString(R.string.message_service_unauthorised);
            case ServerError:
                return stringResources.getString(R.string.message_service_server_error);
            case NetworkError:
            // NetworkError shares the default branch, so any type not listed above also gets the
            // generic network message.
            default:
                return stringResources.getString(R.string.message_generic_network_error);
        }
    }
}

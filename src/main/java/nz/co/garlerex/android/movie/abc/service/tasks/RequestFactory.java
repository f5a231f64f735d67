package nz.co.garlerex.android.movie.abc.service.tasks;

import java.lang.reflect.Constructor;

import nz.co.garlerex.android.framework.service.requests.ClientRequest;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings;

import timber.log.Timber;

/**
 * A factory for creating instances of {@link ClientRequest}
 */
public class RequestFactory {
    /**
     * Creates an instance of a {@link ClientRequest} subtype.
     *
     * @param requestClass the subtype of {@link ClientRequest} to create
     * @param settings     {@link ConnectivitySettings} for the app
     * @return an instance of the requested subtype, or null if it could not be created
     */
    public static <T extends ClientRequest> T create(Class<T> requestClass, ConnectivitySettings settings) {
        try {
            // The subtype must have a public constructor taking two Strings, the client class then
            // the client id.
            Constructor<T> constructor = requestClass.getConstructor(String.class, String.class);
            return constructor.newInstance(settings.getClientClass(), settings.getClientId());
        } catch (Exception e) {
            Timber.e(e);
        }

        return null;
    }
}

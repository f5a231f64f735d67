/*
 * Connection callbacks for one API client, identified by apiKey within an ApiManager. A reported
 * connection failure is not handled on the calling thread but posted to the manager's handler as a
 * ConnectionFailedTask. handleSignInFailure, meant for the handler's thread, looks up the client's
 * connection by key and fails it with the given result.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;
import java.util.Set;

public final class SignInConnectionListener
        implements ServiceClient.ConnectionReportCallbacks, SignInCallbacks {

    public final ApiKey apiKey;
    public final com.google.android.gms.common.api.Api.Client apiClient;
    @Nullable
    public com.google.android.gms.common.internal.b remoteService;
    @Nullable
    public Set pendingScopes;
    public boolean signInInProgress;

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        ApiManager manager = this.manager;

        // Posting moves failure handling onto the handler's thread, the thread handleSignInFailure
        // checks for.
        manager.handler.post(new ConnectionFailedTask(this, connectionResult));
    }

    @WorkerThread
    public final void handleSignInFailure(ConnectionResult connectionResult) {

        Map clients = this.manager.clients;
        ApiConnection connection = (ApiConnection) clients.get(apiKey);
        // With no connection stored under this key, the result is ignored.
        if (connection != null) {

            // Precondition: this must run on the manager handler's thread, otherwise the check
            // fails.
            Preconditions3.checkHandlerThread(connection.manager.handler);
            com.google.android.gms.common.api.Api.Client apiClient = connection.client;
            apiClient.a("onSignInFailed for " + apiClient.getClass().getName() + " with " + connectionResult);
            // The connection is failed with the given result and a null second argument.
            connection.failConnection(connectionResult, null);
        }
    }

    public final ApiManager manager;

    public SignInConnectionListener(
            ApiManager manager,
            com.google.android.gms.common.api.Api.Client client, ApiKey key
    ) {
        this.manager = manager;
        remoteService = null;
        pendingScopes = null;
        signInInProgress = false;
        apiClient = client;
        apiKey = key;
    }



}

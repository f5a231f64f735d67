/*
 * Drives a sign-in flow over a Google Play services connection. The constructor rejects null
 * settings and takes its scopes from them and its factory from SignInDefaults. onConnected starts
 * sign-in on apiClient, e disconnects apiClient, and g passes the ConnectionResult to
 * failureListener. Sign-in results arrive on a binder thread and are posted to handler, so they
 * are handled on that handler's thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.BinderThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

public final class SignInClient extends BaseSignInClient implements com.google.android.gms.common.api.c.a,
        com.google.android.gms.common.api.c.b {

    public static final ClientFactory defaultFactory;
    public final Context context;
    public final Handler handler;
    public final Set scopes;
    public final ClientSettings clientSettings;
    public final ClientFactory factory;
    /**
     * The constructor sets neither field, so both must be assigned before onConnected, e or g
     * runs.
     */
    public SignInApi apiClient;
    public ConnectionListener failureListener;

    static {
        defaultFactory = SignInDefaults.CLIENT_FACTORY;
    }

    @WorkerThread
    public SignInClient(Context context, Handler handler, @NonNull ClientSettings clientsettings) {
        this.context = context;
        this.handler = handler;
        if (clientsettings == null) {
            throw new NullPointerException("ClientSettings must not be null");
        }
        this.clientSettings = clientsettings;
        scopes = clientsettings.scopes;
        factory = defaultFactory;
    }

    @Override
    @WorkerThread
    public final void onConnected() {
        apiClient.signIn(this);
    }

    @Override
    @WorkerThread
    public final void e(int i) {
        this.apiClient.disconnect();
    }

    @Override
    @WorkerThread
    public final void g(@NonNull ConnectionResult connectionresult) {
        // The cast fails with ClassCastException unless failureListener is a
        // SignInConnectionListener.
        SignInConnectionListener signinconnectionlistener = (SignInConnectionListener) this.failureListener;
        signinconnectionlistener.handleSignInFailure(connectionresult);
    }

    @Override
    @BinderThread
    public final void onSignInResult(zak response) {
        com.google.android.gms.common.api.internal.b runnable = new com.google.android.gms.common.api.internal.b(1, this, response);
        handler.post(runnable);
    }
}

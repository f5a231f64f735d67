package unnamed;

import com.google.android.gms.common.api.a.f;

/**
 * Callbacks for readiness and for a connection result.
 */
public interface SignInApi extends f
{
    void onReady();
    
    void onResult(final ConnectionResult result);
}

/*
 * Declares the two callbacks a sign-in client reports through: onReady, and onResult with a
 * ConnectionResult.
 */
package unnamed;

import com.google.android.gms.common.api.Api.Client;

public interface SignInApi extends f
{
    void onReady();
    
    void onResult(final ConnectionResult result);
}

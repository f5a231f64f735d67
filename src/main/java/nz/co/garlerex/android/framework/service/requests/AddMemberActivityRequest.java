/*
 * Carries the member activity items to add, with the client ID and class passed to the
 * ClientRequest constructor.
 */
package nz.co.garlerex.android.framework.service.requests;

import androidx.annotation.NonNull;

import unnamed.MemberActivityItem;

public class AddMemberActivityRequest extends ClientRequest
{
  public MemberActivityItem[] Items;

  public AddMemberActivityRequest( @NonNull String clientId, @NonNull String clientClass )
  {
    super( clientId, clientClass );
  }
}

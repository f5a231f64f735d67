/*
 * Names a user session and the list of film identifiers to get ratings for; client ID and class
 * are passed to ClientRequest.
 */
package nz.co.garlerex.android.framework.service.requests;

import androidx.annotation.NonNull;

import java.util.List;

import unnamed.FilmIdentifier;

public class GetRatingsRequest extends ClientRequest
{
  public GetRatingsRequest( @NonNull String clientId, @NonNull String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId;
  public List<FilmIdentifier> FilmIdentifiers;
}

/*
 * Pairs a user session with one FilmRating; the constructor hands its client ID and class to
 * ClientRequest.
 */
package nz.co.garlerex.android.framework.service.requests;

import androidx.annotation.NonNull;

import unnamed.FilmRating;

public class SubmitFilmRatingRequest extends ClientRequest
{
  public SubmitFilmRatingRequest( @NonNull String clientId, @NonNull String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId;
  public FilmRating Rating;
}

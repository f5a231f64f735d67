/*
 * Pairs a user session with one FilmTrailerRating, passing the constructor's non-null client ID
 * and class to ClientRequest.
 */
package nz.co.garlerex.android.framework.service.requests;

import androidx.annotation.NonNull;

import unnamed.FilmTrailerRating;

public class SubmitFilmTrailerRatingRequest extends ClientRequest
{
  public SubmitFilmTrailerRatingRequest( @NonNull String clientId, @NonNull String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId;
  public FilmTrailerRating Rating;
}

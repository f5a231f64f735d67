/*
 * Pairs a user session with one ExperienceRating to submit; the client ID and class the
 * constructor takes are passed to ClientRequest.
 */
package nz.co.garlerex.android.framework.service.requests;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.framework.model.ExperienceRating;

public class SubmitExperienceRatingRequest extends ClientRequest
{
  public SubmitExperienceRatingRequest( @NonNull String clientId, @NonNull String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId;
  public ExperienceRating Rating;
}

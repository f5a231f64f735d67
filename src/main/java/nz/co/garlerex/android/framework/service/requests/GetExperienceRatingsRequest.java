/*
 * Names a user session and transaction, the rating types wanted, a loyalty cinema ID and a
 * Joda-Time session time; client ID and class go to ClientRequest.
 */
package nz.co.garlerex.android.framework.service.requests;

import androidx.annotation.NonNull;

import java.util.List;

import org.joda.time.DateTime;
import unnamed.RatingType;

public class GetExperienceRatingsRequest extends ClientRequest
{
  public GetExperienceRatingsRequest( @NonNull String clientId, @NonNull String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId;
  public Integer CinemaTransactionNumber;
  public List<RatingType> RatingTypes;
  public Integer LoyaltyCinemaId;
  public DateTime SessionTime;
}

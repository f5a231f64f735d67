package nz.co.garlerex.android.framework.service.requests;

public class RespondMemberMessageRequest
{
  public String UserSessionId;
  public int RecognitionId;
  public String MessageId;
  public String MessageData;
}

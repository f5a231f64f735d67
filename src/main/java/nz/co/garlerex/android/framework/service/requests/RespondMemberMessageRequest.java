/*
 * Sends the member's answer to one message as text, without client fields.
 */
package nz.co.garlerex.android.framework.service.requests;

public class RespondMemberMessageRequest
{
  public String UserSessionId;
  public int RecognitionId;
  public int MessageId;
  public String MessageData;
}

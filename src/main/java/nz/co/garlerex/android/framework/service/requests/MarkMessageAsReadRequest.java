/*
 * Names a message by recognition id and message id, without the client fields of ClientRequest.
 */
package nz.co.garlerex.android.framework.service.requests;

public class MarkMessageAsReadRequest
{
  public String UserSessionId;
  public int RecognitionId;
  public Integer MessageId;
  /**
   * Whether the message also counts as answered.
   */
  public boolean MarkResponded;
}

/*
 * Plain public fields with no logic: reference fields may be null, RecognitionId starts at 0 and
 * ResponseRequired at false. MessageId is a String here, while LoyaltyMessageReply holds it as an
 * int.
 */
package unnamed;

import org.joda.time.DateTime;

/**
 * A message the cinema sends to a loyalty member, possibly asking for a reply and carrying an
 * action to open.
 */
public final class LoyaltyMessage {
    public String MessageId;
    public String MessageSubject;
    public String MessageText;
    public DateTime MessageCreationDate;
    /** Null until the member has read the message. */
    public DateTime MessageReadDate;
    public int RecognitionId;
    public boolean ResponseRequired;
    public String ResponseDataType;
    /** The options of a "List" reply. */
    public String[] ResponseOptionList;
    public String MessageAction;
    public String MessageActionArg;
}

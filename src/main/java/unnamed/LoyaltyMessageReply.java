/*
 * Three public fields; both ints start at 0 when unset.
 */
package unnamed;

/**
 * A loyalty member's reply to a message.
 */
public final class LoyaltyMessageReply {
    public int MessageId;
    public String MessageData;
    public int RecognitionId;
}

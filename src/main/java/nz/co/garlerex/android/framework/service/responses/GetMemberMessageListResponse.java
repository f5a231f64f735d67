/*
 * The messages arrive as an array, which is null when the answer leaves it out.
 */
package nz.co.garlerex.android.framework.service.responses;

import unnamed.LoyaltyMessage;

/**
 * The messages sent to a loyalty member.
 */
public class GetMemberMessageListResponse extends Response {
    public LoyaltyMessage[] MessageList;
}

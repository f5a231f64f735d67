/*
 * Plain data record for one member activity entry, with public fields and value equality. equals
 * and hashCode both cover the same ten fields, so items with equal field values are equal and hash
 * alike, and can serve as map keys or set entries.
 */
package unnamed;

import org.joda.time.DateTime;

public final class MemberActivityItem {
    public String Action;
    public String ActionArg;
    public DateTime ActivityTimeLocal;
    public DateTime ActivityTimeUtc;
    public String MembershipId;
    public int MessageId;
    public Integer NotificationId;
    public String Source;
    public String Status;
    public String Text;

    public MemberActivityItem()
    {
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }

        // getClass is compared exactly, so only another MemberActivityItem can match, and null
        // gives false.
        if(obj == null || MemberActivityItem.class != obj.getClass())
        {
            return false;
        }

        MemberActivityItem memberActivityItem = (MemberActivityItem) obj;

        // The primitive MessageId is compared first. Each later field counts as equal when both
        // sides are null or equals holds.
        if(MessageId != memberActivityItem.MessageId)
        {
            return false;
        }

        if(MembershipId != null ? !(MembershipId.equals(memberActivityItem.MembershipId)) : memberActivityItem.MembershipId != null)
        {
            return false;
        }

        // Joda DateTime equality also compares chronology, so the same instant in two different
        // zones is not equal here.
        if(ActivityTimeUtc != null ? !(ActivityTimeUtc.equals(memberActivityItem.ActivityTimeUtc)) : memberActivityItem.ActivityTimeUtc != null)
        {
            return false;
        }

        if(ActivityTimeLocal != null ? !(ActivityTimeLocal.equals(memberActivityItem.ActivityTimeLocal)) : memberActivityItem.ActivityTimeLocal != null)
        {
            return false;
        }

        // NotificationId is an Integer, so it is compared by value through equals, not by
        // reference.
        if(NotificationId != null ? !(NotificationId.equals(memberActivityItem.NotificationId)) : memberActivityItem.NotificationId != null)
        {
            return false;
        }

        if(Status != null ? !(Status.equals(memberActivityItem.Status)) : memberActivityItem.Status != null)
        {
            return false;
        }

        if(Text != null ? !(Text.equals(memberActivityItem.Text)) : memberActivityItem.Text != null)
        {
            return false;
        }

        if(Source != null ? !(Source.equals(memberActivityItem.Source)) : memberActivityItem.Source != null)
        {
            return false;
        }

        if(Action != null ? !(Action.equals(memberActivityItem.Action)) : memberActivityItem.Action != null)
        {
            return false;
        }

        return ActionArg != null ? ActionArg.equals(memberActivityItem.ActionArg) : memberActivityItem.ActionArg == null;
    }

    @Override
    public int hashCode()
    {
        // Each nullable field contributes 0 when null and its own hashCode otherwise.
        int membershipIdHash;
        int activityTimeUtcHash;
        int activityTimeLocalHash;
        int notificationIdHash;
        int statusHash;
        int textHash;
        if(MembershipId != null)
        {
            membershipIdHash = MembershipId.hashCode();
        }
        else
        {
            membershipIdHash = 0;
        }

        if(ActivityTimeUtc != null)
        {
            activityTimeUtcHash = ActivityTimeUtc.hashCode();
        }
        else
        {
            activityTimeUtcHash = 0;
        }

        if(ActivityTimeLocal != null)
        {
            activityTimeLocalHash = ActivityTimeLocal.hashCode();
        }
        else
        {
            activityTimeLocalHash = 0;
        }

        if(NotificationId != null)
        {
            notificationIdHash = NotificationId.hashCode();
        }
        else
        {
            notificationIdHash = 0;
        }

        if(Status != null)
        {
            statusHash = Status.hashCode();
        }
        else
        {
            statusHash = 0;
        }

        if(Text != null)
        {
            textHash = Text.hashCode();
        }
        else
        {
            textHash = 0;
        }

        // Fields are folded in this order: MembershipId, ActivityTimeUtc, ActivityTimeLocal,
        // NotificationId, MessageId, Status, Text, Source, Action, ActionArg. The running total is
        // multiplied by 31 before each add, and int overflow wraps. Example: with every reference
        // field null and MessageId 1, the result is 31 to the fifth power, 28629151, because five
        // fields follow MessageId.
        return ((((((((membershipIdHash * 31 + activityTimeUtcHash) * 31 + activityTimeLocalHash) * 31 + notificationIdHash) * 31 + MessageId) * 31 + statusHash) * 31 + textHash) * 31 + (Source != null ? Source.hashCode() : 0)) * 31 + (Action != null ? Action.hashCode() : 0)) * 31 + (ActionArg != null ? ActionArg.hashCode() : 0);
    }
}

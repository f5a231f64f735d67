/*
 * Holds the display, edit and required field settings of a member-field-settings response, and
 * names the request path they come from.
 */
package unnamed;

public final class MemberFieldSettings
{
    public static final String Uri = "GetMemberFieldSettings";
    public FieldSettings DisplayFields;
    public FieldSettings EditFields;
    public FieldSettings RequiredFields;
}

/*
 * Uses boxed Booleans, so each flag is true, false or null; reading one as a primitive while it is
 * null throws NullPointerException.
 */
package unnamed;

/**
 * Per member field flags: one of the display, edit or required settings of the member form. A
 * missing flag leaves the form default.
 */
public final class FieldSettings {
    public Boolean FirstName;
    public Boolean LastName;
    public Boolean Email;
    public Boolean Address;
    public Boolean MobilePhone;
    public Boolean HomePhone;
    public Boolean Birthday;
    public Boolean Gender;
    public Boolean FavouriteSite;
    public Boolean NationalId;
    public Boolean ExternalId;
}

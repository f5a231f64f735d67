/*
 * Holds one mutable boolean per member form field and exposes each through the MemberFieldFlags
 * getter for that field; each setter just overwrites its flag, so the last call wins. All flags
 * start false, because Java zeroes boolean fields and the constructor's setDefaults call changes
 * none of them here. A subclass that overrides setDefaults can choose its own starting values, but
 * the override runs before that subclass's field initializers and constructor body.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.signup.settings;

public class DynamicMemberFieldFlags implements MemberFieldFlags {

    /**
     * Each flag stays false until its setter runs, and is read only through the matching getter
     * below.
     */
    private boolean mAddress;
    private boolean mBirthday;
    private boolean mEmail;
    private boolean mFavouriteGenres;
    private boolean mFirstName;
    private boolean mGender;
    private boolean mHomeNumber;
    private boolean mLastName;
    private boolean mMobileNumber;
    private boolean mPreferredCinema;
    private boolean mUserName;

    public DynamicMemberFieldFlags() {
        setDefaults();
    }

    /**
     * This does nothing, so every flag is still false after construction. It is public and
     * non-final, so it can be overridden or called again, though a second call resets nothing.
     */
    public void setDefaults() {
    }

    @Override
    public boolean address() {
        return mAddress;
    }

    public void setAddress(boolean address) {
        mAddress = address;
    }

    @Override
    public boolean birthday() {
        return mBirthday;
    }

    public void setBirthday(boolean birthday) {
        mBirthday = birthday;
    }

    @Override
    public boolean email() {
        return mEmail;
    }

    public void setEmail(boolean email) {
        mEmail = email;
    }

    @Override
    public boolean favouriteGenres() {
        return mFavouriteGenres;
    }

    public void setFavouriteGenres(boolean favouriteGenres) {
        mFavouriteGenres = favouriteGenres;
    }

    @Override
    public boolean firstName() {
        return mFirstName;
    }

    public void setFirstName(boolean firstName) {
        mFirstName = firstName;
    }

    @Override
    public boolean gender() {
        return mGender;
    }

    public void setGender(boolean gender) {
        mGender = gender;
    }

    @Override
    public boolean homeNumber() {
        return mHomeNumber;
    }

    public void setHomeNumber(boolean homeNumber) {
        mHomeNumber = homeNumber;
    }

    @Override
    public boolean lastName() {
        return mLastName;
    }

    public void setLastName(boolean lastName) {
        mLastName = lastName;
    }

    @Override
    public boolean mobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(boolean mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    @Override
    public boolean preferredCinema() {
        return mPreferredCinema;
    }

    public void setPreferredCinema(boolean preferredCinema) {
        mPreferredCinema = preferredCinema;
    }

    @Override
    public boolean userName() {
        return mUserName;
    }

    public void setUserName(boolean userName) {
        mUserName = userName;
    }
}

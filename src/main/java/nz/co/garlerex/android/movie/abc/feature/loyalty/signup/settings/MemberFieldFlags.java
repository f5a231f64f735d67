/*
 * Each method answers true when the form includes that field, and a new field needs a method here
 * and in every implementer.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.signup.settings;

/**
 * Which member fields a form shows, one flag a field.
 */
public interface MemberFieldFlags {

    boolean address();

    boolean birthday();

    boolean email();

    boolean favouriteGenres();

    boolean firstName();

    boolean gender();

    boolean homeNumber();

    boolean lastName();

    boolean mobileNumber();

    boolean preferredCinema();

    boolean userName();
}

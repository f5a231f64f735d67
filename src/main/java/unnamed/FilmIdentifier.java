/*
 * Identifies a film by two strings and bases equality and hashing on both, null-safely, so
 * identifiers work as map keys; two with the same code and key are equal.
 */
package unnamed;

import java.util.Objects;

/**
 * Names a film across cinemas by its head-office code and key; ratings are kept per identifier.
 */
public final class FilmIdentifier {

    public String HOCode;
    public String HOPK;

    /**
     * Either value may be null; two identifiers with both values null are equal.
     */
    public FilmIdentifier(final String hoCode, final String hopk) {
        this.HOCode = hoCode;
        this.HOPK = hopk;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilmIdentifier)) {
            return false;
        }
        final FilmIdentifier other = (FilmIdentifier) o;
        return Objects.equals(HOCode, other.HOCode) && Objects.equals(HOPK, other.HOPK);
    }

    @Override
    public int hashCode() {
        return Objects.hash(HOCode, HOPK);
    }
}

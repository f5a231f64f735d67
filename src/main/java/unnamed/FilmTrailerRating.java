/*
 * Holds a film identifier, a liked flag and a comment and compares by all three, null-safely; the
 * boxed Liked has three states, so true, false and null all differ.
 */
package unnamed;

import java.util.Objects;

/**
 * Whether a customer liked a film's trailer.
 */
public final class FilmTrailerRating {

    public FilmIdentifier FilmIdentifier;
    public Boolean Liked;
    public String Comment;

    public FilmTrailerRating(final FilmIdentifier filmIdentifier, final Boolean liked, final String comment) {
        this.FilmIdentifier = filmIdentifier;
        this.Liked = liked;
        this.Comment = comment;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilmTrailerRating)) {
            return false;
        }
        final FilmTrailerRating other = (FilmTrailerRating) o;
        return Objects.equals(FilmIdentifier, other.FilmIdentifier)
                && Objects.equals(Liked, other.Liked)
                && Objects.equals(Comment, other.Comment);
    }

    @Override
    public int hashCode() {
        // Public mutable fields feed the hash, so changing one while the rating sits in a hash set
        // or serves as a map key leaves it unfindable there.
        return Objects.hash(FilmIdentifier, Liked, Comment);
    }
}

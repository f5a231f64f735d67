/*
 * Holds a film identifier, a score and a comment and compares ratings by all three, null-safely,
 * relying on FilmIdentifier's equality for the first.
 */
package unnamed;

import java.util.Objects;

/**
 * A customer's score and comment for a film.
 */
public final class FilmRating {

    public FilmIdentifier FilmIdentifier;
    public Integer Score;
    public String Comment;

    public FilmRating(final FilmIdentifier filmIdentifier, final Integer score, final String comment) {
        this.FilmIdentifier = filmIdentifier;
        this.Score = score;
        this.Comment = comment;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilmRating)) {
            return false;
        }
        final FilmRating other = (FilmRating) o;
        // Example: the same film scored 4 with comment "Good" and scored 4 with no comment are
        // unequal, because Comment takes part.
        return Objects.equals(FilmIdentifier, other.FilmIdentifier)
                && Objects.equals(Score, other.Score)
                && Objects.equals(Comment, other.Comment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(FilmIdentifier, Score, Comment);
    }
}

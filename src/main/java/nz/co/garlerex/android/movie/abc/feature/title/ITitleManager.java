/*
 * Takes the title either as an int id or as ready text.
 */
package nz.co.garlerex.android.movie.abc.feature.title;

/**
 * Shows a title on the current screen.
 */
public interface ITitleManager {
    void displayTitle(int titleId);

    void displayTitle(String title);
}

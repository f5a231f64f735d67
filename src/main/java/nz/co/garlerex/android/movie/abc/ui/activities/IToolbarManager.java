/*
 * Declares only the two shadow toggles; each implementing activity decides how its shadow is
 * drawn.
 */
package nz.co.garlerex.android.movie.abc.ui.activities;

/**
 * An activity whose toolbar shadow its fragments can hide and show again.
 */
public interface IToolbarManager {

    void hideShadow();

    void showShadow();
}

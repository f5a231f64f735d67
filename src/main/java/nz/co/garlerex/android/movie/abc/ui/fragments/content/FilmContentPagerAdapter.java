/*
 * Supplies the two pages of the films pager. Position 0 is a new NowShowingFilmsFragment titled
 * with the now-showing header, position 1 is a new ComingSoonFilmsFragment with the coming-soon
 * header, and any other position throws IllegalArgumentException. Pages live in the host's child
 * fragment manager, and the title strings come from an injected StringResources.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.content;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.ComingSoonFilmsFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmsFragment;

import com.google.inject.Inject;

class FilmContentPagerAdapter extends FragmentStatePagerAdapter {

    private static final int PAGE_NOW_SHOWING = 0;
    private static final int PAGE_COMING_SOON = 1;

    private static final int REQUEST_FILM_PAGE = 100;

    private final FilmContentFragment host;

    @Inject
    private StringResources stringResources;

    public FilmContentPagerAdapter(@NonNull FilmContentFragment host) {
        // Using the host's child fragment manager nests the pages inside the host fragment rather
        // than in the activity.
        super(host.getChildFragmentManager());
        this.host = host;

        // The adapter is built with new, so its injected field is filled here by hand;
        // getPageTitle depends on it.
        Injection.getInjector().injectMembers(this);
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of positions handled in getItem and getPageTitle, which
        // throw for any position past 1.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            default:
                throw new IllegalArgumentException("Unknown page position: " + position);

            case PAGE_NOW_SHOWING:
                return new NowShowingFilmsFragment();

            case PAGE_COMING_SOON:
                return new ComingSoonFilmsFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            default:
                throw new IllegalArgumentException("Unknown page position: " + position);

            case PAGE_NOW_SHOWING:
                return stringResources.getString(R.string.list_movie_header_now_showing);

            case PAGE_COMING_SOON:
                return stringResources.getString(R.string.list_movie_header_coming_soon);
        }
    }
}

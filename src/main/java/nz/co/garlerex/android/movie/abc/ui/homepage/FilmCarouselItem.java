/*
 * A single carousel page for one film. newInstance stores the film as JSON in the arguments.
 * onCreateView injects dependencies, rebuilds the film, inflates a tinted layout for coming soon
 * films and the plain one otherwise, loads the poster from the CDN through Picasso and shows the
 * title. A tap on the page opens the ticketing wizard for that film's id.
 */
package nz.co.garlerex.android.movie.abc.ui.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper;
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer;

import unnamed.GsonProvider;
import com.google.inject.Inject;

public class FilmCarouselItem extends Fragment
{
    public static final String KEY_FILM = "key_film";

    @Inject
    private Picasso mPicasso;

    @Inject
    private CdnUrlHelper cdnUrlFactory;

    @Inject
    private FilmCategorizer mFilmCategorizer;

    @Inject
    private FilmRepository mFilmRepository;

    @Inject
    private LoyaltyService loyaltyService;

    @Inject
    private NavigationController navigationController;

    public static FilmCarouselItem newInstance(Film film)
    {
        Bundle args = new Bundle();
        // The film travels as JSON in the arguments, so a fragment recreated from its saved
        // arguments can rebuild it.
        args.putString(KEY_FILM, GsonProvider.gson.toJson(film));
        FilmCarouselItem fragment = new FilmCarouselItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Injection runs on every view creation, before any early return.
        Injection.getInjector().injectMembers(this);
        // No container, no arguments or no film gives a null view.
        if (container == null)
        {
            return null;
        }


        if (getArguments() == null)
        {
            return null;
        }

        String jsonFilm = getArguments().getString(KEY_FILM);
        Film film = GsonProvider.gson.fromJson(jsonFilm, Film.class);

        if (film == null)
        {
            return null;
        }

        ViewGroup root = null;
        // COMING_SOON uses the tinted layout. NOW_SHOWING and NONE share the plain one.
        switch (mFilmCategorizer.getCarouselCategory(film))
        {
        case COMING_SOON:
            root = (ViewGroup)inflater.inflate(R.layout.fragment_component_film_carousel_tinted_item,
                                                container,
                                                false);
            break;
        case NOW_SHOWING:
        case NONE:
            root = (ViewGroup)inflater.inflate(R.layout.fragment_component_film_carousel_item, container, false);
            break;
        }

        final ImageView thumb = (ImageView)root.findViewById(R.id.fragment_film_carousel_item_image);

        ViewGroup.LayoutParams params = thumb.getLayoutParams();
        // The poster URL asks the CDN for an image at the width and height from the image view's
        // layout params.
        String imageUrl = cdnUrlFactory.createUrlForFilmImage(film.getId())
                .setSize(params.width, params.height)
                .toString();

        // The same default portrait drawable shows while loading and when loading fails.
        mPicasso.load(imageUrl)
                .placeholder(R.drawable.movie_default_image_portrait)
                .error(R.drawable.movie_default_image_portrait)
                .into(thumb);

        TextView text = (TextView)root.findViewById(R.id.fragment_film_carousel_item_text);
        text.setText(film.getTitle());

        // The listener captures the film rebuilt above.
        root.setOnClickListener(view -> openTicketingWizard(this, film, view));

        return root;
    }

    public static void openTicketingWizard(FilmCarouselItem item, Film film, View view) {
        item.showTicketingWizard(film, view);
    }

    private void showTicketingWizard(Film film, View view)
    {
        // Passes the film id and the current login state.
        navigationController.showTicketingWizardWithFilmId(film.getId(),
                loyaltyService.isMemberLoggedIn());
    }
}

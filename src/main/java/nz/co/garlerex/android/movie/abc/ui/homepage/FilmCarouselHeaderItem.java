/*
 * Carousel page fragment that shows a single centred title. newInstance resolves the title string
 * from the activity and stores it with the page index in the fragment arguments, and onCreateView
 * reads the title back from them. The title view is built in code and added to the root of the
 * inflated separator layout.
 */
package nz.co.garlerex.android.movie.abc.ui.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentFilmCarouselSectionSeparatorBinding;

/**
 * The page of the film carousel that starts its coming soon section.
 */
public class FilmCarouselHeaderItem extends Fragment {

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_INDEX = "key_index";

    /**
     * @param index the page's position in the carousel
     */
    public static FilmCarouselHeaderItem newInstance(Activity activity, int index) {
        Bundle args = new Bundle();
        // Keeping the resolved text in the arguments, rather than in a field, lets it survive the
        // fragment manager recreating the fragment.
        args.putString(KEY_TITLE, activity.getString(R.string.list_movie_header_coming_soon));
        args.putInt(KEY_INDEX, index);
        FilmCarouselHeaderItem fragment = new FilmCarouselHeaderItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentComponentFilmCarouselSectionSeparatorBinding binding =
                FragmentComponentFilmCarouselSectionSeparatorBinding.inflate(inflater, container, false);

        TextView title = new TextView(inflater.getContext());
        // requireArguments throws when no arguments are set, so the page must be built through
        // newInstance.
        title.setText(requireArguments().getString(KEY_TITLE));
        title.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the view within the root, while Gravity.CENTER centres the
        // lines inside it if the title wraps.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ((ViewGroup) binding.getRoot()).addView(title, params);
        return binding.getRoot();
    }
}

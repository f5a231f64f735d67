/*
 * Shows the film sort options as a single-choice list under a heading and hands the user's pick to
 * MovieFilterPresenter. The presenter supplies the option list, the display text for each option
 * and the current sort order; the fragment only renders rows and forwards clicks. It also acts as
 * the presenter's view, giving it string resources, so setView runs in onCreateView before the
 * adapter asks for any text. A click on a different option calls setSortOrder, which stores the
 * choice and posts a filter-ready event.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.movies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;

import com.google.inject.Inject;

public class MovieFilterFragment extends Fragment implements MovieFilterView,
        AdapterView.OnItemClickListener {

    @Inject
    MovieFilterPresenter mSortFilmsPresenter;

    /**
     * Lets the presenter look up localized labels without holding a Context.
     */
    @Override
    public String getStringResource(@StringRes int resId) { return getString(resId); }

    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate so the presenter is present before onCreateView uses it.
        Injection.getInjector().injectMembers(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {

        // Must run before the adapter is built, because each drawn row asks the presenter for text
        // that it resolves through this view.
        mSortFilmsPresenter.setView(this);

        // Inflate the fragment
        final ListView listView = (ListView) inflater.inflate(
                R.layout.fragment_filter_list_body, container, false);


        // Add a section heading
        View headerView = inflater.inflate(R.layout.fragment_filter_list_header,
                listView, false);
        TextView headerText = (TextView)headerView.findViewById(R.id.fragment_filter_list_header_text);
        headerText.setText(R.string.filter_sorting_header);


        // Added with isSelectable false, so the heading cannot be clicked or checked. It still
        // takes list position 0, which shifts every option down by one.
        listView.addHeaderView(headerView, null, false);


        // The options are fixed by the presenter. The getView override replaces the default
        // toString text with the presenter's label and marks the current order.
        final ListAdapter adapter = new ArrayAdapter<FilmSortOrder>(getActivity(),
                R.layout.listitem_sort_films_filter_option,
                R.id.listitem_sort_films_option_text, mSortFilmsPresenter.getSupportedFilmSortTypes()) {
            @Override
            public View getView(final int position, View convertView,
                                final ViewGroup parent) {
                // If a view is being recycled, use it
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(
                            R.layout.listitem_sort_films_filter_option, parent, false);
                }

                final CheckedTextView checkedTextView = (CheckedTextView) convertView.findViewById(R.id.listitem_sort_films_option_text);
                final FilmSortOrder sortOrder = getItem(position);


                checkedTextView.setText(mSortFilmsPresenter.determineDisplayTextForSortType(sortOrder));

                // If this is the item that is currently selected, check it.
                if ( mSortFilmsPresenter.getSortOrder() == sortOrder) {
                    // This runs each time a row is drawn, so the checked row follows the stored
                    // order. Example: with Z to A current, adapter item 1 is checked at list
                    // position 2.
                    final ListView list = (ListView) parent;

                    // the header sits at position 0, so the position
                    // is incremented by 1.
                    list.setItemChecked(position + 1, true);
                }

                return convertView;
            }
        };
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);


        return listView;
    }


    @Override
    public void onItemClick(final AdapterView<?> listView, final View view,
                            final int position, final long id) {

        // The list wraps the adapter in a HeaderViewListAdapter because of the header, and its
        // getItem accounts for the header offset, so the click position maps straight to the
        // FilmSortOrder.
        final HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
        final FilmSortOrder sortOrder = (FilmSortOrder) adapter.getItem(position);
        // Clicking the already active order does nothing, so it is not stored again and no further
        // event is posted.
        if (mSortFilmsPresenter.getSortOrder() != sortOrder) {
            mSortFilmsPresenter.setSortOrder(sortOrder);
        }
    }

}

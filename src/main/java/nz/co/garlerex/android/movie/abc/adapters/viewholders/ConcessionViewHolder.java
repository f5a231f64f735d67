/*
 * Builds a concession row as a BigImageView created in code, stretched to the parent's width with
 * its height wrapping its content, and makes its line separator visible. The constructor then asks
 * the app injector to fill the @Inject fields before the holder is returned.
 */
package nz.co.garlerex.android.movie.abc.adapters.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.adapters.BookingListAdapterUtils.BookingListConcessionsItem;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.feature.filmdetails.BigImageView;

import com.google.inject.Inject;

public class ConcessionViewHolder extends RecyclerView.ViewHolder {

    @Inject
    private NavigationController navigationController;

    private BookingListConcessionsItem concessionsItem;

    private ConcessionViewHolder(View itemView) {
        super(itemView);

        // Fields marked @Inject are filled here, so navigationController is set before create
        // returns.
        Injection.getInjector().injectMembers(this);
    }

    public static ConcessionViewHolder create(ViewGroup parent) {
        BigImageView itemView = new BigImageView(parent.getContext());
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The separator is looked up inside the new view, so it must be part of BigImageView's own
        // layout; otherwise separator would be null and the next line would throw.
        View separator = itemView.findViewById(R.id.line_separator);
        separator.setVisibility(View.VISIBLE);
        return new ConcessionViewHolder(itemView);
    }
}

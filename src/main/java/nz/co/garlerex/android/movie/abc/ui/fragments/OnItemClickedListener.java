package nz.co.garlerex.android.movie.abc.ui.fragments;

/**
 * Called when an item of a list is clicked.
 */
public interface OnItemClickedListener<T> {

    void onItemClicked(T item);
}

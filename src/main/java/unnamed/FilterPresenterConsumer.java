/*
 * Routes each value from an Rx stream to one of four static FilterPresenterImpl handlers, chosen
 * by the index fixed at construction. One class can therefore serve as the success and error
 * callbacks for both the options load and the selection load.
 */
package unnamed;

import java.util.List;

import nz.co.garlerex.android.movie.abc.feature.filter.FilterPresenterImpl;
import io.reactivex.functions.Consumer;

public final class FilterPresenterConsumer implements Consumer
{
    public final int index;
    public final FilterPresenterImpl presenter;

    public FilterPresenterConsumer(FilterPresenterImpl presenter, int index)
    {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj)
    {
        FilterPresenterImpl presenter = this.presenter;
        // Indexes 0 and 2 expect a List, while 1 and any other value expect a Throwable. A value
        // of the wrong type throws ClassCastException at the cast.
        switch(index)
        {
            case 0:
                FilterPresenterImpl.onFilterOptionsLoaded(presenter, (List) obj);
                return;
            case 1:
                FilterPresenterImpl.onFilterOptionsError(presenter, (Throwable) obj);
                return;
            case 2:
                FilterPresenterImpl.onFilterSelectionLoaded(presenter, (List) obj);
                return;
            default:
                FilterPresenterImpl.onFilterSelectionError(presenter, (Throwable) obj);
        }
    }
}

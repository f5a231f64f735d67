/*
 * Builds one RadioButton row per item in the bound observable list. Any list change rebuilds all
 * rows, while a property change on any item only refreshes checked and enabled state. buildRows
 * attaches the item callback, sets each row's text and click handler, then calls updateRows.
 * updateRows copies each item's selection and selectability onto the row at the same index, so
 * rows and items are matched purely by position.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.listoptions;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;

/**
 * Shows one selectable row per item of a SelectionItemListViewModel and follows the list's
 * changes. A row is checked while its item is the list's selection; tapping it selects the item.
 */
public class SelectionItemListView extends LinearLayout {

    private ObservableList<SelectionItemListViewModel.SelectionItemViewModel> items;

    /**
     * Every kind of list change, even a single changed or moved item, rebuilds all rows, so row
     * order always follows list order.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<SelectionItemListViewModel.SelectionItemViewModel>> listChangedCallback =
            new ObservableList.OnListChangedCallback<ObservableList<SelectionItemListViewModel.SelectionItemViewModel>>() {
                @Override
                public void onChanged(ObservableList<SelectionItemListViewModel.SelectionItemViewModel> sender) {
                    buildRows();
                }

                @Override
                public void onItemRangeChanged(ObservableList<SelectionItemListViewModel.SelectionItemViewModel> sender, int positionStart, int itemCount) {
                    buildRows();
                }

                @Override
                public void onItemRangeInserted(ObservableList<SelectionItemListViewModel.SelectionItemViewModel> sender, int positionStart, int itemCount) {
                    buildRows();
                }

                @Override
                public void onItemRangeMoved(ObservableList<SelectionItemListViewModel.SelectionItemViewModel> sender, int fromPosition, int toPosition, int itemCount) {
                    buildRows();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<SelectionItemListViewModel.SelectionItemViewModel> sender, int positionStart, int itemCount) {
                    buildRows();
                }
            };

    /**
     * One callback is shared by every item, so a property change on any item refreshes all rows'
     * checked and enabled state; the property id is ignored.
     */
    private final Observable.OnPropertyChangedCallback itemChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            updateRows();
        }
    };

    public SelectionItemListView(Context context) {
        this(context, null);
    }

    public SelectionItemListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setItems(@Nullable ObservableList<SelectionItemListViewModel.SelectionItemViewModel> items) {
        // Detaching from the old list first stops its later changes from rebuilding rows for a
        // list no longer shown.
        if (this.items != null) {
            this.items.removeOnListChangedCallback(listChangedCallback);
        }
        this.items = items;
        if (items != null) {
            items.addOnListChangedCallback(listChangedCallback);
        }
        buildRows();
    }

    private void buildRows() {
        removeAllViews();
        if (items == null) {
            return;
        }
        for (final SelectionItemListViewModel.SelectionItemViewModel item : items) {
            // Removing before adding keeps the shared callback registered once per item however
            // often rows are rebuilt, so one change does not refresh the rows several times.
            item.removeOnPropertyChangedCallback(itemChangedCallback);
            item.addOnPropertyChangedCallback(itemChangedCallback);
            final RadioButton row = new RadioButton(getContext());
            final String description = item.description.get();
            // An empty or null description leaves just the title. Otherwise the description goes
            // on a second line; for example, title Small and description 350 ml give two lines.
            row.setText(TextUtils.isEmpty(description) ? item.title.get() : item.title.get() + "\n" + description);
            // The click goes to the item. The rows are not in a RadioGroup, so unchecking the
            // other rows relies on updateRows reading each item's selection.
            row.setOnClickListener(v -> item.onSelect());
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        updateRows();
    }

    private void updateRows() {
        // The loop stops at the shorter of rows and items, so a call between a list change and its
        // rebuild never indexes past either.
        for (int i = 0; i < getChildCount() && items != null && i < items.size(); i++) {
            final SelectionItemListViewModel.SelectionItemViewModel item = items.get(i);
            final RadioButton row = (RadioButton) getChildAt(i);
            row.setChecked(item.getIsSelected());
            row.setEnabled(item.isSelectable.get());
        }
    }
}

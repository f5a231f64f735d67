/*
 * Backs a single-choice list of options for data binding. The observable item list feeds the list
 * view, and selection holds at most one item. An item selects itself through onSelect, which does
 * nothing for items not marked selectable. Each selection change makes every item notify its bound
 * views, so each re-reads getIsSelected, which compares by identity.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.listoptions;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import nz.co.garlerex.android.movie.abc.observables.ObservableField;

public class SelectionItemListViewModel {

    public final ObservableArrayList<SelectionItemViewModel> items = new ObservableArrayList<>();

    /**
     * Starts empty. Listeners on its change event, such as the one the delivery view model adds,
     * receive both the old and the new item.
     */
    public final nz.co.garlerex.android.movie.abc.observables.ObservableField<SelectionItemViewModel> selection = new nz.co.garlerex.android.movie.abc.observables.ObservableField<>(null, true);

    public void addItem(final int id, final String title, final String description, final String information, final boolean isSelected, final boolean isSelectable) {
        items.add(new SelectionItemViewModel(id, title, description, information, isSelected, isSelectable));
    }

    public void clearSelection() {
        // With selection set to null, every item then reports itself as not selected.
        selection.set(null);
        updateItemsOfSelectionChange();
    }


    private void onItemSelected(final SelectionItemViewModel item) {

        // Check
        if(item == null || !item.isSelectable.get()) {
            return;
        }

        // Apply
        selection.set(item);

        // Update items
        updateItemsOfSelectionChange();
    }


    // Tells the bound views of every item that the selection changed
    private void updateItemsOfSelectionChange() {
        // Every item is notified, not just the old and new selection, since any item may have
        // switched between selected and not selected.
        for(final SelectionItemViewModel item : items) {
            item.notifyPropertyChanged(31);
        }
    }




    /**
     * An inner class, not a static one, so each item reaches its owning list's items and selection
     * and must be created through that list.
     */
    public class SelectionItemViewModel extends BaseObservable {

        private final int id;

        public final ObservableField<String> title;
        public final ObservableField<String> description;
        public final ObservableField<String> information;
        public final ObservableBoolean isSelectable;


        public SelectionItemViewModel(final int id, final String title, final String description, final String information, final boolean isSelected, final boolean isSelectable) {

            // Data
            this.id = id;
            this.title = new ObservableField<>(title);
            this.description = new ObservableField<>(description);
            this.information = new ObservableField<>(information);
            this.isSelectable = new ObservableBoolean(isSelectable);

            // Selecting here sets selection before this item is in items, so the notify loop
            // reaches only items added earlier. This item's views read its state when first bound.
            if(isSelected) {
                onSelect();
            }
        }

        public int getId() {
            return id;
        }


        @Bindable
        public int getIndex() {
            // Position in the owning list, or -1 while the item is not in it, as during its own
            // constructor.
            return items.indexOf(this);
        }

        @Bindable
        public boolean getIsSelected() {
            // Compares by identity, so a different object with the same id and text does not count
            // as selected.
            return selection.get() != null && this == selection.get();
        }


        public void onSelect() {
            onItemSelected(this);
        }
    }
}

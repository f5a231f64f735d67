/*
 * Holds one delivery option's id and fixed texts, plus observable flags that data bindings read.
 * The flags control whether the description shows, whether the option itself shows, whether it is
 * checked, and whether it can be tapped. The screen changes the flags through the setters, and a
 * tap comes back through onSelected, which forwards the id to the event.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.listoptions;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

/**
 * One radio option of the delivery mode screen. Tapping it reports its id, unless it cannot be
 * selected.
 */
public class DeliveryModeSelectionItemViewModel extends BaseObservable {

    private final int id;
    private final String mainTitle;
    private final String description;
    private final ObservableBoolean descriptionVisible;
    /**
     * Every option starts shown, tappable and unchecked until the screen says otherwise.
     */
    private final ObservableBoolean visible = new ObservableBoolean(true);
    private final ObservableBoolean selectable = new ObservableBoolean(true);
    private final ObservableBoolean selected = new ObservableBoolean(false);
    private final ConcessionDeliveryModeSelectionEvent event;

    public DeliveryModeSelectionItemViewModel(int id, String mainTitle, String description, boolean descriptionVisible,
                                              ConcessionDeliveryModeSelectionEvent event) {
        this.id = id;
        this.mainTitle = mainTitle;
        this.description = description;
        // No setter here changes this after construction.
        this.descriptionVisible = new ObservableBoolean(descriptionVisible);
        this.event = event;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getDescription() {
        return description;
    }

    public ObservableBoolean isDescriptionVisible() {
        return descriptionVisible;
    }

    public ObservableBoolean getVisible() {
        return visible;
    }

    public ObservableBoolean isSelectable() {
        return selectable;
    }

    public ObservableBoolean isSelected() {
        return selected;
    }

    public void setVisibility(boolean visible) {
        this.visible.set(visible);
    }

    public void setSelectable(boolean selectable) {
        this.selectable.set(selectable);
    }

    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }

    /**
     * This does not set selected itself; checking the option is left to the event's handler. An
     * unselectable option ignores the tap.
     */
    public void onSelected() {
        if (selectable.get()) {
            event.onRadioButtonClick(id);
        }
    }
}

/*
 * DeliveryModeSelectionItemViewModel.onSelected calls this only while its option is selectable.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.listoptions;

/**
 * Told which delivery option was tapped, by the id the option was made with.
 */
public interface ConcessionDeliveryModeSelectionEvent {
    void onRadioButtonClick(int radioButtonId);
}

/*
 * Builds a notice that lists the concession items that can use only one way of getting them. The
 * notice has a fixed heading line, then one line with each selection's concession description,
 * then a closing sentence about the other items. Both public wrappers pass their own heading and
 * closing text to createItemsMessage.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.listoptions;

import java.util.ArrayList;

import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection;

import unnamed.StringBuilderUtils;

public class ConcessionDeliveryModeHelper {
    public static String createDeliveryOnlyItemsMessage(ArrayList<Selection> deliveryOnlySelections) {

        return createItemsMessage("These items are delivery only:",
                                  deliveryOnlySelections,
                                  "Your other items can be picked up at the counter."
        );
    }

    /**
     * Adds the heading with a "\n" separator, appends one description line for each selection, and
     * then joins the closing text on as the last line. With an empty list, only the heading and
     * the closing text are combined.
     */
    public static String createItemsMessage(String message, ArrayList<Selection> selections, String removeSuffix) {

        // addLineSeparator
        String returnedMessage = StringBuilderUtils.addLine(message, "\n");

        // append items
        for (Selection selection : selections) {
            // Each pass starts a new builder from the text built so far, so the order of
            // descriptions follows the list order.
            StringBuilder valueToAppendBuilder = StringBuilderUtils.builderOf(returnedMessage);
            valueToAppendBuilder.append(selection.getConcession().getDescription()).append("\n");
            returnedMessage = valueToAppendBuilder.toString();
        }

        // join and addSuffix lines
        return StringBuilderUtils.joinLines(returnedMessage, "\n", removeSuffix);
    }

    public static String createPickupOnlyItemsMessage(ArrayList<Selection> pickupOnlySelections) {

        return createItemsMessage("These items are pickup only:",
                                  pickupOnlySelections,
                                  "Your other items can be delivered to your seat."
        );
    }
}

/*
 * Summarises booking tickets for display. Tickets that share a description are merged, and one
 * entry is shown per description in ascending string order. getListForDisplay builds the count
 * lines from StringResources, and the StringResources overloads join them with TextUtils. The
 * Context overloads, marked deprecated, repeat the same grouping through Context.getString.
 * getTicketPriceListForDisplay groups the same way but sums each ticket's final price in cents and
 * formats each total as currency. All methods are static and keep no state.
 */
package nz.co.garlerex.android.movie.abc.formatting;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.models.BookingTicket;

public class TicketDisplayFormatting
{
    /**
     * Reads the ticket separator resource from the context and delegates to the Context overload
     * that takes a separator.
     */
    @Deprecated
    public static String getTicketListForDisplay(Context context, List<BookingTicket> tickets)
    {
        return getTicketListForDisplay(context, tickets, context.getString(R.string.booking_ticket_separator));
    }

    public static List<String> getListForDisplay(StringResources resources, List<BookingTicket> tickets)
    {
        List<String> result = new ArrayList<>();

        // A null ticket list gives an empty list rather than an exception.
        if (tickets != null)
        {
            Map<String, Integer> ticketDescCountMap = new HashMap<>();

            // Quantities are summed per description. For example, "Adult" tickets with quantities
            // 2 and 1 plus a "Child" ticket with quantity 1 give Adult 3 and Child 1.
            for (BookingTicket ticket : tickets)
            {
                if (ticketDescCountMap.containsKey(ticket.getDescription()))
                {
                    ticketDescCountMap.put(ticket.getDescription(), ticketDescCountMap.get(ticket.getDescription()) + ticket.getQuantity());
                }
                else
                {
                    ticketDescCountMap.put(ticket.getDescription(), ticket.getQuantity());
                }
            }

            List<String> ticketDesc = new ArrayList<>(ticketDescCountMap.keySet());
            // Sorting the keys gives a fixed order that does not depend on HashMap iteration. The
            // order is case-sensitive, so "Child" sorts before "adult".
            Collections.sort(ticketDesc);

            for (int i = 0; i < ticketDesc.size(); i++)
            {
                String desc = ticketDesc.get(i);
                // Each line's format receives the summed count first and then the description, for
                // example 3 and "Adult".
                result.add(resources.getString(R.string.booking_ticket_count, ticketDescCountMap.get(desc), desc));
            }
        }

        return result;

    }

    public static String getTicketListForDisplay(StringResources resources, List<BookingTicket> tickets)
    {
        return getTicketListForDisplay(resources, tickets, resources.getString(R.string.booking_ticket_separator));
    }

    public static String getTicketListForDisplay(StringResources resources, List<BookingTicket> tickets, String separator)
    {
        // An empty or null ticket list joins to an empty string, since getListForDisplay then
        // returns no entries.
        return TextUtils.join(separator, getListForDisplay(resources, tickets));
    }


    @Deprecated
    public static String getTicketListForDisplay(Context context, List<BookingTicket> tickets, String separator)
    {
        Objects.requireNonNull(context, "context");

        StringBuilder ticketListStringBuilder = new StringBuilder();


        if (tickets != null)
        {
            Map<String, Integer> ticketDescCountMap = new HashMap<>();

            for (BookingTicket ticket : tickets)
            {
                if (ticketDescCountMap.containsKey(ticket.getDescription()))
                {
                    ticketDescCountMap.put(ticket.getDescription(), ticketDescCountMap.get(ticket.getDescription()) + ticket.getQuantity());
                }
                else
                {
                    ticketDescCountMap.put(ticket.getDescription(), ticket.getQuantity());
                }
            }

            List<String> ticketDesc = new ArrayList<>(ticketDescCountMap.keySet());
            Collections.sort(ticketDesc);

            for (int i = 0; i < ticketDesc.size(); i++)
            {
                String desc = ticketDesc.get(i);
                // Unlike getListForDisplay, this passes the count to the format as a String rather
                // than an Integer.
                ticketListStringBuilder.append(context.getString(R.string.booking_ticket_count, ticketDescCountMap.get(desc).toString(), desc));

                // The separator follows every entry except the last, so the result has no trailing
                // separator.
                if (i != ticketDesc.size() - 1)
                {
                    ticketListStringBuilder.append(separator);
                }
            }
        }

        return ticketListStringBuilder.toString();
    }

    // Same grouping as getTicketListForDisplay, but lists the summed prices instead of the ticket descriptions.
    public static String getTicketPriceListForDisplay(List<BookingTicket> tickets, CurrencyDisplayFormatter formatter, String currencyCode, String separator, Boolean isItemsPriceInclusiveOfTax)
    {
        StringBuilder ticketListStringBuilder = new StringBuilder();
        if (tickets != null)
        {
            Map<String, Integer> ticketDescPriceMap = new HashMap<>();
            for (BookingTicket ticket : tickets)
            {
                // The Boolean flag picks either the tax-inclusive or the plain final price for
                // each ticket. It is unboxed here, so a null flag throws.
                int ticketPrice = isItemsPriceInclusiveOfTax ? ticket.calculateFinalPriceInclusiveInCents() : ticket.calculateFinalPriceInCents();

                if (ticketDescPriceMap.containsKey(ticket.getDescription()))
                {
                    // Prices are summed per description. For example, two "Adult" tickets of 1500
                    // cents each give one entry of 3000 cents, which is formatted once.
                    ticketDescPriceMap.put(ticket.getDescription(), ticketDescPriceMap.get(ticket.getDescription()) + ticketPrice);
                }
                else
                {
                    ticketDescPriceMap.put(ticket.getDescription(), ticketPrice);
                }
            }

            List<String> ticketDesc = new ArrayList<>(ticketDescPriceMap.keySet());
            Collections.sort(ticketDesc);          //sort use String.compareTo() to decide order

            for (int i = 0; i < ticketDesc.size(); i++)
            {
                String desc = ticketDesc.get(i);
                // Only the price is written out. The description is used just to group and order
                // the entries.
                String price = formatter.formatCurrency(currencyCode, ticketDescPriceMap.get(desc));
                price =  formatter.formatCurrency(currencyCode, ticketDescPriceMap.get(desc));
                ticketListStringBuilder.append(price);

                if (i != ticketDesc.size() - 1)
                {
                    ticketListStringBuilder.append(separator);
                }
            }
        }

        return ticketListStringBuilder.toString();
    }

}

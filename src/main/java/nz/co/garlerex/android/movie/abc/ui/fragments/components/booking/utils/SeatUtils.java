/*
 * Turns a list of seats into display strings grouped by row. Seat.groupSeats forms the groups.
 * Groups holding more than one seat are moved ahead of single seats. Each row's groups are then
 * packed into lines by weight, where a single seat counts 1 and a larger group counts 2.
 * formatRowLine renders each line as its groups joined by the separator, with multi-seat groups
 * written as "from-to".
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import nz.co.garlerex.android.movie.abc.models.Seat;

public final class SeatUtils {
    public static final String SEAT_CONSECUTIVE_SEPARATOR = "-";

    private static void addNewLine(Seat.Group seatGroup, List<RowLine> lines) {
        RowLine line = new RowLine();
        RowLine.addGroup(line, seatGroup);
        lines.add(line);
    }

    public static List<String> convertRowLineToMap(List<RowLine> groups, String seatGroupSeparator) {
        ArrayList<String> stringList = new ArrayList<>();
        int count = groups.size();
        for (int i = 0; i < count; i++) {
            stringList.add(formatRowLine(groups.get(i), seatGroupSeparator));
        }
        return stringList;
    }

    public static String formatRowLine(RowLine line, String seatGroupSeparator) {
        StringBuilder seatDisplayText = new StringBuilder();
        for (Seat.Group seatGroup : line.getSeatGroups()) {
            // The separator goes only between groups, never before the first one.
            if (seatDisplayText.length() > 0) {
                seatDisplayText.append(seatGroupSeparator);
            }
            String startSeat = seatGroup.fromNumber;
            String lastSeat = seatGroup.toNumber;

            /*
             * Apply seat grouping unless the group holds a single seat
             */
            startSeat = seatGroup.size() != 1 ? String.format(Locale.getDefault(), "%s%s%s",
                    startSeat,
                    SEAT_CONSECUTIVE_SEPARATOR,
                    lastSeat) : startSeat;
            seatDisplayText.append(startSeat);
        }
        return seatDisplayText.toString();
    }

    /**
     * Stable partition that keeps relative order within each half: group sizes [1, 2, 1, 3] come
     * out as [2, 3, 1, 1].
     */
    private static List<Seat.Group> moveConsecutiveGroupsForward(List<Seat.Group> groups) {
        List<Seat.Group> coupleList = new ArrayList<>();
        List<Seat.Group> singleList = new ArrayList<>();
        for (Seat.Group group : groups) {
            if (group.size() > 1) {
                coupleList.add(group);
            } else {
                singleList.add(group);
            }

        }
        coupleList.addAll(singleList);

        return coupleList;
    }

    /**
     * Prepares a map of formatted row lines for each row.
     */
    public static Map<String, List<String>> prepareMap(List<Seat> seats, String seatGroupSeparator) {
        Map<String, List<RowLine>> rowLineMap = prepareRowLineMap(seats);
        Map<String, List<String>> groupMap = new LinkedHashMap<>();

        // Both maps are LinkedHashMaps, so rows keep the order in which their first group appeared
        // after reordering. Keys are unique, so groupList is always null here and each row gets a
        // fresh list.
        for (String rowLabel : rowLineMap.keySet()) {
            List<String> groupList = groupMap.get(rowLabel);
            if (groupList == null) {
                groupList = new ArrayList<>();
                groupMap.put(rowLabel, groupList);
            }
            List<RowLine> rowLineList = rowLineMap.get(rowLabel);
            int count = rowLineList.size();
            for (int i = 0; i < count; ++i) {
                groupList.add(formatRowLine(rowLineList.get(i), seatGroupSeparator));
            }
        }
        return groupMap;
    }

    /**
     * Returns a map of row lines for each row label.
     */
    public static Map<String, List<RowLine>> prepareRowLineMap(List<Seat> seats) {
        // The order matters: multi-seat groups must come first so that they claim the early lines
        // when packing.
        List<Seat.Group> groups = Seat.groupSeats(seats);
        groups = moveConsecutiveGroupsForward(groups);
        return splitGroupsOnRows(groups);
    }

    private static Map<String, List<RowLine>> splitGroupsOnRows(List<Seat.Group> groups) {
        Map<String, List<RowLine>> rowMap = new LinkedHashMap<>();
        for (int i = 0; i < groups.size(); i++) {
            Seat.Group seatGroup = groups.get(i);
            List<RowLine> lineList = rowMap.get(seatGroup.rowLabel);
            if (lineList == null) {
                lineList = new ArrayList<>();
                rowMap.put(seatGroup.rowLabel, lineList);
            }
            // A row's first group always opens a new line, whatever its size.
            if (lineList.isEmpty()) {
                addNewLine(seatGroup, lineList);
            } else {
                boolean addMoreDataToLine;
                // Only the last line is ever extended. The limit is 2 while the row has one line
                // and 3 once it has more. Example with sizes 3, 2, 1, 1: the 3 opens line one at
                // weight 2. The 2 needs 2+2=4>2, so it opens line two. The first 1 needs 1+2=3≤3
                // and joins line two. The last 1 needs 1+3=4>3 and opens line three. The result is
                // [3], [2,1], [1].
                addMoreDataToLine = Math.min(seatGroup.size(), 2) + lineList.get(lineList.size() - 1).getTotalWeight()
                        <= (lineList.size() == 1 ? 2 : 3);
                if (addMoreDataToLine) {
                    RowLine.addGroup(lineList.get(lineList.size() - 1), seatGroup);
                } else {
                    addNewLine(seatGroup, lineList); // the last line is full, start a new one
                }
            }
        }
        return rowMap;
    }

    /**
     * Go through addGroup so that totalWeight and seatNumber stay in step with seatGroups.
     * getSeatGroups returns the live list, and adding to it directly would skip both counters.
     */
    public static class RowLine {
        int totalWeight = 0; // sum of group weights: a single-seat group counts as 1, larger groups as 2
        /**
         * Total count of seats across all groups in the line, not the number of any one seat.
         */
        int seatNumber = 0;
        List<Seat.Group> seatGroups = new ArrayList<>();

        public static void addGroup(RowLine line, Seat.Group group) {
            line.add(group);
        }

        private void add(Seat.Group group) {
            getSeatGroups().add(group);

            // A group of 2, 5 or 10 seats all weigh 2, so a long block takes no more line space
            // than a pair.
            totalWeight += Math.min(group.size(), 2);
            seatNumber += group.size();
        }

        public List<Seat.Group> getSeatGroups() {
            return seatGroups;
        }

        public int getSeatNumber() {
            return seatNumber;
        }

        public int getTotalWeight() {
            return totalWeight;
        }

    }

}

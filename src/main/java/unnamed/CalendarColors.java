/*
 * Holds int constants named for calendar backgrounds, the divider and text states, such as active,
 * inactive, highlighted, selected and unselectable; the values ascend in declaration order.
 */
package unnamed;

public final class CalendarColors {
    /**
     * Each constant is a fixed compile-time value, so code that reads these names gets the same
     * number on every run.
     */
    public static final int calendar_active_month_bg = 0x7F060071;
    public static final int calendar_bg = 0x7F060074;
    public static final int calendar_divider = 0x7F06007B;
    public static final int calendar_highlighted_day_bg = 0x7F06007C;
    public static final int calendar_inactive_month_bg = 0x7F06007D;
    public static final int calendar_selected_day_bg = 0x7F06007E;
    public static final int calendar_selected_range_bg = 0x7F06007F;
    public static final int calendar_text_active = 0x7F060080;
    public static final int calendar_text_highlighted = 0x7F060081;
    public static final int calendar_text_inactive = 0x7F060082;
    public static final int calendar_text_selected = 0x7F060083;
    public static final int calendar_text_selector = 0x7F060084;
    public static final int calendar_text_unselectable = 0x7F060085;
}

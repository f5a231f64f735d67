/*
 * Declares int constants naming drawables, sorted by name, with values that rise in the same
 * order, and no two names share a value. Every field except ua_ic_image_placeholder is set inline,
 * which makes it a compile-time constant. The compiler copies such constants into each class that
 * reads them, so a changed value reaches those classes only when they are recompiled.
 * ua_ic_image_placeholder is a blank final set in the static block. It is read from this class at
 * run time and cannot be used as a switch case label.
 */
package unnamed;

/**
 * Drawable resource IDs.
 */
public final class DrawableIds {

    /**
     * The 79 abc_ constants form one unbroken run from 2131230764 to 2131230842. The nth field in
     * this run equals 2131230764 plus n minus one; abc_btn_colored_material, the eighth, is
     * 2131230771.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230764;
    public final static int abc_action_bar_item_background_material = 2131230765;
    public final static int abc_btn_borderless_material = 2131230766;
    public final static int abc_btn_check_material = 2131230767;
    public final static int abc_btn_check_material_anim = 2131230768;
    public final static int abc_btn_check_to_on_mtrl_000 = 2131230769;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131230770;
    public final static int abc_btn_colored_material = 2131230771;
    public final static int abc_btn_default_mtrl_shape = 2131230772;
    public final static int abc_btn_radio_material = 2131230773;
    public final static int abc_btn_radio_material_anim = 2131230774;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230775;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230776;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230777;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230778;
    public final static int abc_cab_background_internal_bg = 2131230779;
    public final static int abc_cab_background_top_material = 2131230780;
    public final static int abc_cab_background_top_mtrl_alpha = 2131230781;
    public final static int abc_control_background_material = 2131230782;
    public final static int abc_dialog_material_background = 2131230783;
    public final static int abc_edit_text_material = 2131230784;
    public final static int abc_ic_ab_back_material = 2131230785;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230786;
    public final static int abc_ic_clear_material = 2131230787;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230788;
    public final static int abc_ic_go_search_api_material = 2131230789;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230790;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230791;
    public final static int abc_ic_menu_overflow_material = 2131230792;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230793;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230794;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131230795;
    public final static int abc_ic_search_api_material = 2131230796;
    public final static int abc_ic_voice_search_api_material = 2131230797;
    public final static int abc_item_background_holo_dark = 2131230798;
    public final static int abc_item_background_holo_light = 2131230799;
    public final static int abc_list_divider_material = 2131230800;
    public final static int abc_list_divider_mtrl_alpha = 2131230801;
    public final static int abc_list_focused_holo = 2131230802;
    public final static int abc_list_longpressed_holo = 2131230803;
    public final static int abc_list_pressed_holo_dark = 2131230804;
    public final static int abc_list_pressed_holo_light = 2131230805;
    public final static int abc_list_selector_background_transition_holo_dark = 2131230806;
    public final static int abc_list_selector_background_transition_holo_light = 2131230807;
    public final static int abc_list_selector_disabled_holo_dark = 2131230808;
    public final static int abc_list_selector_disabled_holo_light = 2131230809;
    public final static int abc_list_selector_holo_dark = 2131230810;
    public final static int abc_list_selector_holo_light = 2131230811;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230812;
    public final static int abc_popup_background_mtrl_mult = 2131230813;
    public final static int abc_ratingbar_indicator_material = 2131230814;
    public final static int abc_ratingbar_material = 2131230815;
    public final static int abc_ratingbar_small_material = 2131230816;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230817;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230818;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230819;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131230820;
    public final static int abc_scrubber_track_mtrl_alpha = 2131230821;
    public final static int abc_seekbar_thumb_material = 2131230822;
    public final static int abc_seekbar_tick_mark_material = 2131230823;
    public final static int abc_seekbar_track_material = 2131230824;
    public final static int abc_spinner_mtrl_am_alpha = 2131230825;
    public final static int abc_spinner_textfield_background_material = 2131230826;
    public final static int abc_star_black_48dp = 2131230827;
    public final static int abc_star_half_black_48dp = 2131230828;
    public final static int abc_switch_thumb_material = 2131230829;
    public final static int abc_switch_track_mtrl_alpha = 2131230830;
    public final static int abc_tab_indicator_material = 2131230831;
    public final static int abc_tab_indicator_mtrl_alpha = 2131230832;
    public final static int abc_text_cursor_material = 2131230833;
    public final static int abc_text_select_handle_left_mtrl = 2131230834;
    public final static int abc_text_select_handle_middle_mtrl = 2131230835;
    public final static int abc_text_select_handle_right_mtrl = 2131230836;
    public final static int abc_textfield_activated_mtrl_alpha = 2131230837;
    public final static int abc_textfield_default_mtrl_alpha = 2131230838;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230839;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131230840;
    public final static int abc_textfield_search_material = 2131230841;
    /**
     * This value closes the abc_ run. The next value, 2131230932, skips 89 values, so values in
     * this class are not all consecutive and cannot be derived from a neighbour across groups.
     */
    public final static int abc_vector_test = 2131230842;
    /**
     * The four checkbox constants are contiguous, from 2131230932 to 2131230935.
     */
    public final static int btn_checkbox_checked_mtrl = 2131230932;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230933;
    public final static int btn_checkbox_unchecked_mtrl = 2131230934;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230935;
    /**
     * The radio constants resume at 2131230941, six above the last checkbox value, skipping
     * 2131230936 through 2131230940, and then run without gaps to 2131230944.
     */
    public final static int btn_radio_off_mtrl = 2131230941;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131230942;
    public final static int btn_radio_on_mtrl = 2131230943;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131230944;
    /**
     * The 19 common_ constants are contiguous, from 2131231003 to 2131231021. Within them, the
     * sign-in icon and text names each come in dark and light forms, each with focused, normal and
     * normal_background entries, plus one disabled entry per group.
     */
    public final static int common_full_open_on_phone = 2131231003;
    public final static int common_google_signin_btn_icon_dark = 2131231004;
    public final static int common_google_signin_btn_icon_dark_focused = 2131231005;
    public final static int common_google_signin_btn_icon_dark_normal = 2131231006;
    public final static int common_google_signin_btn_icon_dark_normal_background = 2131231007;
    public final static int common_google_signin_btn_icon_disabled = 2131231008;
    public final static int common_google_signin_btn_icon_light = 2131231009;
    public final static int common_google_signin_btn_icon_light_focused = 2131231010;
    public final static int common_google_signin_btn_icon_light_normal = 2131231011;
    public final static int common_google_signin_btn_icon_light_normal_background = 2131231012;
    public final static int common_google_signin_btn_text_dark = 2131231013;
    public final static int common_google_signin_btn_text_dark_focused = 2131231014;
    public final static int common_google_signin_btn_text_dark_normal = 2131231015;
    public final static int common_google_signin_btn_text_dark_normal_background = 2131231016;
    public final static int common_google_signin_btn_text_disabled = 2131231017;
    public final static int common_google_signin_btn_text_light = 2131231018;
    public final static int common_google_signin_btn_text_light_focused = 2131231019;
    public final static int common_google_signin_btn_text_light_normal = 2131231020;
    public final static int common_google_signin_btn_text_light_normal_background = 2131231021;
    /**
     * These two values are adjacent: 2131231063 and 2131231064.
     */
    public final static int googleg_disabled_color_18 = 2131231063;
    public final static int googleg_standard_color_18 = 2131231064;
    /**
     * Twelve constants, 2131231301 to 2131231312, run with no gaps across the notification_ and
     * notify_ names.
     */
    public final static int notification_action_background = 2131231301;
    public final static int notification_bg = 2131231302;
    public final static int notification_bg_low = 2131231303;
    public final static int notification_bg_low_normal = 2131231304;
    public final static int notification_bg_low_pressed = 2131231305;
    public final static int notification_bg_normal = 2131231306;
    public final static int notification_bg_normal_pressed = 2131231307;
    public final static int notification_icon_background = 2131231308;
    public final static int notification_template_icon_bg = 2131231309;
    public final static int notification_template_icon_low_bg = 2131231310;
    public final static int notification_tile_bg = 2131231311;
    public final static int notify_panel_notification_icon_bg = 2131231312;
    /**
     * test_level_drawable and the two tooltip_frame_ constants are consecutive, from 2131231405 to
     * 2131231407.
     */
    public final static int test_level_drawable = 2131231405;
    public final static int tooltip_frame_dark = 2131231406;
    public final static int tooltip_frame_light = 2131231407;
    /**
     * The 26 ua_ constants fill 2131231412 to 2131231437 without a gap, including
     * ua_ic_image_placeholder, whose value comes from the static block.
     */
    public final static int ua_ic_close = 2131231412;
    public final static int ua_ic_close_white = 2131231413;
    /**
     * As a blank final, Java requires the static block to assign this exactly once. It gets
     * 2131231414, the slot between ua_ic_close_white (2131231413) and
     * ua_ic_notification_button_accept (2131231415).
     */
    public final static int ua_ic_image_placeholder;
    /**
     * The ua_ic_notification_button_ names run from 2131231415 to 2131231435, 21 values in name
     * order.
     */
    public final static int ua_ic_notification_button_accept = 2131231415;
    public final static int ua_ic_notification_button_add = 2131231416;
    public final static int ua_ic_notification_button_book = 2131231417;
    public final static int ua_ic_notification_button_cart = 2131231418;
    public final static int ua_ic_notification_button_copy = 2131231419;
    public final static int ua_ic_notification_button_decline = 2131231420;
    public final static int ua_ic_notification_button_download = 2131231421;
    public final static int ua_ic_notification_button_event = 2131231422;
    public final static int ua_ic_notification_button_follow = 2131231423;
    public final static int ua_ic_notification_button_happy = 2131231424;
    public final static int ua_ic_notification_button_info = 2131231425;
    public final static int ua_ic_notification_button_open_browser = 2131231426;
    public final static int ua_ic_notification_button_remind = 2131231427;
    public final static int ua_ic_notification_button_sad = 2131231428;
    public final static int ua_ic_notification_button_save = 2131231429;
    public final static int ua_ic_notification_button_search = 2131231430;
    public final static int ua_ic_notification_button_send = 2131231431;
    public final static int ua_ic_notification_button_share = 2131231432;
    public final static int ua_ic_notification_button_thumbs_down = 2131231433;
    public final static int ua_ic_notification_button_thumbs_up = 2131231434;
    public final static int ua_ic_notification_button_unfollow = 2131231435;
    public final static int ua_ic_urbanairship_notification = 2131231436;
    public final static int ua_item_mc_background = 2131231437;

    static {
        // This runs once, during class initialization. Code that reads the field while this class
        // is still initializing, such as another static initializer in a cycle, would see 0.
        // Moving the value inline would make the field a compile-time constant that other classes
        // copy when they are compiled.
        ua_ic_image_placeholder = 2131231414;
    }
}

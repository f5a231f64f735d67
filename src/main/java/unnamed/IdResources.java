/*
 * Holds named int identifiers as public static final fields and nothing else, so code elsewhere
 * reads them by name. The first group are compile-time constants, which the compiler copies into
 * each class that references them; changing a value there has no effect on those classes until
 * they are recompiled. The bt_ group are blank finals set in the static initializer, so callers
 * read them from this class at run time, and the first such read initializes the class. Across
 * both groups the values rise strictly with the character-code order of the names, with gaps, so
 * no two fields share a value.
 */
package unnamed;

/**
 * Final and given only static fields; the implicit public constructor still exists, but an
 * instance would carry no state, so reading through the class name is all any caller needs.
 */
public final class IdResources {
    /**
     * Sorts ahead of the numbered series because "action" precedes "custom", and its value sits
     * one below accessibility_custom_action_0 (…312 versus …313).
     */
    public static final int accessibility_action_clickable_span = 2131296312;
    /**
     * The series is ordered by the name as text, not by the number in it: _1 is 2131296314, _10 is
     * 2131296315, and _19 then _2 are 2131296324 and 2131296325. Adding n to the value of _0 does
     * not give action n, so always look the name up.
     */
    public static final int accessibility_custom_action_0 = 2131296313;
    public static final int accessibility_custom_action_1 = 2131296314;
    public static final int accessibility_custom_action_10 = 2131296315;
    public static final int accessibility_custom_action_11 = 2131296316;
    public static final int accessibility_custom_action_12 = 2131296317;
    public static final int accessibility_custom_action_13 = 2131296318;
    public static final int accessibility_custom_action_14 = 2131296319;
    public static final int accessibility_custom_action_15 = 2131296320;
    public static final int accessibility_custom_action_16 = 2131296321;
    public static final int accessibility_custom_action_17 = 2131296322;
    public static final int accessibility_custom_action_18 = 2131296323;
    public static final int accessibility_custom_action_19 = 2131296324;
    public static final int accessibility_custom_action_2 = 2131296325;
    public static final int accessibility_custom_action_20 = 2131296326;
    public static final int accessibility_custom_action_21 = 2131296327;
    public static final int accessibility_custom_action_22 = 2131296328;
    public static final int accessibility_custom_action_23 = 2131296329;
    public static final int accessibility_custom_action_24 = 2131296330;
    public static final int accessibility_custom_action_25 = 2131296331;
    public static final int accessibility_custom_action_26 = 2131296332;
    public static final int accessibility_custom_action_27 = 2131296333;
    public static final int accessibility_custom_action_28 = 2131296334;
    public static final int accessibility_custom_action_29 = 2131296335;
    public static final int accessibility_custom_action_3 = 2131296336;
    public static final int accessibility_custom_action_30 = 2131296337;
    public static final int accessibility_custom_action_31 = 2131296338;
    public static final int accessibility_custom_action_4 = 2131296339;
    public static final int accessibility_custom_action_5 = 2131296340;
    public static final int accessibility_custom_action_6 = 2131296341;
    public static final int accessibility_custom_action_7 = 2131296342;
    public static final int accessibility_custom_action_8 = 2131296343;
    public static final int accessibility_custom_action_9 = 2131296344;
    /**
     * Values skip from 2131296344 to 2131296349 here, so neighbouring fields need not differ by
     * one.
     */
    public static final int action_bar = 2131296349;
    public static final int action_bar_activity_content = 2131296350;
    public static final int action_bar_container = 2131296351;
    public static final int action_bar_root = 2131296352;
    public static final int action_bar_spinner = 2131296353;
    public static final int action_bar_subtitle = 2131296354;
    public static final int action_bar_title = 2131296355;
    public static final int action_container = 2131296358;
    public static final int action_context_bar = 2131296359;
    public static final int action_divider = 2131296360;
    public static final int action_image = 2131296361;
    public static final int action_menu_divider = 2131296362;
    public static final int action_menu_presenter = 2131296363;
    public static final int action_mode_bar = 2131296364;
    public static final int action_mode_bar_stub = 2131296365;
    public static final int action_mode_close_button = 2131296366;
    public static final int action_text = 2131296368;
    /**
     * Placed after action_text (2131296368) at 2131296370 because '_' sorts before 's' in
     * character codes; check this rule when deciding where a new name and value belong.
     */
    public static final int actions = 2131296370;
    public static final int activity_chooser_view_content = 2131296373;
    public static final int add = 2131296380;
    public static final int alertTitle = 2131296392;
    public static final int async = 2131296416;
    public static final int auto = 2131296420;
    public static final int baseline = 2131296455;
    public static final int blocking = 2131296459;
    public static final int bottom = 2131296492;
    public static final int buttonPanel = 2131296560;
    public static final int center = 2131296586;
    public static final int checkbox = 2131296598;
    public static final int chronometer = 2131296602;
    public static final int column = 2131296636;
    public static final int column_reverse = 2131296637;
    public static final int container = 2131296669;
    public static final int content = 2131296680;
    public static final int contentPanel = 2131296682;
    public static final int coordinator = 2131296692;
    public static final int custom = 2131296697;
    public static final int customPanel = 2131296699;
    public static final int decor_content_parent = 2131296718;
    public static final int default_activity_button = 2131296721;
    public static final int design_bottom_sheet = 2131296736;
    public static final int design_menu_item_action_area = 2131296737;
    public static final int design_menu_item_action_area_stub = 2131296738;
    public static final int design_menu_item_text = 2131296739;
    public static final int design_navigation_view = 2131296740;
    public static final int dialog_button = 2131296747;
    public static final int edit_query = 2131296791;
    public static final int end = 2131296804;
    public static final int expand_activities_button = 2131296824;
    public static final int expanded_menu = 2131296826;
    public static final int fill = 2131296841;
    public static final int filled = 2131296844;
    public static final int fixed = 2131296868;
    public static final int flex_end = 2131296869;
    public static final int flex_start = 2131296870;
    public static final int forever = 2131296881;
    /**
     * The step from forever (2131296881) to ghost_view (2131297055) is 174, the widest gap between
     * neighbours in this file.
     */
    public static final int ghost_view = 2131297055;
    public static final int group_divider = 2131297066;
    public static final int home = 2131297100;
    public static final int icon = 2131297117;
    public static final int icon_group = 2131297119;
    public static final int image = 2131297124;
    public static final int info = 2131297146;
    public static final int italic = 2131297158;
    public static final int item_touch_helper_previous_elevation = 2131297159;
    public static final int labeled = 2131297167;
    public static final int left = 2131297173;
    public static final int line1 = 2131297177;
    public static final int line3 = 2131297178;
    public static final int listMode = 2131297189;
    /**
     * listMode (2131297189) precedes list_item (2131297243) because uppercase letters sort before
     * '_', so camelCase names come ahead of snake_case names sharing a prefix.
     */
    public static final int list_item = 2131297243;
    public static final int masked = 2131297340;
    public static final int message = 2131297382;
    public static final int mini = 2131297388;
    public static final int mtrl_child_content_container = 2131297413;
    public static final int mtrl_internal_children_alpha_tag = 2131297414;
    public static final int multiply = 2131297427;
    public static final int navigation_header_container = 2131297436;
    public static final int none = 2131297445;
    public static final int normal = 2131297446;
    public static final int notification_background = 2131297448;
    public static final int notification_main_column = 2131297449;
    public static final int notification_main_column_container = 2131297450;
    public static final int nowrap = 2131297451;
    public static final int outline = 2131297522;
    public static final int parallax = 2131297528;
    public static final int parentPanel = 2131297530;
    public static final int parent_matrix = 2131297532;
    public static final int pin = 2131297554;
    public static final int progress_circular = 2131297578;
    public static final int progress_horizontal = 2131297579;
    public static final int radio = 2131297589;
    public static final int right = 2131297637;
    public static final int right_icon = 2131297639;
    public static final int right_side = 2131297640;
    public static final int row = 2131297643;
    public static final int row_reverse = 2131297646;
    public static final int save_non_transition_alpha = 2131297657;
    public static final int screen = 2131297663;
    /**
     * scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable run 2131297667 to
     * 2131297671 in that order, since uppercase 'I' and 'V' sort before lowercase 'a'.
     */
    public static final int scrollIndicatorDown = 2131297667;
    public static final int scrollIndicatorUp = 2131297668;
    public static final int scrollView = 2131297669;
    public static final int scrollable = 2131297671;
    public static final int search_badge = 2131297673;
    public static final int search_bar = 2131297674;
    public static final int search_button = 2131297677;
    public static final int search_close_btn = 2131297678;
    public static final int search_edit_frame = 2131297679;
    public static final int search_go_btn = 2131297680;
    public static final int search_mag_icon = 2131297681;
    public static final int search_plate = 2131297682;
    public static final int search_src_text = 2131297683;
    public static final int search_voice_btn = 2131297685;
    public static final int select_dialog_listview = 2131297696;
    /**
     * Follows select_dialog_listview because '_' (95) is below 'e' (101).
     */
    public static final int selected = 2131297697;
    public static final int shortcut = 2131297718;
    public static final int snackbar_action = 2131297736;
    public static final int snackbar_text = 2131297737;
    public static final int space_around = 2131297744;
    public static final int space_between = 2131297745;
    public static final int space_evenly = 2131297746;
    public static final int spacer = 2131297747;
    public static final int split_action_bar = 2131297753;
    public static final int src_atop = 2131297758;
    public static final int src_in = 2131297759;
    public static final int src_over = 2131297760;
    public static final int start = 2131297767;
    public static final int stretch = 2131297785;
    public static final int submenuarrow = 2131297788;
    public static final int submit_area = 2131297790;
    public static final int tabMode = 2131297798;
    /**
     * tag_accessibility_actions through tag_accessibility_pane_title take consecutive values
     * 2131297804 to 2131297807, yet tag_screen_reader_focusable jumps to 2131297813, so related
     * names need not form an unbroken run.
     */
    public static final int tag_accessibility_actions = 2131297804;
    public static final int tag_accessibility_clickable_spans = 2131297805;
    public static final int tag_accessibility_heading = 2131297806;
    public static final int tag_accessibility_pane_title = 2131297807;
    public static final int tag_screen_reader_focusable = 2131297813;
    public static final int tag_transition_group = 2131297815;
    public static final int tag_unhandled_key_event_manager = 2131297816;
    public static final int tag_unhandled_key_listeners = 2131297817;
    public static final int text = 2131297827;
    public static final int text2 = 2131297828;
    /**
     * text2, textSpacerNoButtons, textSpacerNoTitle and textinput_counter hold 2131297828,
     * 2131297830, 2131297831 and 2131297862: a digit sorts before an uppercase letter, which sorts
     * before a lowercase one.
     */
    public static final int textSpacerNoButtons = 2131297830;
    public static final int textSpacerNoTitle = 2131297831;
    public static final int textinput_counter = 2131297862;
    public static final int textinput_error = 2131297863;
    public static final int textinput_helper_text = 2131297864;
    public static final int time = 2131297876;
    public static final int title = 2131297892;
    public static final int titleDividerNoCustom = 2131297893;
    /**
     * Comes after titleDividerNoCustom (2131297893) at 2131297898 because 'D' sorts before '_'.
     */
    public static final int title_template = 2131297898;
    public static final int top = 2131297909;
    public static final int topPanel = 2131297910;
    public static final int touch_outside = 2131297913;
    public static final int transition_current_scene = 2131297918;
    public static final int transition_layout_save = 2131297919;
    public static final int transition_position = 2131297920;
    public static final int transition_scene_layoutid_cache = 2131297921;
    public static final int transition_transform = 2131297922;
    public static final int uniform = 2131297981;
    public static final int unlabeled = 2131297983;
    public static final int up = 2131297984;
    public static final int view_offset_helper = 2131298015;
    public static final int visible = 2131298029;
    /**
     * wrap, wrap_content and wrap_reverse close the list; a name always sorts before every longer
     * name it is a prefix of.
     */
    public static final int wrap = 2131298057;
    public static final int wrap_content = 2131298058;
    public static final int wrap_reverse = 2131298060;
    // Assigned in the static initializer, so these are not inlined as compile-time constants.
    public static final int bt_card_form_card_number;
    /**
     * Every one of these blank finals must be assigned exactly once in the static block below, or
     * compilation fails; being non-constant, none of them can serve as a switch case label or an
     * annotation element value.
     */
    public static final int bt_card_form_card_number_icon;
    public static final int bt_card_form_cardholder_name;
    public static final int bt_card_form_cardholder_name_icon;
    public static final int bt_card_form_country_code;
    public static final int bt_card_form_cvv;
    public static final int bt_card_form_expiration;
    public static final int bt_card_form_mobile_number;
    public static final int bt_card_form_mobile_number_explanation;
    public static final int bt_card_form_mobile_number_icon;
    public static final int bt_card_form_postal_code;
    public static final int bt_card_form_postal_code_icon;
    public static final int bt_card_form_save_card_checkbox;
    public static final int bt_supported_card_icon;

    static {
        // Runs once, when the class is first initialized; reading only the compile-time constants
        // above does not trigger it. These values fall between bottom (2131296492) and buttonPanel
        // (2131296560) in the shared ordering, because "bt_" sorts after "bottom" and before
        // "buttonPanel", which keeps the rising-value rule intact across both groups.
        bt_card_form_card_number = 2131296514;
        bt_card_form_card_number_icon = 2131296515;
        bt_card_form_cardholder_name = 2131296516;
        bt_card_form_cardholder_name_icon = 2131296517;
        bt_card_form_country_code = 2131296518;
        bt_card_form_cvv = 2131296519;
        bt_card_form_expiration = 2131296520;
        bt_card_form_mobile_number = 2131296521;
        bt_card_form_mobile_number_explanation = 2131296522;
        bt_card_form_mobile_number_icon = 2131296523;
        bt_card_form_postal_code = 2131296524;
        bt_card_form_postal_code_icon = 2131296525;
        bt_card_form_save_card_checkbox = 2131296526;
        // Jumps from 2131296526 to 2131296540, and no field in this class takes any value from
        // 2131296527 to 2131296539.
        bt_supported_card_icon = 2131296540;
    }
}

/*
 * Maps names to fixed integer view ids for other code to look up. Most fields are compile-time
 * constants, which Java copies into each caller's compiled code, so changing one means callers
 * must be rebuilt. The 21 blank finals set in the static block are not constants, so callers read
 * them from this class at run time instead. Values rise with the declaration order, which is the
 * lexical order of the names, with gaps where a number belongs to no field here.
 */
package unnamed;

public final class ViewIdResources {
    /**
     * First and lowest id; accessibility_custom_action_0 directly follows at one higher.
     */
    public static final int accessibility_action_clickable_span = 2131296312;

    public static final int accessibility_custom_action_0 = 2131296313;

    public static final int accessibility_custom_action_1 = 2131296314;

    /**
     * Lexical order puts _10 right after _1, so _10 is 2131296315, while _2 only comes after _19,
     * at 2131296325.
     */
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

    /**
     * Digits 4 through 9 close out the custom-action run, ending at 2131296344 after _31.
     */
    public static final int accessibility_custom_action_4 = 2131296339;

    public static final int accessibility_custom_action_5 = 2131296340;

    public static final int accessibility_custom_action_6 = 2131296341;

    public static final int accessibility_custom_action_7 = 2131296342;

    public static final int accessibility_custom_action_8 = 2131296343;

    public static final int accessibility_custom_action_9 = 2131296344;

    /**
     * The sequence jumps from 2131296344 to 2131296349 here; 2131296345 through 2131296348 belong
     * to no field in this class.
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

    public static final int actions = 2131296370;

    public static final int activity_chooser_view_content = 2131296373;

    public static final int add = 2131296380;

    public static final int adjust_height = 2131296384;

    public static final int adjust_width = 2131296385;

    public static final int alertTitle = 2131296392;

    public static final int async = 2131296416;

    public static final int auto = 2131296420;

    public static final int blocking = 2131296459;

    public static final int buttonPanel = 2131296560;

    /**
     * First blank final: it gets no value here and must be assigned exactly once in the static
     * block, or the class fails to compile; its value still falls between buttonPanel and
     * checkbox.
     */
    public static final int challengeInfoHeaderTextView;

    public static final int challengeInfoLabelTextView;

    public static final int challengeInfoTextView;

    public static final int checkbox = 2131296598;

    public static final int checked = 2131296599;

    public static final int chronometer = 2131296602;

    /**
     * Also set in the static block, at 2131296623, between chronometer and content.
     */
    public static final int codeEditTextField;

    public static final int content = 2131296680;

    public static final int contentPanel = 2131296682;

    public static final int custom = 2131296697;

    public static final int customPanel = 2131296699;

    public static final int dark = 2131296704;

    public static final int decor_content_parent = 2131296718;

    public static final int default_activity_button = 2131296721;

    public static final int dialog_button = 2131296747;

    public static final int dividerLine = 2131296763;

    public static final int edit_query = 2131296791;

    public static final int expand_activities_button = 2131296824;

    public static final int expanded_menu = 2131296826;

    public static final int forever = 2131296881;

    public static final int fragment_container_view_tag = 2131296991;

    public static final int group_divider = 2131297066;

    /**
     * The two help fields are blank finals given consecutive values, ordered because D sorts
     * before L.
     */
    public static final int helpDecTextview;

    public static final int helpLabelTextView;

    public static final int home = 2131297100;

    public static final int icon = 2131297117;

    public static final int icon_group = 2131297119;

    public static final int icon_only = 2131297120;

    public static final int image = 2131297124;

    public static final int imageView = 2131297125;

    public static final int info = 2131297146;

    /**
     * Blank final assigned 2131297156, which keeps it between info and italic.
     */
    public static final int issuerImageView;

    public static final int italic = 2131297158;

    public static final int light = 2131297176;

    public static final int line1 = 2131297177;

    public static final int line3 = 2131297178;

    public static final int listMode = 2131297189;

    /**
     * listMode comes before list_item because uppercase M sorts before the underscore in plain
     * string order.
     */
    public static final int list_item = 2131297243;

    public static final int message = 2131297382;

    /**
     * Set to 2131297426 in the static block, one below multiply, since uppercase S sorts before p.
     */
    public static final int multiSelectgroup;

    public static final int multiply = 2131297427;

    public static final int none = 2131297445;

    public static final int normal = 2131297446;

    public static final int notification_background = 2131297448;

    public static final int notification_main_column = 2131297449;

    public static final int notification_main_column_container = 2131297450;

    public static final int off = 2131297453;

    public static final int on = 2131297455;

    public static final int parentPanel = 2131297530;

    /**
     * pbHeaderProgress follows parentPanel because b sorts after a; it and psImageView are blank
     * finals placed among inline constants.
     */
    public static final int pbHeaderProgress;

    public static final int progress_circular = 2131297578;

    public static final int progress_horizontal = 2131297579;

    public static final int psImageView;

    public static final int radio = 2131297589;

    public static final int resendInfoButton;

    public static final int right_icon = 2131297639;

    public static final int right_side = 2131297640;

    public static final int screen = 2131297663;

    public static final int scrollIndicatorDown = 2131297667;

    public static final int scrollIndicatorUp = 2131297668;

    public static final int scrollView = 2131297669;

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

    public static final int selectradiogroup;

    public static final int shortcut = 2131297718;

    public static final int spacer = 2131297747;

    public static final int special_effects_controller_view_tag = 2131297748;

    public static final int split_action_bar = 2131297753;

    public static final int src_atop = 2131297758;

    public static final int src_in = 2131297759;

    public static final int src_over = 2131297760;

    /**
     * A separate blank final from submitAuthenticationButton, with its own value; the ss_ prefix
     * sorts it just before standard.
     */
    public static final int ss_submitAuthenticationButton;

    public static final int standard = 2131297766;

    public static final int submenuarrow = 2131297788;

    /**
     * Sorts before submit_area because uppercase A precedes the underscore.
     */
    public static final int submitAuthenticationButton;

    public static final int submit_area = 2131297790;

    public static final int tabMode = 2131297798;

    /**
     * The tag_ ids run mostly in single steps from 2131297804 to 2131297818; 2131297808 and
     * 2131297809 go unused between pane_title and on_apply_window_listener.
     */
    public static final int tag_accessibility_actions = 2131297804;

    public static final int tag_accessibility_clickable_spans = 2131297805;

    public static final int tag_accessibility_heading = 2131297806;

    public static final int tag_accessibility_pane_title = 2131297807;

    public static final int tag_on_apply_window_listener = 2131297810;

    public static final int tag_on_receive_content_listener = 2131297811;

    public static final int tag_on_receive_content_mime_types = 2131297812;

    public static final int tag_screen_reader_focusable = 2131297813;

    public static final int tag_state_description = 2131297814;

    public static final int tag_transition_group = 2131297815;

    public static final int tag_unhandled_key_event_manager = 2131297816;

    public static final int tag_unhandled_key_listeners = 2131297817;

    public static final int tag_window_insets_animation_callback = 2131297818;

    /**
     * textSpacerNoButtons and textSpacerNoTitle come before textbody, since uppercase S sorts
     * before lowercase b.
     */
    public static final int text = 2131297827;

    public static final int text2 = 2131297828;

    public static final int textSpacerNoButtons = 2131297830;

    public static final int textSpacerNoTitle = 2131297831;

    public static final int textbody = 2131297861;

    public static final int time = 2131297876;

    public static final int title = 2131297892;

    public static final int titleDividerNoCustom = 2131297893;

    public static final int title_template = 2131297898;

    /**
     * toolbar and toolbarButton are blank finals with consecutive values; a name that is a prefix
     * of another sorts first.
     */
    public static final int toolbar;

    public static final int toolbarButton;

    public static final int topPanel = 2131297910;

    public static final int unchecked = 2131297980;

    public static final int uniform = 2131297981;

    public static final int up = 2131297984;

    /**
     * The view_tree_ ids take four consecutive values, 2131298023 through 2131298026.
     */
    public static final int view_tree_lifecycle_owner = 2131298023;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131298024;

    public static final int view_tree_saved_state_registry_owner = 2131298025;

    public static final int view_tree_view_model_store_owner = 2131298026;

    public static final int visible_removing_fragment_view_tag = 2131298030;

    /**
     * From here the blank finals run through whyInfoLableTextview; whiteListCheckboxHolder and the
     * two whyInfo fields take the consecutive values 2131298045 to 2131298047.
     */
    public static final int warningIndicator;

    public static final int webviewUi;

    public static final int whiteListCheckboxHolder;

    public static final int whyInfoDecTextview;

    public static final int whyInfoLableTextview;

    public static final int wide = 2131298048;

    /**
     * Last and highest id in the class.
     */
    public static final int wrap_content = 2131298058;

    static {
        // Assigns each of the 21 blank finals once, in the same name order as their declarations;
        // this runs when the class initializes, not when callers compile.
        challengeInfoHeaderTextView = 2131296594;
        challengeInfoLabelTextView = 2131296595;
        challengeInfoTextView = 2131296596;
        codeEditTextField = 2131296623;
        helpDecTextview = 2131297089;
        helpLabelTextView = 2131297090;
        issuerImageView = 2131297156;
        multiSelectgroup = 2131297426;
        pbHeaderProgress = 2131297548;
        psImageView = 2131297583;
        resendInfoButton = 2131297621;
        selectradiogroup = 2131297702;
        ss_submitAuthenticationButton = 2131297761;
        submitAuthenticationButton = 2131297789;
        toolbar = 2131297902;
        toolbarButton = 2131297903;
        warningIndicator = 2131298031;
        webviewUi = 2131298040;
        whiteListCheckboxHolder = 2131298045;
        whyInfoDecTextview = 2131298046;
        whyInfoLableTextview = 2131298047;
    }
}

/*
 * Holds int constants for string resources, one per name, listed in name order with rising values
 * and no shared values. Most are compile-time constants, which the compiler copies into any class
 * that reads them, so a new value here needs those classes recompiled. cancel and secured_checkout
 * are blank finals set in the static block. They are read from this class at run time, reading
 * them triggers its initialization, and they cannot serve as switch case labels.
 */
package unnamed;

public final class StringResources3 {

    /**
     * The abc_ names run without gaps from 2131886082 to 2131886108, 27 values, so each is one
     * above the previous.
     */
    public final static int abc_action_bar_home_description = 2131886082;
    public final static int abc_action_bar_up_description = 2131886083;
    public final static int abc_action_menu_overflow_description = 2131886084;
    public final static int abc_action_mode_done = 2131886085;
    public final static int abc_activity_chooser_view_see_all = 2131886086;
    public final static int abc_activitychooserview_choose_application = 2131886087;
    public final static int abc_capital_off = 2131886088;
    public final static int abc_capital_on = 2131886089;
    public final static int abc_menu_alt_shortcut_label = 2131886090;
    public final static int abc_menu_ctrl_shortcut_label = 2131886091;
    public final static int abc_menu_delete_shortcut_label = 2131886092;
    public final static int abc_menu_enter_shortcut_label = 2131886093;
    public final static int abc_menu_function_shortcut_label = 2131886094;
    public final static int abc_menu_meta_shortcut_label = 2131886095;
    public final static int abc_menu_shift_shortcut_label = 2131886096;
    public final static int abc_menu_space_shortcut_label = 2131886097;
    public final static int abc_menu_sym_shortcut_label = 2131886098;
    public final static int abc_prepend_shortcut_label = 2131886099;
    public final static int abc_search_hint = 2131886100;
    public final static int abc_searchview_description_clear = 2131886101;
    public final static int abc_searchview_description_query = 2131886102;
    public final static int abc_searchview_description_search = 2131886103;
    public final static int abc_searchview_description_submit = 2131886104;
    public final static int abc_searchview_description_voice = 2131886105;
    public final static int abc_shareactionprovider_share_with = 2131886106;
    public final static int abc_shareactionprovider_share_with_application = 2131886107;
    public final static int abc_toolbar_collapse_description = 2131886108;
    /**
     * From here on, values jump between neighbours, such as from 2131886108 to 2131886145 and then
     * to 2131886302 for cancel, so no value can be computed from an adjacent one.
     */
    public final static int app_name = 2131886145;
    /**
     * This has no value here; the static block sets 2131886302, which keeps the rising order
     * between app_name (2131886145) and card_network (2131886304).
     */
    public final static int cancel;
    public final static int card_network = 2131886304;
    public final static int challInfoText = 2131886310;
    public final static int code = 2131886322;
    /**
     * The eighteen common_ constants are contiguous, from 2131886348 to 2131886365.
     */
    public final static int common_google_play_services_enable_button = 2131886348;
    public final static int common_google_play_services_enable_text = 2131886349;
    public final static int common_google_play_services_enable_title = 2131886350;
    public final static int common_google_play_services_install_button = 2131886351;
    public final static int common_google_play_services_install_text = 2131886352;
    public final static int common_google_play_services_install_title = 2131886353;
    public final static int common_google_play_services_notification_channel_name = 2131886354;
    public final static int common_google_play_services_notification_ticker = 2131886355;
    public final static int common_google_play_services_unknown_issue = 2131886356;
    public final static int common_google_play_services_unsupported_text = 2131886357;
    public final static int common_google_play_services_update_button = 2131886358;
    public final static int common_google_play_services_update_text = 2131886359;
    public final static int common_google_play_services_update_title = 2131886360;
    public final static int common_google_play_services_updating_text = 2131886361;
    public final static int common_google_play_services_wear_update_text = 2131886362;
    public final static int common_open_on_phone = 2131886363;
    public final static int common_signin_button_text = 2131886364;
    public final static int common_signin_button_text_long = 2131886365;
    public final static int continueText = 2131886441;
    public final static int issuer_image = 2131886748;
    public final static int learn_more_about_auth = 2131886765;
    /**
     * need_some_help and next are adjacent values, 2131887133 and 2131887134.
     */
    public final static int need_some_help = 2131887133;
    public final static int next = 2131887134;
    public final static int payment_security = 2131887224;
    public final static int processing = 2131887518;
    public final static int ps_image = 2131887532;
    public final static int resend_code = 2131887601;
    public final static int search_menu_title = 2131887621;
    /**
     * This has no value here; the static block sets 2131887664, between search_menu_title
     * (2131887621) and singe_select_challenge_info (2131887696).
     */
    public final static int secured_checkout;
    public final static int singe_select_challenge_info = 2131887696;
    public final static int ss_challengeinfo_lable = 2131887722;
    public final static int status_bar_notification_info_overflow = 2131887730;
    public final static int textview = 2131887737;
    public final static int toolbar_title = 2131887781;
    /**
     * verify and verify_by_phone are adjacent, 2131887869 and 2131887870.
     */
    public final static int verify = 2131887869;
    public final static int verify_by_phone = 2131887870;

    static {
        // Both assignments run once, during class initialization, and Java requires each blank
        // final to be assigned exactly once here.
        cancel = 2131886302;
        secured_checkout = 2131887664;
    }

}

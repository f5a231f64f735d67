/*
 * Integer ids for boolean resources, held as constants so callers can pass them to resource
 * lookups.
 */
package unnamed;

/**
 * Boolean resource ids.
 */
public final class BooleanResources {

    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int enable_system_alarm_service_default = 2131034115;
    public static final int enable_system_foreground_service_default = 2131034116;
    public static final int enable_system_job_service_default = 2131034117;
    public static final int mtrl_btn_textappearance_all_caps = 2131034119;
    /**
     * These two fields are blank finals assigned in the static block below. Unlike the other
     * fields they are not compile-time constants, so callers read them at run time instead of
     * inlining the value.
     */
    public static final int ua_iam_html_allow_fullscreen_display;
    public static final int ua_iam_modal_allow_fullscreen_display;
    public static final int workmanager_test_configuration = 2131034124;

    static {
        ua_iam_html_allow_fullscreen_display = 2131034121;
        ua_iam_modal_allow_fullscreen_display = 2131034122;
    }
}

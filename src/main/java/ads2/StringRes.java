package ads2;

/**
 * Compiled ids of the app's string resources, passed to Context.getString. Each value must match
 * the built resource table. A changed number makes getString read a different entry or throw
 * Resources.NotFoundException.
 */
public abstract class StringRes {
    /**
     * The ids rise in the same order as the alphabetical names. Gaps in the numbers are entries
     * that have no field here.
     */
    public static final int abc_action_bar_home_description = 2132017227;
    public static final int abc_action_bar_up_description = 2132017228;
    public static final int abc_action_menu_overflow_description = 2132017229;
    public static final int abc_action_mode_done = 2132017230;
    public static final int abc_activity_chooser_view_see_all = 2132017231;
    public static final int abc_activitychooserview_choose_application = 2132017232;
    public static final int abc_capital_off = 2132017233;
    public static final int abc_capital_on = 2132017234;
    public static final int abc_menu_alt_shortcut_label = 2132017235;
    public static final int abc_menu_ctrl_shortcut_label = 2132017236;
    public static final int abc_menu_delete_shortcut_label = 2132017237;
    public static final int abc_menu_enter_shortcut_label = 2132017238;
    public static final int abc_menu_function_shortcut_label = 2132017239;
    public static final int abc_menu_meta_shortcut_label = 2132017240;
    public static final int abc_menu_shift_shortcut_label = 2132017241;
    public static final int abc_menu_space_shortcut_label = 2132017242;
    public static final int abc_menu_sym_shortcut_label = 2132017243;
    public static final int abc_prepend_shortcut_label = 2132017244;
    public static final int abc_search_hint = 2132017245;
    public static final int abc_searchview_description_clear = 2132017246;
    public static final int abc_searchview_description_query = 2132017247;
    public static final int abc_searchview_description_search = 2132017248;
    public static final int abc_searchview_description_submit = 2132017249;
    public static final int abc_searchview_description_voice = 2132017250;
    public static final int abc_shareactionprovider_share_with = 2132017251;
    public static final int abc_shareactionprovider_share_with_application = 2132017252;
    public static final int abc_toolbar_collapse_description = 2132017253;
    public static final int androidx_startup = 2132017312;
    public static final int app_name = 2132017313;
    public static final int appbar_scrolling_view_behavior = 2132017314;
    public static final int bottom_sheet_behavior = 2132017348;
    public static final int bottomsheet_action_collapse = 2132017349;
    public static final int bottomsheet_action_expand = 2132017350;
    public static final int bottomsheet_action_expand_halfway = 2132017351;
    public static final int bottomsheet_drag_handle_clicked = 2132017352;
    public static final int bottomsheet_drag_handle_content_description = 2132017353;
    public static final int call_notification_answer_action = 2132017373;
    public static final int call_notification_answer_video_action = 2132017374;
    public static final int call_notification_decline_action = 2132017375;
    public static final int call_notification_hang_up_action = 2132017376;
    public static final int call_notification_incoming_text = 2132017377;
    public static final int call_notification_ongoing_text = 2132017378;
    public static final int call_notification_screening_text = 2132017379;
    public static final int character_counter_content_description = 2132017382;
    public static final int character_counter_overflowed_content_description = 2132017383;
    public static final int character_counter_pattern = 2132017384;
    public static final int clear_text_end_icon_content_description = 2132017385;
    public static final int common_google_play_services_enable_button = 2132017387;
    public static final int common_google_play_services_enable_text = 2132017388;
    public static final int common_google_play_services_enable_title = 2132017389;
    public static final int common_google_play_services_install_button = 2132017390;
    public static final int common_google_play_services_install_text = 2132017391;
    public static final int common_google_play_services_install_title = 2132017392;
    public static final int common_google_play_services_notification_channel_name = 2132017393;
    public static final int common_google_play_services_notification_ticker = 2132017394;
    public static final int common_google_play_services_unknown_issue = 2132017395;
    public static final int common_google_play_services_unsupported_text = 2132017396;
    public static final int common_google_play_services_update_button = 2132017397;
    public static final int common_google_play_services_update_text = 2132017398;
    public static final int common_google_play_services_update_title = 2132017399;
    public static final int common_google_play_services_updating_text = 2132017400;
    public static final int common_google_play_services_wear_update_text = 2132017401;
    public static final int common_open_on_phone = 2132017402;
    public static final int common_signin_button_text = 2132017403;
    public static final int common_signin_button_text_long = 2132017404;
    public static final int error_a11y_label = 2132017409;
    public static final int error_icon_content_description = 2132017415;
    public static final int exposed_dropdown_menu_content_description = 2132017471;
    public static final int fab_transformation_scrim_behavior = 2132017472;
    public static final int fab_transformation_sheet_behavior = 2132017473;
    public static final int fcm_fallback_notification_channel_label = 2132017480;
    public static final int hide_bottom_view_on_scroll_behavior = 2132017487;
    public static final int icon_content_description = 2132017488;
    public static final int item_view_role_description = 2132017490;
    public static final int m3_exceed_max_badge_text_suffix = 2132017503;
    public static final int m3_ref_typeface_brand_medium = 2132017504;
    public static final int m3_ref_typeface_brand_regular = 2132017505;
    public static final int m3_ref_typeface_plain_medium = 2132017506;
    public static final int m3_ref_typeface_plain_regular = 2132017507;
    public static final int m3_sys_motion_easing_emphasized = 2132017508;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132017509;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132017510;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132017511;
    public static final int m3_sys_motion_easing_legacy = 2132017512;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132017513;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132017514;
    public static final int m3_sys_motion_easing_linear = 2132017515;
    public static final int m3_sys_motion_easing_standard = 2132017516;
    public static final int m3_sys_motion_easing_standard_accelerate = 2132017517;
    public static final int m3_sys_motion_easing_standard_decelerate = 2132017518;
    public static final int material_clock_display_divider = 2132017519;
    public static final int material_clock_toggle_content_description = 2132017520;
    public static final int material_hour_24h_suffix = 2132017521;
    public static final int material_hour_selection = 2132017522;
    public static final int material_hour_suffix = 2132017523;
    public static final int material_minute_selection = 2132017524;
    public static final int material_minute_suffix = 2132017525;
    public static final int material_motion_easing_accelerated = 2132017526;
    public static final int material_motion_easing_decelerated = 2132017527;
    public static final int material_motion_easing_emphasized = 2132017528;
    public static final int material_motion_easing_linear = 2132017529;
    public static final int material_motion_easing_standard = 2132017530;
    public static final int material_slider_range_end = 2132017531;
    public static final int material_slider_range_start = 2132017532;
    public static final int material_slider_value = 2132017533;
    public static final int material_timepicker_am = 2132017534;
    public static final int material_timepicker_clock_mode_description = 2132017535;
    public static final int material_timepicker_hour = 2132017536;
    public static final int material_timepicker_minute = 2132017537;
    public static final int material_timepicker_pm = 2132017538;
    public static final int material_timepicker_select_time = 2132017539;
    public static final int material_timepicker_text_input_mode_description = 2132017540;
    /**
     * A blank final, assigned in the static block below. It is not a compile-time constant, so
     * other classes read the field when they run instead of copying the number in when they are
     * built.
     */
    public static final int mn_license_label;
    public static final int mtrl_badge_numberless_content_description = 2132017758;
    public static final int mtrl_checkbox_button_icon_path_checked = 2132017759;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132017760;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132017761;
    public static final int mtrl_checkbox_button_icon_path_name = 2132017762;
    public static final int mtrl_checkbox_button_path_checked = 2132017763;
    public static final int mtrl_checkbox_button_path_group_name = 2132017764;
    public static final int mtrl_checkbox_button_path_name = 2132017765;
    public static final int mtrl_checkbox_button_path_unchecked = 2132017766;
    public static final int mtrl_checkbox_state_description_checked = 2132017767;
    public static final int mtrl_checkbox_state_description_indeterminate = 2132017768;
    public static final int mtrl_checkbox_state_description_unchecked = 2132017769;
    public static final int mtrl_chip_close_icon_content_description = 2132017770;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132017771;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132017772;
    public static final int mtrl_picker_a11y_next_month = 2132017773;
    public static final int mtrl_picker_a11y_prev_month = 2132017774;
    public static final int mtrl_picker_announce_current_range_selection = 2132017775;
    public static final int mtrl_picker_announce_current_selection = 2132017776;
    public static final int mtrl_picker_announce_current_selection_none = 2132017777;
    public static final int mtrl_picker_cancel = 2132017778;
    public static final int mtrl_picker_confirm = 2132017779;
    public static final int mtrl_picker_date_header_selected = 2132017780;
    public static final int mtrl_picker_date_header_title = 2132017781;
    public static final int mtrl_picker_date_header_unselected = 2132017782;
    public static final int mtrl_picker_day_of_week_column_header = 2132017783;
    public static final int mtrl_picker_end_date_description = 2132017784;
    public static final int mtrl_picker_invalid_format = 2132017785;
    public static final int mtrl_picker_invalid_format_example = 2132017786;
    public static final int mtrl_picker_invalid_format_use = 2132017787;
    public static final int mtrl_picker_invalid_range = 2132017788;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132017789;
    public static final int mtrl_picker_navigate_to_year_description = 2132017790;
    public static final int mtrl_picker_out_of_range = 2132017791;
    public static final int mtrl_picker_range_header_only_end_selected = 2132017792;
    public static final int mtrl_picker_range_header_only_start_selected = 2132017793;
    public static final int mtrl_picker_range_header_selected = 2132017794;
    public static final int mtrl_picker_range_header_title = 2132017795;
    public static final int mtrl_picker_range_header_unselected = 2132017796;
    public static final int mtrl_picker_save = 2132017797;
    public static final int mtrl_picker_start_date_description = 2132017798;
    public static final int mtrl_picker_text_input_date_hint = 2132017799;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132017800;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132017801;
    public static final int mtrl_picker_text_input_day_abbr = 2132017802;
    public static final int mtrl_picker_text_input_month_abbr = 2132017803;
    public static final int mtrl_picker_text_input_year_abbr = 2132017804;
    public static final int mtrl_picker_today_description = 2132017805;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017806;
    public static final int mtrl_picker_toggle_to_day_selection = 2132017807;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132017808;
    public static final int mtrl_picker_toggle_to_year_selection = 2132017809;
    public static final int mtrl_switch_thumb_group_name = 2132017810;
    public static final int mtrl_switch_thumb_path_checked = 2132017811;
    public static final int mtrl_switch_thumb_path_morphing = 2132017812;
    public static final int mtrl_switch_thumb_path_name = 2132017813;
    public static final int mtrl_switch_thumb_path_pressed = 2132017814;
    public static final int mtrl_switch_thumb_path_unchecked = 2132017815;
    public static final int mtrl_switch_track_decoration_path = 2132017816;
    public static final int mtrl_switch_track_path = 2132017817;
    public static final int mtrl_timepicker_cancel = 2132017818;
    public static final int mtrl_timepicker_confirm = 2132017819;
    public static final int password_toggle_content_description = 2132017850;
    public static final int path_password_eye = 2132017851;
    public static final int path_password_eye_mask_strike_through = 2132017852;
    public static final int path_password_eye_mask_visible = 2132017853;
    public static final int path_password_strike_through = 2132017854;
    public static final int qw_cmn_ad_attribution = 2132017861;
    /**
     * TokenBuilder parses this string with Integer.parseInt, so the resource text must be a plain
     * integer. Otherwise buildToken throws NumberFormatException.
     */
    public static final int qw_cmn_base_number;
    public static final int qw_cmn_default_draw_overlay_permission_denied_msg = 2132017863;
    /**
     * The fields without an initializer here are assigned once in the static block.
     */
    public static final int qw_cmn_default_permission_denied_msg;
    public static final int qw_cmn_error_fetch_data;
    public static final int qw_cmn_error_show_consent;
    /**
     * TokenBuilder splices this text into the token unchanged.
     */
    public static final int qw_cmn_human_resources;
    public static final int qw_cmn_more_apps = 2132017868;
    public static final int qw_cmn_msg_write_permission;
    public static final int qw_cmn_notif_permission_required;
    /**
     * TokenBuilder lowercases the first character, so this string must not be empty. An empty
     * string throws StringIndexOutOfBoundsException.
     */
    public static final int qw_cmn_old_help_extension;
    /**
     * TokenBuilder uses this string twice, once as written and once reversed with its first
     * character lowercased. It must not be empty.
     */
    public static final int qw_cmn_old_plural_i;
    public static final int qw_cmn_our_apps = 2132017873;
    public static final int qw_cmn_publisher_name = 2132017874;
    /**
     * Default message body for ShareUtils.shareApp.
     */
    public static final int qw_cmn_share_app_msg;
    /**
     * Chooser title used by ShareUtils.shareText.
     */
    public static final int qw_cmn_share_choose_one;
    /**
     * Chooser title used by ShareUtils.shareUriTo.
     */
    public static final int qw_cmn_share_using;
    public static final int search_menu_title = 2132017885;
    public static final int searchbar_scrolling_view_behavior = 2132017886;
    public static final int searchview_clear_text_content_description = 2132017887;
    public static final int searchview_navigation_content_description = 2132017888;
    public static final int side_sheet_accessibility_pane_title = 2132017892;
    public static final int side_sheet_behavior = 2132017893;
    public static final int status_bar_notification_info_overflow = 2132017897;
    public static final int tedpermission_close = 2132017898;
    public static final int tedpermission_confirm = 2132017899;
    public static final int tedpermission_setting = 2132017900;
    public static final int version = 2132017926;

    static {
        // Each blank final must be assigned exactly once here, or the class does not compile.
        // Values assigned here cannot serve as switch case labels.
        mn_license_label = 2132017670;
        qw_cmn_base_number = 2132017862;
        qw_cmn_default_permission_denied_msg = 2132017864;
        qw_cmn_error_fetch_data = 2132017865;
        qw_cmn_error_show_consent = 2132017866;
        qw_cmn_human_resources = 2132017867;
        qw_cmn_msg_write_permission = 2132017869;
        qw_cmn_notif_permission_required = 2132017870;
        qw_cmn_old_help_extension = 2132017871;
        qw_cmn_old_plural_i = 2132017872;
        qw_cmn_share_app_msg = 2132017875;
        qw_cmn_share_choose_one = 2132017876;
        qw_cmn_share_using = 2132017877;
    }
}

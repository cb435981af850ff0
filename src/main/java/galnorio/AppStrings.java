/*
 * Republishes string resource ids from the generated R.string class as public static final int
 * fields with the same names, so other code can reach them through AppStrings. Each field is
 * copied one to one and the class has no logic, so the first read of any field initialises the
 * class, and that reads every R.string field listed here once. The values are resource ids, not
 * text. They must be resolved through Resources or Context.getString, or a setText(int) overload;
 * joining one into a String gives its number. Removing or renaming a resource makes the matching
 * R.string reference here fail to compile.
 */
package galnorio;

/**
 * Declared abstract only so that new AppStrings() cannot be written. It has no abstract methods
 * and no instance state, and all access goes through its static fields.
 */
public abstract class AppStrings {
  /**
   * Fields run in ASCII order of name, with '_' sorting before letters, so a new entry belongs at
   * its name's place. This first block holds the 27 abc_ ids.
   */
  public static final int abc_action_bar_home_description =
    R.string.abc_action_bar_home_description;
  public static final int abc_action_bar_up_description =
    R.string.abc_action_bar_up_description;
  public static final int abc_action_menu_overflow_description =
    R.string.abc_action_menu_overflow_description;
  public static final int abc_action_mode_done = R.string.abc_action_mode_done;
  public static final int abc_activity_chooser_view_see_all =
    R.string.abc_activity_chooser_view_see_all;
  public static final int abc_activitychooserview_choose_application =
    R.string.abc_activitychooserview_choose_application;
  public static final int abc_capital_off = R.string.abc_capital_off;
  public static final int abc_capital_on = R.string.abc_capital_on;
  /**
   * The nine abc_menu_*_shortcut_label ids follow. abc_prepend_shortcut_label comes after them
   * because 'p' follows 'm'.
   */
  public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
  public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
  public static final int abc_menu_delete_shortcut_label =
    R.string.abc_menu_delete_shortcut_label;
  public static final int abc_menu_enter_shortcut_label =
    R.string.abc_menu_enter_shortcut_label;
  public static final int abc_menu_function_shortcut_label =
    R.string.abc_menu_function_shortcut_label;
  public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
  public static final int abc_menu_shift_shortcut_label =
    R.string.abc_menu_shift_shortcut_label;
  public static final int abc_menu_space_shortcut_label =
    R.string.abc_menu_space_shortcut_label;
  public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
  public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
  public static final int abc_search_hint = R.string.abc_search_hint;
  /**
   * The five abc_searchview_description_ ids come after abc_search_hint because '_' sorts before
   * 'v'.
   */
  public static final int abc_searchview_description_clear =
    R.string.abc_searchview_description_clear;
  public static final int abc_searchview_description_query =
    R.string.abc_searchview_description_query;
  public static final int abc_searchview_description_search =
    R.string.abc_searchview_description_search;
  public static final int abc_searchview_description_submit =
    R.string.abc_searchview_description_submit;
  public static final int abc_searchview_description_voice =
    R.string.abc_searchview_description_voice;
  public static final int abc_shareactionprovider_share_with =
    R.string.abc_shareactionprovider_share_with;
  public static final int abc_shareactionprovider_share_with_application =
    R.string.abc_shareactionprovider_share_with_application;
  public static final int abc_toolbar_collapse_description =
    R.string.abc_toolbar_collapse_description;
  /**
   * Like every field here, these hold whatever id the build assigned. That int can change between
   * builds when resources change, so code should reference the field and never store or persist
   * the number.
   */
  public static final int androidx_startup = R.string.androidx_startup;
  public static final int app_name = R.string.app_name;
  public static final int appbar_scrolling_view_behavior =
    R.string.appbar_scrolling_view_behavior;
  /**
   * bottom_sheet_behavior comes before the bottomsheet_ entries because '_' sorts before 's'.
   */
  public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
  public static final int bottomsheet_action_collapse = R.string.bottomsheet_action_collapse;
  public static final int bottomsheet_action_expand = R.string.bottomsheet_action_expand;
  public static final int bottomsheet_action_expand_halfway =
    R.string.bottomsheet_action_expand_halfway;
  public static final int bottomsheet_drag_handle_clicked =
    R.string.bottomsheet_drag_handle_clicked;
  public static final int bottomsheet_drag_handle_content_description =
    R.string.bottomsheet_drag_handle_content_description;
  /**
   * Seven call_notification_ ids, from answer_action through screening_text.
   */
  public static final int call_notification_answer_action =
    R.string.call_notification_answer_action;
  public static final int call_notification_answer_video_action =
    R.string.call_notification_answer_video_action;
  public static final int call_notification_decline_action =
    R.string.call_notification_decline_action;
  public static final int call_notification_hang_up_action =
    R.string.call_notification_hang_up_action;
  public static final int call_notification_incoming_text =
    R.string.call_notification_incoming_text;
  public static final int call_notification_ongoing_text =
    R.string.call_notification_ongoing_text;
  public static final int call_notification_screening_text =
    R.string.call_notification_screening_text;
  /**
   * Three character_counter_ ids, followed by clear_text_end_icon_content_description in name
   * order.
   */
  public static final int character_counter_content_description =
    R.string.character_counter_content_description;
  public static final int character_counter_overflowed_content_description =
    R.string.character_counter_overflowed_content_description;
  public static final int character_counter_pattern = R.string.character_counter_pattern;
  public static final int clear_text_end_icon_content_description =
    R.string.clear_text_end_icon_content_description;
  /**
   * Fifteen common_google_play_services_ ids run in a row. common_open_on_phone and the two
   * common_signin_button_ ids follow, since 'g' sorts before 'o' and 'o' before 's'.
   */
  public static final int common_google_play_services_enable_button =
    R.string.common_google_play_services_enable_button;
  public static final int common_google_play_services_enable_text =
    R.string.common_google_play_services_enable_text;
  public static final int common_google_play_services_enable_title =
    R.string.common_google_play_services_enable_title;
  public static final int common_google_play_services_install_button =
    R.string.common_google_play_services_install_button;
  public static final int common_google_play_services_install_text =
    R.string.common_google_play_services_install_text;
  public static final int common_google_play_services_install_title =
    R.string.common_google_play_services_install_title;
  public static final int common_google_play_services_notification_channel_name =
    R.string.common_google_play_services_notification_channel_name;
  public static final int common_google_play_services_notification_ticker =
    R.string.common_google_play_services_notification_ticker;
  public static final int common_google_play_services_unknown_issue =
    R.string.common_google_play_services_unknown_issue;
  public static final int common_google_play_services_unsupported_text =
    R.string.common_google_play_services_unsupported_text;
  public static final int common_google_play_services_update_button =
    R.string.common_google_play_services_update_button;
  public static final int common_google_play_services_update_text =
    R.string.common_google_play_services_update_text;
  public static final int common_google_play_services_update_title =
    R.string.common_google_play_services_update_title;
  public static final int common_google_play_services_updating_text =
    R.string.common_google_play_services_updating_text;
  public static final int common_google_play_services_wear_update_text =
    R.string.common_google_play_services_wear_update_text;
  public static final int common_open_on_phone = R.string.common_open_on_phone;
  public static final int common_signin_button_text = R.string.common_signin_button_text;
  public static final int common_signin_button_text_long =
    R.string.common_signin_button_text_long;
  /**
   * Single names from dest_title to item_view_role_description sit between the common_ and m3_
   * blocks and are mapped the same way.
   */
  public static final int dest_title = R.string.dest_title;
  public static final int error_a11y_label = R.string.error_a11y_label;
  public static final int error_icon_content_description =
    R.string.error_icon_content_description;
  public static final int exposed_dropdown_menu_content_description =
    R.string.exposed_dropdown_menu_content_description;
  public static final int fab_transformation_scrim_behavior =
    R.string.fab_transformation_scrim_behavior;
  public static final int fab_transformation_sheet_behavior =
    R.string.fab_transformation_sheet_behavior;
  public static final int fcm_fallback_notification_channel_label =
    R.string.fcm_fallback_notification_channel_label;
  public static final int hide_bottom_view_on_scroll_behavior =
    R.string.hide_bottom_view_on_scroll_behavior;
  public static final int icon_content_description = R.string.icon_content_description;
  public static final int item_view_role_description = R.string.item_view_role_description;
  /**
   * Sixteen m3_ ids: one badge suffix, four m3_ref_typeface_ entries and eleven
   * m3_sys_motion_easing_ entries.
   */
  public static final int m3_exceed_max_badge_text_suffix =
    R.string.m3_exceed_max_badge_text_suffix;
  public static final int m3_ref_typeface_brand_medium = R.string.m3_ref_typeface_brand_medium;
  public static final int m3_ref_typeface_brand_regular =
    R.string.m3_ref_typeface_brand_regular;
  public static final int m3_ref_typeface_plain_medium =
    R.string.m3_ref_typeface_plain_medium;
  public static final int m3_ref_typeface_plain_regular =
    R.string.m3_ref_typeface_plain_regular;
  public static final int m3_sys_motion_easing_emphasized =
    R.string.m3_sys_motion_easing_emphasized;
  public static final int m3_sys_motion_easing_emphasized_accelerate =
    R.string.m3_sys_motion_easing_emphasized_accelerate;
  public static final int m3_sys_motion_easing_emphasized_decelerate =
    R.string.m3_sys_motion_easing_emphasized_decelerate;
  public static final int m3_sys_motion_easing_emphasized_path_data =
    R.string.m3_sys_motion_easing_emphasized_path_data;
  public static final int m3_sys_motion_easing_legacy = R.string.m3_sys_motion_easing_legacy;
  public static final int m3_sys_motion_easing_legacy_accelerate =
    R.string.m3_sys_motion_easing_legacy_accelerate;
  public static final int m3_sys_motion_easing_legacy_decelerate =
    R.string.m3_sys_motion_easing_legacy_decelerate;
  public static final int m3_sys_motion_easing_linear = R.string.m3_sys_motion_easing_linear;
  public static final int m3_sys_motion_easing_standard = R.string.m3_sys_motion_easing_standard;
  public static final int m3_sys_motion_easing_standard_accelerate =
    R.string.m3_sys_motion_easing_standard_accelerate;
  public static final int m3_sys_motion_easing_standard_decelerate =
    R.string.m3_sys_motion_easing_standard_decelerate;
  /**
   * Twenty-two material_ ids in runs named clock, hour, minute, motion_easing, slider and
   * timepicker.
   */
  public static final int material_clock_display_divider =
    R.string.material_clock_display_divider;
  public static final int material_clock_toggle_content_description =
    R.string.material_clock_toggle_content_description;
  public static final int material_hour_24h_suffix = R.string.material_hour_24h_suffix;
  public static final int material_hour_selection = R.string.material_hour_selection;
  public static final int material_hour_suffix = R.string.material_hour_suffix;
  public static final int material_minute_selection = R.string.material_minute_selection;
  public static final int material_minute_suffix = R.string.material_minute_suffix;
  public static final int material_motion_easing_accelerated =
    R.string.material_motion_easing_accelerated;
  public static final int material_motion_easing_decelerated =
    R.string.material_motion_easing_decelerated;
  public static final int material_motion_easing_emphasized =
    R.string.material_motion_easing_emphasized;
  public static final int material_motion_easing_linear = R.string.material_motion_easing_linear;
  public static final int material_motion_easing_standard =
    R.string.material_motion_easing_standard;
  public static final int material_slider_range_end = R.string.material_slider_range_end;
  public static final int material_slider_range_start = R.string.material_slider_range_start;
  public static final int material_slider_value = R.string.material_slider_value;
  public static final int material_timepicker_am = R.string.material_timepicker_am;
  public static final int material_timepicker_clock_mode_description =
    R.string.material_timepicker_clock_mode_description;
  public static final int material_timepicker_hour = R.string.material_timepicker_hour;
  public static final int material_timepicker_minute = R.string.material_timepicker_minute;
  public static final int material_timepicker_pm = R.string.material_timepicker_pm;
  public static final int material_timepicker_select_time =
    R.string.material_timepicker_select_time;
  public static final int material_timepicker_text_input_mode_description =
    R.string.material_timepicker_text_input_mode_description;
  /**
   * Sixteen mn_ip_ ids, then mn_license_label, which sorts after them because 'i' comes before
   * 'l'.
   */
  public static final int mn_ip_album_all = R.string.mn_ip_album_all;
  public static final int mn_ip_cancel = R.string.mn_ip_cancel;
  public static final int mn_ip_done = R.string.mn_ip_done;
  public static final int mn_ip_empty = R.string.mn_ip_empty;
  public static final int mn_ip_grant_full_access_photo_video_fmt =
    R.string.mn_ip_grant_full_access_photo_video_fmt;
  public static final int mn_ip_image = R.string.mn_ip_image;
  public static final int mn_ip_image_video = R.string.mn_ip_image_video;
  public static final int mn_ip_manage = R.string.mn_ip_manage;
  public static final int mn_ip_max_count = R.string.mn_ip_max_count;
  public static final int mn_ip_min_count = R.string.mn_ip_min_count;
  public static final int mn_ip_must_give_access_permission =
    R.string.mn_ip_must_give_access_permission;
  public static final int mn_ip_must_give_required_permission =
    R.string.mn_ip_must_give_required_permission;
  public static final int mn_ip_partial_access_notice_fmt =
    R.string.mn_ip_partial_access_notice_fmt;
  public static final int mn_ip_select_more_photo_video_fmt =
    R.string.mn_ip_select_more_photo_video_fmt;
  public static final int mn_ip_title = R.string.mn_ip_title;
  public static final int mn_ip_video = R.string.mn_ip_video;
  public static final int mn_license_label = R.string.mn_license_label;
  /**
   * The mtrl_ block runs to mtrl_timepicker_confirm. Inside it the badge, checkbox, chip,
   * exceed_max_badge, picker, switch and timepicker names each stay together because of the sort.
   */
  public static final int mtrl_badge_numberless_content_description =
    R.string.mtrl_badge_numberless_content_description;
  /**
   * Four mtrl_checkbox_button_icon_path_ ids, then four mtrl_checkbox_button_path_ ids, then three
   * mtrl_checkbox_state_description_ ids.
   */
  public static final int mtrl_checkbox_button_icon_path_checked =
    R.string.mtrl_checkbox_button_icon_path_checked;
  public static final int mtrl_checkbox_button_icon_path_group_name =
    R.string.mtrl_checkbox_button_icon_path_group_name;
  public static final int mtrl_checkbox_button_icon_path_indeterminate =
    R.string.mtrl_checkbox_button_icon_path_indeterminate;
  public static final int mtrl_checkbox_button_icon_path_name =
    R.string.mtrl_checkbox_button_icon_path_name;
  public static final int mtrl_checkbox_button_path_checked =
    R.string.mtrl_checkbox_button_path_checked;
  public static final int mtrl_checkbox_button_path_group_name =
    R.string.mtrl_checkbox_button_path_group_name;
  public static final int mtrl_checkbox_button_path_name =
    R.string.mtrl_checkbox_button_path_name;
  public static final int mtrl_checkbox_button_path_unchecked =
    R.string.mtrl_checkbox_button_path_unchecked;
  public static final int mtrl_checkbox_state_description_checked =
    R.string.mtrl_checkbox_state_description_checked;
  public static final int mtrl_checkbox_state_description_indeterminate =
    R.string.mtrl_checkbox_state_description_indeterminate;
  public static final int mtrl_checkbox_state_description_unchecked =
    R.string.mtrl_checkbox_state_description_unchecked;
  public static final int mtrl_chip_close_icon_content_description =
    R.string.mtrl_chip_close_icon_content_description;
  public static final int mtrl_exceed_max_badge_number_content_description =
    R.string.mtrl_exceed_max_badge_number_content_description;
  public static final int mtrl_exceed_max_badge_number_suffix =
    R.string.mtrl_exceed_max_badge_number_suffix;
  /**
   * Thirty-seven mtrl_picker_ ids, from a11y_next_month to toggle_to_year_selection.
   */
  public static final int mtrl_picker_a11y_next_month = R.string.mtrl_picker_a11y_next_month;
  public static final int mtrl_picker_a11y_prev_month = R.string.mtrl_picker_a11y_prev_month;
  public static final int mtrl_picker_announce_current_range_selection =
    R.string.mtrl_picker_announce_current_range_selection;
  public static final int mtrl_picker_announce_current_selection =
    R.string.mtrl_picker_announce_current_selection;
  public static final int mtrl_picker_announce_current_selection_none =
    R.string.mtrl_picker_announce_current_selection_none;
  public static final int mtrl_picker_cancel = R.string.mtrl_picker_cancel;
  public static final int mtrl_picker_confirm = R.string.mtrl_picker_confirm;
  public static final int mtrl_picker_date_header_selected =
    R.string.mtrl_picker_date_header_selected;
  public static final int mtrl_picker_date_header_title = R.string.mtrl_picker_date_header_title;
  public static final int mtrl_picker_date_header_unselected =
    R.string.mtrl_picker_date_header_unselected;
  public static final int mtrl_picker_day_of_week_column_header =
    R.string.mtrl_picker_day_of_week_column_header;
  public static final int mtrl_picker_end_date_description =
    R.string.mtrl_picker_end_date_description;
  public static final int mtrl_picker_invalid_format = R.string.mtrl_picker_invalid_format;
  public static final int mtrl_picker_invalid_format_example =
    R.string.mtrl_picker_invalid_format_example;
  public static final int mtrl_picker_invalid_format_use =
    R.string.mtrl_picker_invalid_format_use;
  public static final int mtrl_picker_invalid_range = R.string.mtrl_picker_invalid_range;
  public static final int mtrl_picker_navigate_to_current_year_description =
    R.string.mtrl_picker_navigate_to_current_year_description;
  public static final int mtrl_picker_navigate_to_year_description =
    R.string.mtrl_picker_navigate_to_year_description;
  public static final int mtrl_picker_out_of_range = R.string.mtrl_picker_out_of_range;
  public static final int mtrl_picker_range_header_only_end_selected =
    R.string.mtrl_picker_range_header_only_end_selected;
  public static final int mtrl_picker_range_header_only_start_selected =
    R.string.mtrl_picker_range_header_only_start_selected;
  public static final int mtrl_picker_range_header_selected =
    R.string.mtrl_picker_range_header_selected;
  public static final int mtrl_picker_range_header_title = R.string.mtrl_picker_range_header_title;
  public static final int mtrl_picker_range_header_unselected =
    R.string.mtrl_picker_range_header_unselected;
  public static final int mtrl_picker_save = R.string.mtrl_picker_save;
  public static final int mtrl_picker_start_date_description =
    R.string.mtrl_picker_start_date_description;
  public static final int mtrl_picker_text_input_date_hint =
    R.string.mtrl_picker_text_input_date_hint;
  public static final int mtrl_picker_text_input_date_range_end_hint =
    R.string.mtrl_picker_text_input_date_range_end_hint;
  public static final int mtrl_picker_text_input_date_range_start_hint =
    R.string.mtrl_picker_text_input_date_range_start_hint;
  public static final int mtrl_picker_text_input_day_abbr =
    R.string.mtrl_picker_text_input_day_abbr;
  public static final int mtrl_picker_text_input_month_abbr =
    R.string.mtrl_picker_text_input_month_abbr;
  public static final int mtrl_picker_text_input_year_abbr =
    R.string.mtrl_picker_text_input_year_abbr;
  public static final int mtrl_picker_today_description = R.string.mtrl_picker_today_description;
  public static final int mtrl_picker_toggle_to_calendar_input_mode =
    R.string.mtrl_picker_toggle_to_calendar_input_mode;
  public static final int mtrl_picker_toggle_to_day_selection =
    R.string.mtrl_picker_toggle_to_day_selection;
  public static final int mtrl_picker_toggle_to_text_input_mode =
    R.string.mtrl_picker_toggle_to_text_input_mode;
  public static final int mtrl_picker_toggle_to_year_selection =
    R.string.mtrl_picker_toggle_to_year_selection;
  /**
   * Eight mtrl_switch_ ids: six thumb entries, then two track entries.
   */
  public static final int mtrl_switch_thumb_group_name = R.string.mtrl_switch_thumb_group_name;
  public static final int mtrl_switch_thumb_path_checked = R.string.mtrl_switch_thumb_path_checked;
  public static final int mtrl_switch_thumb_path_morphing =
    R.string.mtrl_switch_thumb_path_morphing;
  public static final int mtrl_switch_thumb_path_name = R.string.mtrl_switch_thumb_path_name;
  public static final int mtrl_switch_thumb_path_pressed =
    R.string.mtrl_switch_thumb_path_pressed;
  public static final int mtrl_switch_thumb_path_unchecked =
    R.string.mtrl_switch_thumb_path_unchecked;
  public static final int mtrl_switch_track_decoration_path =
    R.string.mtrl_switch_track_decoration_path;
  public static final int mtrl_switch_track_path = R.string.mtrl_switch_track_path;
  /**
   * These two mtrl_timepicker_ ids are separate fields from the material_timepicker_ ids above,
   * because the names differ.
   */
  public static final int mtrl_timepicker_cancel = R.string.mtrl_timepicker_cancel;
  public static final int mtrl_timepicker_confirm = R.string.mtrl_timepicker_confirm;
  public static final int nav_app_bar_navigate_up_description =
    R.string.nav_app_bar_navigate_up_description;
  public static final int nav_app_bar_open_drawer_description =
    R.string.nav_app_bar_open_drawer_description;
  /**
   * Fifteen orm_ ids, from orm_app_description to orm_unknown_error.
   */
  public static final int orm_app_description = R.string.orm_app_description;
  public static final int orm_brush_size = R.string.orm_brush_size;
  public static final int orm_camera = R.string.orm_camera;
  public static final int orm_continue_removing = R.string.orm_continue_removing;
  public static final int orm_desc_edit = R.string.orm_desc_edit;
  public static final int orm_image_ready = R.string.orm_image_ready;
  public static final int orm_just_a_sec = R.string.orm_just_a_sec;
  public static final int orm_msg_give_write_permission_to_save =
    R.string.orm_msg_give_write_permission_to_save;
  public static final int orm_msg_image_saved_to_gallery =
    R.string.orm_msg_image_saved_to_gallery;
  public static final int orm_object_remover = R.string.orm_object_remover;
  public static final int orm_open_gallery = R.string.orm_open_gallery;
  public static final int orm_processing_too_long = R.string.orm_processing_too_long;
  public static final int orm_remove = R.string.orm_remove;
  public static final int orm_removing_process = R.string.orm_removing_process;
  public static final int orm_unknown_error = R.string.orm_unknown_error;
  /**
   * password_toggle_content_description comes before the four path_password_ ids because 's' sorts
   * before 't'.
   */
  public static final int password_toggle_content_description =
    R.string.password_toggle_content_description;
  public static final int path_password_eye = R.string.path_password_eye;
  public static final int path_password_eye_mask_strike_through =
    R.string.path_password_eye_mask_strike_through;
  public static final int path_password_eye_mask_visible =
    R.string.path_password_eye_mask_visible;
  public static final int path_password_strike_through =
    R.string.path_password_strike_through;
  /**
   * Seventeen qw_cmn_ ids, from qw_cmn_ad_attribution to qw_cmn_share_using.
   */
  public static final int qw_cmn_ad_attribution = R.string.qw_cmn_ad_attribution;
  public static final int qw_cmn_base_number = R.string.qw_cmn_base_number;
  public static final int qw_cmn_default_draw_overlay_permission_denied_msg =
    R.string.qw_cmn_default_draw_overlay_permission_denied_msg;
  public static final int qw_cmn_default_permission_denied_msg =
    R.string.qw_cmn_default_permission_denied_msg;
  public static final int qw_cmn_error_fetch_data = R.string.qw_cmn_error_fetch_data;
  public static final int qw_cmn_error_show_consent = R.string.qw_cmn_error_show_consent;
  public static final int qw_cmn_human_resources = R.string.qw_cmn_human_resources;
  public static final int qw_cmn_more_apps = R.string.qw_cmn_more_apps;
  public static final int qw_cmn_msg_write_permission = R.string.qw_cmn_msg_write_permission;
  public static final int qw_cmn_notif_permission_required =
    R.string.qw_cmn_notif_permission_required;
  public static final int qw_cmn_old_help_extension = R.string.qw_cmn_old_help_extension;
  public static final int qw_cmn_old_plural_i = R.string.qw_cmn_old_plural_i;
  public static final int qw_cmn_our_apps = R.string.qw_cmn_our_apps;
  public static final int qw_cmn_publisher_name = R.string.qw_cmn_publisher_name;
  public static final int qw_cmn_share_app_msg = R.string.qw_cmn_share_app_msg;
  public static final int qw_cmn_share_choose_one = R.string.qw_cmn_share_choose_one;
  public static final int qw_cmn_share_using = R.string.qw_cmn_share_using;
  /**
   * search_menu_title sorts before the searchbar_ and searchview_ entries because '_' comes before
   * letters.
   */
  public static final int search_menu_title = R.string.search_menu_title;
  public static final int searchbar_scrolling_view_behavior =
    R.string.searchbar_scrolling_view_behavior;
  public static final int searchview_clear_text_content_description =
    R.string.searchview_clear_text_content_description;
  public static final int searchview_navigation_content_description =
    R.string.searchview_navigation_content_description;
  public static final int side_sheet_accessibility_pane_title =
    R.string.side_sheet_accessibility_pane_title;
  public static final int side_sheet_behavior = R.string.side_sheet_behavior;
  public static final int status_bar_notification_info_overflow =
    R.string.status_bar_notification_info_overflow;
  /**
   * Three tedpermission_ ids: close, confirm and setting.
   */
  public static final int tedpermission_close = R.string.tedpermission_close;
  public static final int tedpermission_confirm = R.string.tedpermission_confirm;
  public static final int tedpermission_setting = R.string.tedpermission_setting;
  /**
   * version is a resource id like the others; its int value is not the app's version.
   */
  public static final int version = R.string.version;
}

/*
 * Holds named int constants, one per drawable name, for other code to refer to by name. All but
 * one are compile-time constants, which javac copies into each class that reads them, so a changed
 * value reaches callers only after they are recompiled. ic_checkbox_check_small is the exception
 * and is read from the field at run time. The values rise strictly in declaration order with no
 * repeats, so the alphabetical list and the numeric order stay in step.
 */
package com.nortavo.neighborfavor.runner.features.language.picker.ui.impl;

/**
 * Every member is static, so the class serves only as a namespace, and none of its fields refers
 * to another.
 */
public final class DrawableResources {
  /**
   * From here to abc_vector_test each value is exactly one more than the one before, running from
   * 2131230764 to 2131230842, which is 79 names. A new name must get a value not already used,
   * because callers comparing ints could not tell two names that share a value apart.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230764;

  public static final int abc_action_bar_item_background_material = 2131230765;

  public static final int abc_btn_borderless_material = 2131230766;

  public static final int abc_btn_check_material = 2131230767;

  public static final int abc_btn_check_material_anim = 2131230768;

  /**
   * The suffixes _000 and _015 differ by 15, but the values 2131230769 and 2131230770 differ by
   * only one. A suffix is part of the name and has no bearing on the number.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230769;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230770;

  public static final int abc_btn_colored_material = 2131230771;

  public static final int abc_btn_default_mtrl_shape = 2131230772;

  public static final int abc_btn_radio_material = 2131230773;

  public static final int abc_btn_radio_material_anim = 2131230774;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230775;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230776;

  /**
   * The same holds here: _00001 and _00012 map to the adjacent values 2131230777 and 2131230778.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230777;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230778;

  public static final int abc_cab_background_internal_bg = 2131230779;

  public static final int abc_cab_background_top_material = 2131230780;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230781;

  public static final int abc_control_background_material = 2131230782;

  public static final int abc_dialog_material_background = 2131230783;

  public static final int abc_edit_text_material = 2131230784;

  public static final int abc_ic_ab_back_material = 2131230785;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230786;

  public static final int abc_ic_clear_material = 2131230787;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230788;

  public static final int abc_ic_go_search_api_material = 2131230789;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230790;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230791;

  public static final int abc_ic_menu_overflow_material = 2131230792;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230793;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230794;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230795;

  public static final int abc_ic_search_api_material = 2131230796;

  public static final int abc_ic_voice_search_api_material = 2131230797;

  public static final int abc_item_background_holo_dark = 2131230798;

  public static final int abc_item_background_holo_light = 2131230799;

  public static final int abc_list_divider_material = 2131230800;

  public static final int abc_list_divider_mtrl_alpha = 2131230801;

  public static final int abc_list_focused_holo = 2131230802;

  public static final int abc_list_longpressed_holo = 2131230803;

  public static final int abc_list_pressed_holo_dark = 2131230804;

  public static final int abc_list_pressed_holo_light = 2131230805;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230806;

  public static final int abc_list_selector_background_transition_holo_light = 2131230807;

  public static final int abc_list_selector_disabled_holo_dark = 2131230808;

  public static final int abc_list_selector_disabled_holo_light = 2131230809;

  public static final int abc_list_selector_holo_dark = 2131230810;

  public static final int abc_list_selector_holo_light = 2131230811;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230812;

  public static final int abc_popup_background_mtrl_mult = 2131230813;

  public static final int abc_ratingbar_indicator_material = 2131230814;

  public static final int abc_ratingbar_material = 2131230815;

  public static final int abc_ratingbar_small_material = 2131230816;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230817;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230818;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230819;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230820;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230821;

  public static final int abc_seekbar_thumb_material = 2131230822;

  public static final int abc_seekbar_tick_mark_material = 2131230823;

  public static final int abc_seekbar_track_material = 2131230824;

  public static final int abc_spinner_mtrl_am_alpha = 2131230825;

  public static final int abc_spinner_textfield_background_material = 2131230826;

  public static final int abc_star_black_48dp = 2131230827;

  public static final int abc_star_half_black_48dp = 2131230828;

  public static final int abc_switch_thumb_material = 2131230829;

  public static final int abc_switch_track_mtrl_alpha = 2131230830;

  public static final int abc_tab_indicator_material = 2131230831;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230832;

  public static final int abc_text_cursor_material = 2131230833;

  public static final int abc_text_select_handle_left_mtrl = 2131230834;

  public static final int abc_text_select_handle_middle_mtrl = 2131230835;

  public static final int abc_text_select_handle_right_mtrl = 2131230836;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230837;

  public static final int abc_textfield_default_mtrl_alpha = 2131230838;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230839;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230840;

  public static final int abc_textfield_search_material = 2131230841;

  public static final int abc_vector_test = 2131230842;

  /**
   * This is the first gap in the sequence: abc_vector_test is 2131230842 and avd_hide_password is
   * 2131230852, a jump of 10. Values are ordered but not contiguous, so one constant cannot be
   * computed from another by adding an offset.
   */
  public static final int avd_hide_password = 2131230852;

  public static final int avd_show_password = 2131230853;

  public static final int background_primary_highlight = 2131230868;

  /**
   * These eight names take the contiguous values 2131230885 to 2131230892. Each state name
   * alternates with a transition name, so swapping two lines would also swap their meanings for
   * any caller.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230885;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230886;

  public static final int btn_checkbox_unchecked_mtrl = 2131230887;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230888;

  public static final int btn_radio_off_mtrl = 2131230889;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230890;

  public static final int btn_radio_on_mtrl = 2131230891;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230892;

  /**
   * The design_ names occupy the five contiguous values 2131230973 to 2131230977.
   */
  public static final int design_fab_background = 2131230973;

  public static final int design_ic_visibility = 2131230974;

  public static final int design_ic_visibility_off = 2131230975;

  public static final int design_password_eye = 2131230976;

  public static final int design_snackbar_background = 2131230977;

  public static final int exclamationmark_diamond = 2131230983;

  public static final int favor_slash = 2131230986;

  /**
   * In the ic_ names the step between neighbours varies widely. It is 1 from ic_appbar_back
   * (2131231008) to ic_appbar_hamburger (2131231009), and 31 from ic_question_mark_circle
   * (2131231231) to ic_runner_shield_badge_small (2131231262).
   */
  public static final int ic_appbar_back = 2131231008;

  public static final int ic_appbar_hamburger = 2131231009;

  public static final int ic_appbar_hamburger_notification = 2131231010;

  public static final int ic_arrow_back_black_24 = 2131231012;

  public static final int ic_arrow_down_to_bracket = 2131231014;

  public static final int ic_arrow_left_blue = 2131231015;

  public static final int ic_arrow_right_up_small_blue = 2131231017;

  public static final int ic_arrow_up_turn_right_diamond = 2131231019;

  public static final int ic_bag_cup = 2131231025;

  public static final int ic_bag_small = 2131231027;

  public static final int ic_bag_two_large = 2131231028;

  public static final int ic_bowtie_small = 2131231034;

  public static final int ic_building_large = 2131231035;

  public static final int ic_call_answer = 2131231039;

  public static final int ic_call_answer_low = 2131231040;

  public static final int ic_call_answer_video = 2131231041;

  public static final int ic_call_answer_video_low = 2131231042;

  public static final int ic_call_decline = 2131231043;

  public static final int ic_call_decline_low = 2131231044;

  public static final int ic_camera_blue = 2131231045;

  public static final int ic_camera_gray = 2131231048;

  public static final int ic_caret_down_small = 2131231052;

  public static final int ic_caret_right_blue = 2131231053;

  public static final int ic_cart_large = 2131231054;

  public static final int ic_cart_small = 2131231055;

  public static final int ic_chat_blue = 2131231056;

  public static final int ic_chat_blue_badge = 2131231057;

  public static final int ic_chat_disabled = 2131231058;

  public static final int ic_check_core = 2131231065;

  /**
   * This field has no initializer here, so it cannot appear as a switch case label or an
   * annotation value, unlike its neighbours. Its value, 2131231068, still fits the ordering
   * between ic_check_core (2131231065) and ic_checkmark_small (2131231069).
   */
  public static final int ic_checkbox_check_small;

  public static final int ic_checkmark_small = 2131231069;

  public static final int ic_clear_black_24 = 2131231077;

  public static final int ic_clock_black_24dp = 2131231079;

  public static final int ic_creditcard_small = 2131231093;

  public static final int ic_door_small = 2131231103;

  public static final int ic_exclamation_circle_blue = 2131231116;

  public static final int ic_globe = 2131231122;

  public static final int ic_house_large = 2131231129;

  public static final int ic_info = 2131231139;

  public static final int ic_keyboard_black_24dp = 2131231146;

  public static final int ic_loader_circle = 2131231150;

  public static final int ic_location_arrow_small = 2131231151;

  /**
   * These four names, through ic_map, are contiguous from 2131231155 to 2131231158.
   */
  public static final int ic_m3_chip_check = 2131231155;

  public static final int ic_m3_chip_checked_circle = 2131231156;

  public static final int ic_m3_chip_close = 2131231157;

  public static final int ic_map = 2131231158;

  public static final int ic_map_mapmarker_small = 2131231160;

  public static final int ic_map_marker_large = 2131231162;

  public static final int ic_mapmarker_small = 2131231165;

  public static final int ic_merchant_small = 2131231167;

  public static final int ic_minus_large = 2131231170;

  /**
   * The four ic_mtrl_ names run from 2131231175 to 2131231178. The next name,
   * ic_notification_badge, jumps 23 to 2131231201.
   */
  public static final int ic_mtrl_checked_circle = 2131231175;

  public static final int ic_mtrl_chip_checked_black = 2131231176;

  public static final int ic_mtrl_chip_checked_circle = 2131231177;

  public static final int ic_mtrl_chip_close_circle = 2131231178;

  public static final int ic_notification_badge = 2131231201;

  public static final int ic_phone_blue = 2131231213;

  public static final int ic_phone_disabled = 2131231215;

  public static final int ic_phone_gray = 2131231216;

  public static final int ic_plus_large = 2131231221;

  public static final int ic_question_mark_circle = 2131231231;

  public static final int ic_runner_shield_badge_small = 2131231262;

  public static final int ic_runner_shield_small = 2131231264;

  public static final int ic_search_black_24 = 2131231269;

  public static final int ic_square_on_square = 2131231285;

  public static final int ic_suitcase_large = 2131231292;

  public static final int ic_text = 2131231293;

  public static final int ic_trash_core_red_primary = 2131231299;

  public static final int ic_up_arrow_blue_circle = 2131231302;

  public static final int ic_x_close = 2131231311;

  public static final int ic_x_mark_small_red_primary = 2131231314;

  public static final int indeterminate_static = 2131231381;

  /**
   * The eleven m3_ names are contiguous from 2131231393 to 2131231403.
   */
  public static final int m3_avd_hide_password = 2131231393;

  public static final int m3_avd_show_password = 2131231394;

  public static final int m3_bottom_sheet_drag_handle = 2131231395;

  public static final int m3_password_eye = 2131231396;

  public static final int m3_popupmenu_background_overlay = 2131231397;

  public static final int m3_radiobutton_ripple = 2131231398;

  public static final int m3_selection_control_ripple = 2131231399;

  public static final int m3_tabs_background = 2131231400;

  public static final int m3_tabs_line_indicator = 2131231401;

  public static final int m3_tabs_rounded_line_indicator = 2131231402;

  public static final int m3_tabs_transparent_background = 2131231403;

  /**
   * The ten material_ names run without gaps from 2131231431 to 2131231440.
   */
  public static final int material_cursor_drawable = 2131231431;

  public static final int material_ic_calendar_black_24dp = 2131231432;

  public static final int material_ic_clear_black_24dp = 2131231433;

  public static final int material_ic_edit_black_24dp = 2131231434;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231435;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231436;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231437;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231438;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231439;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231440;

  /**
   * From this name to navigation_empty_icon, every value is one more than the last: 2131231443 to
   * 2131231480, which is 38 names in a row.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231443;

  public static final int mtrl_checkbox_button = 2131231444;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131231445;

  public static final int mtrl_checkbox_button_icon = 2131231446;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231447;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231448;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231449;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231450;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231451;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231452;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131231453;

  public static final int mtrl_dialog_background = 2131231454;

  public static final int mtrl_dropdown_arrow = 2131231455;

  public static final int mtrl_ic_arrow_drop_down = 2131231456;

  public static final int mtrl_ic_arrow_drop_up = 2131231457;

  public static final int mtrl_ic_cancel = 2131231458;

  public static final int mtrl_ic_check_mark = 2131231459;

  public static final int mtrl_ic_checkbox_checked = 2131231460;

  public static final int mtrl_ic_checkbox_unchecked = 2131231461;

  public static final int mtrl_ic_error = 2131231462;

  public static final int mtrl_ic_indeterminate = 2131231463;

  public static final int mtrl_navigation_bar_item_background = 2131231464;

  public static final int mtrl_popupmenu_background = 2131231465;

  public static final int mtrl_popupmenu_background_overlay = 2131231466;

  /**
   * The thumb variants name the same states in both orders, yet each has its own value. For
   * example, mtrl_switch_thumb_checked_pressed is 2131231469 while
   * mtrl_switch_thumb_pressed_checked is 2131231472, so the two cannot be used interchangeably.
   */
  public static final int mtrl_switch_thumb = 2131231467;

  public static final int mtrl_switch_thumb_checked = 2131231468;

  public static final int mtrl_switch_thumb_checked_pressed = 2131231469;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131231470;

  public static final int mtrl_switch_thumb_pressed = 2131231471;

  public static final int mtrl_switch_thumb_pressed_checked = 2131231472;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231473;

  public static final int mtrl_switch_thumb_unchecked = 2131231474;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131231475;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231476;

  public static final int mtrl_switch_track = 2131231477;

  public static final int mtrl_switch_track_decoration = 2131231478;

  public static final int mtrl_tabs_default_indicator = 2131231479;

  public static final int navigation_empty_icon = 2131231480;

  /**
   * The notification_ and notify_ names fill the thirteen contiguous values 2131231483 to
   * 2131231495.
   */
  public static final int notification_action_background = 2131231483;

  public static final int notification_bg = 2131231484;

  public static final int notification_bg_low = 2131231485;

  public static final int notification_bg_low_normal = 2131231486;

  public static final int notification_bg_low_pressed = 2131231487;

  public static final int notification_bg_normal = 2131231488;

  public static final int notification_bg_normal_pressed = 2131231489;

  public static final int notification_icon_background = 2131231490;

  public static final int notification_oversize_large_icon_bg = 2131231491;

  public static final int notification_template_icon_bg = 2131231492;

  public static final int notification_template_icon_low_bg = 2131231493;

  public static final int notification_tile_bg = 2131231494;

  public static final int notify_panel_notification_icon_bg = 2131231495;

  /**
   * The tail has the widest gaps. It jumps 94 from 2131231495 to 2131231589 here, then 328 to
   * test_level_drawable at 2131231917.
   */
  public static final int red_dot_white_border = 2131231589;

  public static final int test_level_drawable = 2131231917;

  public static final int tooltip_frame_dark = 2131231920;

  public static final int tooltip_frame_light = 2131231921;

  // Assigned at class init, so this one is not a compile-time constant.
  static {
    // A static final field with no initializer must be assigned exactly once in a static
    // initializer for the class to compile. This assignment runs once, when the class is first
    // initialized.
    ic_checkbox_check_small = 2131231068;
  }
}

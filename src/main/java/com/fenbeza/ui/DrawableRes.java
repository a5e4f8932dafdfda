/*
 * Republishes drawable resource IDs from com.fenbeza.platform.R as constants of this package, each
 * field copying the ID of the drawable with the same name. The class has no methods; every member
 * is such a copy.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;

/**
 * Each line compiles only while a drawable of that name exists in the platform R class, so
 * renaming or removing a drawable breaks the matching line here.
 */
public final class DrawableRes {
  /**
   * Resource IDs are assigned by the resource build and can change from one build to the next, so
   * these values suit lookups at runtime but not storage across builds.
   */
  public static final int card_back = R.drawable.card_back;
  public static final int loading_circle = R.drawable.loading_circle;
  public static final int loading_logo = R.drawable.loading_logo;

  /**
   * Five card parts (back, background, font, shadow and suit) each come in small, normal and
   * xlarge sizes, fifteen constants in all, so code picking a size chooses among these three
   * suffixes.
   */
  public static final int im_card_back_normal = R.drawable.im_card_back_normal;
  public static final int im_card_back_small = R.drawable.im_card_back_small;
  public static final int im_card_back_xlarge = R.drawable.im_card_back_xlarge;
  public static final int im_card_bg_normal = R.drawable.im_card_bg_normal;
  public static final int im_card_bg_small = R.drawable.im_card_bg_small;
  public static final int im_card_bg_xlarge = R.drawable.im_card_bg_xlarge;
  public static final int im_card_font_normal = R.drawable.im_card_font_normal;
  public static final int im_card_font_small = R.drawable.im_card_font_small;
  public static final int im_card_font_xlarge = R.drawable.im_card_font_xlarge;
  public static final int im_card_shadow_normal = R.drawable.im_card_shadow_normal;
  public static final int im_card_shadow_small = R.drawable.im_card_shadow_small;
  public static final int im_card_shadow_xlarge = R.drawable.im_card_shadow_xlarge;
  public static final int im_card_suit_normal = R.drawable.im_card_suit_normal;
  public static final int im_card_suit_small = R.drawable.im_card_suit_small;
  public static final int im_card_suit_xlarge = R.drawable.im_card_suit_xlarge;
  /**
   * The loading circle and logo come in small, xlarge and xxlarge, while the text logo comes in
   * small, normal and large, so the size sets differ between images.
   */
  public static final int im_loading_circle_small = R.drawable.im_loading_circle_small;
  public static final int im_loading_circle_xlarge = R.drawable.im_loading_circle_xlarge;
  public static final int im_loading_circle_xxlarge = R.drawable.im_loading_circle_xxlarge;
  public static final int im_loading_logo_small = R.drawable.im_loading_logo_small;
  public static final int im_loading_logo_xlarge = R.drawable.im_loading_logo_xlarge;
  public static final int im_loading_logo_xxlarge = R.drawable.im_loading_logo_xxlarge;
  public static final int im_loading_text_logo_large = R.drawable.im_loading_text_logo_large;
  public static final int im_loading_text_logo_normal = R.drawable.im_loading_text_logo_normal;
  public static final int im_loading_text_logo_small = R.drawable.im_loading_text_logo_small;

  /**
   * These two progress images have a single size each, with no size suffix.
   */
  public static final int im_progress_circle = R.drawable.im_progress_circle;
  public static final int im_progress_logo = R.drawable.im_progress_logo;


  public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
  public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
  public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
  public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;
  /**
   * Names that differ only in a trailing number, such as the _000 and _015 pairs, are separate
   * drawables with their own IDs.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;
  public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;
  public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
  public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
  public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
  public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
  public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
  public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
  public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
  public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
  public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
  public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
  public static final int abc_control_background_material = R.drawable.abc_control_background_material;
  public static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;
  public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;
  public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;
  public static final int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
  public static final int abc_ic_clear_material = R.drawable.abc_ic_clear_material;
  public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
  public static final int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
  public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
  public static final int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
  public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
  public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
  public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;
  public static final int abc_ic_star_black_16dp = R.drawable.abc_ic_star_black_16dp;
  public static final int abc_ic_star_black_36dp = R.drawable.abc_ic_star_black_36dp;
  public static final int abc_ic_star_black_48dp = R.drawable.abc_ic_star_black_48dp;
  public static final int abc_ic_star_half_black_16dp = R.drawable.abc_ic_star_half_black_16dp;
  public static final int abc_ic_star_half_black_36dp = R.drawable.abc_ic_star_half_black_36dp;
  public static final int abc_ic_star_half_black_48dp = R.drawable.abc_ic_star_half_black_48dp;
  public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;
  public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
  public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
  public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
  public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
  public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
  public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
  public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;
  public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
  public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
  public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
  public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
  public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
  public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
  public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
  public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
  public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
  public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;
  public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
  public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
  public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
  public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;
  public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
  public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;
  public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
  public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
  public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
  public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
  public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
  public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
  public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
  public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
  public static final int abc_text_select_handle_left_mtrl_dark = R.drawable.abc_text_select_handle_left_mtrl_dark;
  public static final int abc_text_select_handle_left_mtrl_light = R.drawable.abc_text_select_handle_left_mtrl_light;
  public static final int abc_text_select_handle_middle_mtrl_dark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
  public static final int abc_text_select_handle_middle_mtrl_light = R.drawable.abc_text_select_handle_middle_mtrl_light;
  public static final int abc_text_select_handle_right_mtrl_dark = R.drawable.abc_text_select_handle_right_mtrl_dark;
  public static final int abc_text_select_handle_right_mtrl_light = R.drawable.abc_text_select_handle_right_mtrl_light;
  public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
  public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
  public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
  public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
  public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
  public static final int abc_vector_test = R.drawable.abc_vector_test;
  public static final int avd_hide_password = R.drawable.avd_hide_password;
  public static final int avd_show_password = R.drawable.avd_show_password;
  public static final int design_bottom_navigation_item_background = R.drawable.design_bottom_navigation_item_background;
  public static final int design_fab_background = R.drawable.design_fab_background;
  public static final int design_ic_visibility = R.drawable.design_ic_visibility;
  public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;
  public static final int design_password_eye = R.drawable.design_password_eye;
  public static final int design_snackbar_background = R.drawable.design_snackbar_background;
  public static final int notification_action_background = R.drawable.notification_action_background;
  public static final int notification_bg = R.drawable.notification_bg;
  public static final int notification_bg_low = R.drawable.notification_bg_low;
  public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
  public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
  public static final int notification_bg_normal = R.drawable.notification_bg_normal;
  public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
  public static final int notification_icon_background = R.drawable.notification_icon_background;
  public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
  public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
  public static final int notification_tile_bg = R.drawable.notification_tile_bg;
  public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
  public static final int navigation_empty_icon = R.drawable.navigation_empty_icon;

  /**
   * Table player ranks exist only in normal and small sizes, unlike the three-size card parts
   * above.
   */
  public static final int im_table_player_ranks_normal =
      R.drawable.im_table_player_ranks_normal;
  public static final int im_table_player_ranks_small =
      R.drawable.im_table_player_ranks_small;
}

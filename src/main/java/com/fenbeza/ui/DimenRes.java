/*
 * Defines 171 named int constants, unique and strictly ascending from 2131165184 to 2131166338, a
 * range that does not overlap the values in ColorRes. Each field is a compile-time constant, so
 * its value is copied into every compiled reader, and changing a number means rebuilding those
 * readers. The values come in runs that rise by one, split by gaps of varying width. The widest
 * gap, 527 values, comes just before textinput_footer_mode.
 */
package com.fenbeza.ui;

/**
 * With no declared constructor, Java adds a public no-argument one, but an instance carries no
 * state because every field is static.
 */
public final class DimenRes {
    /**
     * The opening 74 constants, through abc_text_size_title_material_toolbar at 2131165257, rise
     * by one each. As in the rest of the list, value order matches the order in which the names
     * sort character by character.
     */
    public static final int abc_action_bar_content_inset_material = 2131165184;
    public static final int abc_action_bar_content_inset_with_nav = 2131165185;
    public static final int abc_action_bar_default_height_material = 2131165186;
    public static final int abc_action_bar_default_padding_end_material = 2131165187;
    public static final int abc_action_bar_default_padding_start_material = 2131165188;
    public static final int abc_action_bar_elevation_material = 2131165189;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165190;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165191;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165192;
    public static final int abc_action_bar_progress_bar_size = 2131165193;
    public static final int abc_action_bar_stacked_max_height = 2131165194;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165195;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;
    public static final int abc_action_button_min_height_material = 2131165198;
    public static final int abc_action_button_min_width_material = 2131165199;
    public static final int abc_action_button_min_width_overflow_material = 2131165200;
    public static final int abc_alert_dialog_button_bar_height = 2131165201;
    public static final int abc_button_inset_horizontal_material = 2131165202;
    public static final int abc_button_inset_vertical_material = 2131165203;
    public static final int abc_button_padding_horizontal_material = 2131165204;
    public static final int abc_button_padding_vertical_material = 2131165205;
    public static final int abc_cascading_menus_min_smallest_width = 2131165206;
    public static final int abc_config_prefDialogWidth = 2131165207;
    public static final int abc_control_corner_material = 2131165208;
    public static final int abc_control_inset_material = 2131165209;
    public static final int abc_control_padding_material = 2131165210;
    public static final int abc_dialog_fixed_height_major = 2131165211;
    public static final int abc_dialog_fixed_height_minor = 2131165212;
    public static final int abc_dialog_fixed_width_major = 2131165213;
    public static final int abc_dialog_fixed_width_minor = 2131165214;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165215;
    public static final int abc_dialog_list_padding_top_no_title = 2131165216;
    public static final int abc_dialog_min_width_major = 2131165217;
    public static final int abc_dialog_min_width_minor = 2131165218;
    public static final int abc_dialog_padding_material = 2131165219;
    public static final int abc_dialog_padding_top_material = 2131165220;
    public static final int abc_dialog_title_divider_material = 2131165221;
    public static final int abc_disabled_alpha_material_dark = 2131165222;
    public static final int abc_disabled_alpha_material_light = 2131165223;
    public static final int abc_dropdownitem_icon_width = 2131165224;
    public static final int abc_dropdownitem_text_padding_left = 2131165225;
    public static final int abc_dropdownitem_text_padding_right = 2131165226;
    public static final int abc_edit_text_inset_bottom_material = 2131165227;
    public static final int abc_edit_text_inset_horizontal_material = 2131165228;
    public static final int abc_edit_text_inset_top_material = 2131165229;
    public static final int abc_floating_window_z = 2131165230;
    public static final int abc_list_item_padding_horizontal_material = 2131165231;
    public static final int abc_panel_menu_list_width = 2131165232;
    public static final int abc_progress_bar_height_material = 2131165233;
    public static final int abc_search_view_preferred_height = 2131165234;
    public static final int abc_search_view_preferred_width = 2131165235;
    public static final int abc_seekbar_track_background_height_material = 2131165236;
    public static final int abc_seekbar_track_progress_height_material = 2131165237;
    public static final int abc_select_dialog_padding_start_material = 2131165238;
    public static final int abc_switch_padding = 2131165239;
    public static final int abc_text_size_body_1_material = 2131165240;
    public static final int abc_text_size_body_2_material = 2131165241;
    public static final int abc_text_size_button_material = 2131165242;
    public static final int abc_text_size_caption_material = 2131165243;
    public static final int abc_text_size_display_1_material = 2131165244;
    public static final int abc_text_size_display_2_material = 2131165245;
    public static final int abc_text_size_display_3_material = 2131165246;
    public static final int abc_text_size_display_4_material = 2131165247;
    public static final int abc_text_size_headline_material = 2131165248;
    public static final int abc_text_size_large_material = 2131165249;
    public static final int abc_text_size_medium_material = 2131165250;
    public static final int abc_text_size_menu_header_material = 2131165251;
    public static final int abc_text_size_menu_material = 2131165252;
    public static final int abc_text_size_small_material = 2131165253;
    public static final int abc_text_size_subhead_material = 2131165254;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165255;
    /**
     * abc_text_size_title_material comes before abc_text_size_title_material_toolbar, one value
     * lower, because a name sorts ahead of any longer name it is a prefix of.
     */
    public static final int abc_text_size_title_material = 2131165256;
    public static final int abc_text_size_title_material_toolbar = 2131165257;
    /**
     * Five values, 2131165258 to 2131165262, are skipped here. The avatar run then rises by one,
     * from 2131165263 through 2131165274.
     */
    public static final int avatar_height = 2131165263;
    public static final int avatar_height_dif = 2131165264;
    public static final int avatar_height_large = 2131165265;
    public static final int avatar_height_normal = 2131165266;
    public static final int avatar_height_small = 2131165267;
    public static final int avatar_height_xlarge = 2131165268;
    public static final int avatar_padding_bottom = 2131165269;
    public static final int avatar_point_distance = 2131165270;
    public static final int avatar_ring_thickness = 2131165271;
    /**
     * avatar_ring_thickness comes before avatar_ringout_thickness because an underscore sorts
     * before a lowercase letter.
     */
    public static final int avatar_ringout_thickness = 2131165272;
    public static final int avatar_underline_width = 2131165273;
    public static final int avatar_width_dif = 2131165274;
    /**
     * There is a gap of 23 here: avatar_width_dif ends at 2131165274, and the three cardview
     * constants take 2131165298 to 2131165300.
     */
    public static final int cardview_compat_inset_shadow = 2131165298;
    public static final int cardview_default_elevation = 2131165299;
    public static final int cardview_default_radius = 2131165300;
    /**
     * Forty-three values go unused before 2131165344. The 38 design_ constants from here through
     * design_tab_text_size_2line at 2131165381 are consecutive.
     */
    public static final int design_appbar_elevation = 2131165344;
    public static final int design_bottom_navigation_active_item_max_width = 2131165345;
    public static final int design_bottom_navigation_active_text_size = 2131165346;
    public static final int design_bottom_navigation_elevation = 2131165347;
    public static final int design_bottom_navigation_height = 2131165348;
    public static final int design_bottom_navigation_item_max_width = 2131165349;
    public static final int design_bottom_navigation_item_min_width = 2131165350;
    public static final int design_bottom_navigation_margin = 2131165351;
    public static final int design_bottom_navigation_shadow_height = 2131165352;
    public static final int design_bottom_navigation_text_size = 2131165353;
    public static final int design_bottom_sheet_modal_elevation = 2131165354;
    public static final int design_bottom_sheet_peek_height_min = 2131165355;
    public static final int design_fab_border_width = 2131165356;
    public static final int design_fab_elevation = 2131165357;
    public static final int design_fab_image_size = 2131165358;
    public static final int design_fab_size_mini = 2131165359;
    public static final int design_fab_size_normal = 2131165360;
    public static final int design_fab_translation_z_pressed = 2131165361;
    public static final int design_navigation_elevation = 2131165362;
    public static final int design_navigation_icon_padding = 2131165363;
    public static final int design_navigation_icon_size = 2131165364;
    public static final int design_navigation_max_width = 2131165365;
    public static final int design_navigation_padding_bottom = 2131165366;
    public static final int design_navigation_separator_vertical_padding = 2131165367;
    public static final int design_snackbar_action_inline_max_width = 2131165368;
    public static final int design_snackbar_background_corner_radius = 2131165369;
    public static final int design_snackbar_elevation = 2131165370;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165371;
    public static final int design_snackbar_max_width = 2131165372;
    public static final int design_snackbar_min_width = 2131165373;
    public static final int design_snackbar_padding_horizontal = 2131165374;
    public static final int design_snackbar_padding_vertical = 2131165375;
    /**
     * design_snackbar_padding_vertical_2lines, at 2131165376, follows
     * design_snackbar_padding_vertical, at 2131165375, because it extends that name.
     */
    public static final int design_snackbar_padding_vertical_2lines = 2131165376;
    public static final int design_snackbar_text_size = 2131165377;
    public static final int design_tab_max_width = 2131165378;
    public static final int design_tab_scrollable_min_width = 2131165379;
    public static final int design_tab_text_size = 2131165380;
    public static final int design_tab_text_size_2line = 2131165381;
    /**
     * Fifty-six unused values separate 2131165381 from disabled_alpha_material_dark at 2131165438.
     */
    public static final int disabled_alpha_material_dark = 2131165438;
    public static final int disabled_alpha_material_light = 2131165439;
    /**
     * Six values are skipped. The ten constants from here through
     * item_touch_helper_swipe_escape_velocity then run from 2131165446 to 2131165455.
     */
    public static final int highlight_alpha_material_colored = 2131165446;
    public static final int highlight_alpha_material_dark = 2131165447;
    public static final int highlight_alpha_material_light = 2131165448;
    public static final int hint_alpha_material_dark = 2131165449;
    public static final int hint_alpha_material_light = 2131165450;
    public static final int hint_pressed_alpha_material_dark = 2131165451;
    public static final int hint_pressed_alpha_material_light = 2131165452;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165453;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165454;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165455;
    /**
     * There is a gap of 233 here, from 2131165455 to 2131165689. It is followed by six consecutive
     * mr_ constants that end at 2131165694.
     */
    public static final int mr_controller_volume_group_list_item_height = 2131165689;
    public static final int mr_controller_volume_group_list_item_icon_size = 2131165690;
    public static final int mr_controller_volume_group_list_max_height = 2131165691;
    public static final int mr_controller_volume_group_list_padding_top = 2131165692;
    public static final int mr_dialog_fixed_width_major = 2131165693;
    public static final int mr_dialog_fixed_width_minor = 2131165694;
    /**
     * Ten values are skipped before 2131165705, which starts a run of three.
     */
    public static final int notification_action_icon_size = 2131165705;
    public static final int notification_action_text_size = 2131165706;
    public static final int notification_big_circle_margin = 2131165707;
    /**
     * Numbering resumes at 2131165723 after 2131165707, skipping 15. The ten constants from here
     * through notification_subtext_size are consecutive.
     */
    public static final int notification_content_margin_start = 2131165723;
    public static final int notification_large_icon_height = 2131165724;
    public static final int notification_large_icon_width = 2131165725;
    public static final int notification_main_column_padding_top = 2131165726;
    public static final int notification_media_narrow_margin = 2131165727;
    public static final int notification_right_icon_size = 2131165728;
    public static final int notification_right_side_padding_top = 2131165729;
    public static final int notification_small_icon_background_padding = 2131165730;
    public static final int notification_small_icon_size_as_large = 2131165731;
    public static final int notification_subtext_size = 2131165732;
    /**
     * Ten values go unused before the pair at 2131165743 and 2131165744.
     */
    public static final int notification_top_pad = 2131165743;
    public static final int notification_top_pad_large_text = 2131165744;
    /**
     * There is a gap of 41 before the five consecutive portal constants, 2131165786 to 2131165790.
     */
    public static final int portal_button_text_padding_top = 2131165786;
    public static final int portal_centered_image_padding_bottom = 2131165787;
    public static final int portal_centered_image_padding_top = 2131165788;
    public static final int portal_centered_image_span_translate_y = 2131165789;
    public static final int portal_title_bg_width = 2131165790;
    /**
     * portal_title_width stands alone at 2131165806, with 15 values skipped after
     * portal_title_bg_width.
     */
    public static final int portal_title_width = 2131165806;
    /**
     * The five textinput constants take 2131166334 to 2131166338, the highest values in the class,
     * after the widest gap in the list.
     */
    public static final int textinput_footer_mode = 2131166334;
    public static final int textinput_header_footer_mode = 2131166335;
    public static final int textinput_header_mode = 2131166336;
    public static final int textinput_icon_size = 2131166337;
    public static final int textinput_input_mode = 2131166338;
}

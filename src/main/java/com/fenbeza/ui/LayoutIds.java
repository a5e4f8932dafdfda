/*
 * Maps each layout name to a fixed int, with one public static final field per name and no methods
 * or state. Values strictly ascend down the list from 2131492864 to 2131493132. Every value is
 * distinct, and none equals any value in ViewIds, whose highest value is 2131297185.
 */
package com.fenbeza.ui;

/**
 * Each field is a constant expression, so javac copies its value into every class that reads it,
 * and a changed number reaches those classes only after they are recompiled. The fields can also
 * serve as switch case labels, and because all values differ, two of them never clash in one
 * switch.
 */
public final class LayoutIds {
    /**
     * The first run is consecutive: each following field adds one, from 2131492864 up to
     * abc_select_dialog_material at 2131492890, 27 fields in all.
     */
    public static final int abc_action_bar_title_item = 2131492864;
    public static final int abc_action_bar_up_container = 2131492865;
    public static final int abc_action_bar_view_list_nav_layout = 2131492866;
    public static final int abc_action_menu_item_layout = 2131492867;
    public static final int abc_action_menu_layout = 2131492868;
    public static final int abc_action_mode_bar = 2131492869;
    public static final int abc_action_mode_close_item_material = 2131492870;
    public static final int abc_activity_chooser_view = 2131492871;
    public static final int abc_activity_chooser_view_list_item = 2131492872;
    public static final int abc_alert_dialog_button_bar_material = 2131492873;
    public static final int abc_alert_dialog_material = 2131492874;
    public static final int abc_alert_dialog_title_material = 2131492875;
    public static final int abc_dialog_title_material = 2131492876;
    public static final int abc_expanded_menu_layout = 2131492877;
    public static final int abc_list_menu_item_checkbox = 2131492878;
    public static final int abc_list_menu_item_icon = 2131492879;
    public static final int abc_list_menu_item_layout = 2131492880;
    public static final int abc_list_menu_item_radio = 2131492881;
    public static final int abc_popup_menu_header_item_layout = 2131492882;
    public static final int abc_popup_menu_item_layout = 2131492883;
    public static final int abc_screen_content_include = 2131492884;
    public static final int abc_screen_simple = 2131492885;
    public static final int abc_screen_simple_overlay_action_mode = 2131492886;
    public static final int abc_screen_toolbar = 2131492887;
    public static final int abc_search_dropdown_item_icons_2line = 2131492888;
    public static final int abc_search_view = 2131492889;
    public static final int abc_select_dialog_material = 2131492890;
    /**
     * A gap opens here: the previous field ends at 2131492890 and this one starts at 2131492915,
     * so the 24 values from 2131492891 to 2131492914 belong to no field of this class; the 14
     * fields from here to design_text_input_password_icon are then consecutive.
     */
    public static final int design_bottom_navigation_item = 2131492915;
    public static final int design_bottom_sheet_dialog = 2131492916;
    public static final int design_layout_snackbar = 2131492917;
    public static final int design_layout_snackbar_include = 2131492918;
    public static final int design_layout_tab_icon = 2131492919;
    public static final int design_layout_tab_text = 2131492920;
    /**
     * ViewIds also declares design_menu_item_action_area, but as 2131296398, so only the class
     * qualifier tells the two apart.
     */
    public static final int design_menu_item_action_area = 2131492921;
    public static final int design_navigation_item = 2131492922;
    public static final int design_navigation_item_header = 2131492923;
    public static final int design_navigation_item_separator = 2131492924;
    public static final int design_navigation_item_subheader = 2131492925;
    public static final int design_navigation_menu = 2131492926;
    public static final int design_navigation_menu_item = 2131492927;
    public static final int design_text_input_password_icon = 2131492928;
    /**
     * The largest jump in the class: after 2131492928, the 104 values 2131492929 through
     * 2131493032 are unused, and the 21 fields from here to notification_template_part_time run
     * consecutively from 2131493033 to 2131493053.
     */
    public static final int mr_chooser_dialog = 2131493033;
    public static final int mr_chooser_list_item = 2131493034;
    public static final int mr_controller_material_dialog_b = 2131493035;
    public static final int mr_controller_volume_item = 2131493036;
    /**
     * mr_playback_control and mr_volume_control also exist in ViewIds, as 2131296757 and
     * 2131296759, not these numbers.
     */
    public static final int mr_playback_control = 2131493037;
    public static final int mr_volume_control = 2131493038;
    public static final int notification_action = 2131493039;
    public static final int notification_action_tombstone = 2131493040;
    public static final int notification_media_action = 2131493041;
    public static final int notification_media_cancel_action = 2131493042;
    public static final int notification_template_big_media = 2131493043;
    public static final int notification_template_big_media_custom = 2131493044;
    public static final int notification_template_big_media_narrow = 2131493045;
    public static final int notification_template_big_media_narrow_custom = 2131493046;
    public static final int notification_template_custom_big = 2131493047;
    public static final int notification_template_icon_group = 2131493048;
    public static final int notification_template_lines_media = 2131493049;
    public static final int notification_template_media = 2131493050;
    public static final int notification_template_media_custom = 2131493051;
    public static final int notification_template_part_chronometer = 2131493052;
    public static final int notification_template_part_time = 2131493053;
    /**
     * Three values, 2131493054 to 2131493056, are skipped before this run of 40 consecutive
     * fields. The same name in ViewIds holds 2131296832, so LayoutIds.portal_avatar_picker and
     * ViewIds.portal_avatar_picker are different numbers and the class name cannot be dropped.
     */
    public static final int portal_avatar_picker = 2131493057;
    public static final int portal_avatar_picker_layout = 2131493058;
    public static final int portal_banner = 2131493059;
    public static final int portal_button = 2131493060;
    public static final int portal_combobox = 2131493061;
    public static final int portal_combobox_item = 2131493062;
    public static final int portal_combobox_popup = 2131493063;
    public static final int portal_datepicker = 2131493064;
    public static final int portal_dialog = 2131493065;
    public static final int portal_expander = 2131493066;
    public static final int portal_expandergroup = 2131493067;
    public static final int portal_expandergroup_group = 2131493068;
    public static final int portal_flat_button = 2131493069;
    public static final int portal_flexbox = 2131493070;
    public static final int portal_flexbox_center_item_hack = 2131493071;
    public static final int portal_hbox_scroll = 2131493072;
    public static final int portal_icon = 2131493073;
    public static final int portal_iconbutton = 2131493074;
    public static final int portal_image = 2131493075;
    public static final int portal_loading = 2131493076;
    public static final int portal_menu = 2131493077;
    public static final int portal_overlay = 2131493078;
    public static final int portal_progressbar = 2131493079;
    public static final int portal_rect = 2131493080;
    public static final int portal_separator = 2131493081;
    public static final int portal_slider = 2131493082;
    public static final int portal_strut = 2131493083;
    public static final int portal_tabbox_bottom = 2131493084;
    public static final int portal_tabbox_top = 2131493085;
    public static final int portal_table = 2131493086;
    public static final int portal_table_margin = 2131493087;
    public static final int portal_table_row = 2131493088;
    public static final int portal_text = 2131493089;
    public static final int portal_textinput = 2131493090;
    public static final int portal_textinput_footer_mod = 2131493091;
    public static final int portal_textinput_header_footer_mod = 2131493092;
    public static final int portal_textinput_header_mod = 2131493093;
    public static final int portal_textinput_input_mod = 2131493094;
    public static final int portal_togglebuttons = 2131493095;
    public static final int portal_togglebuttons_layout = 2131493096;
    /**
     * Skips 2131493097 through 2131493099 after portal_togglebuttons_layout.
     */
    public static final int portal_vbox_scroll = 2131493100;
    /**
     * A 25-value gap precedes this field: 2131493101 to 2131493125 are unused here.
     */
    public static final int select_dialog_item_material = 2131493126;
    public static final int select_dialog_multichoice_material = 2131493127;
    public static final int select_dialog_singlechoice_material = 2131493128;
    /**
     * Three values are skipped after 2131493128. 2131493132 is the highest value in the class, and
     * the 107 fields use only 107 of the 269 numbers from the first value up to it.
     */
    public static final int support_simple_spinner_dropdown_item = 2131493132;
}

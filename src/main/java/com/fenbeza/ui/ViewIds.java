/*
 * Maps each view name to a fixed int, with one public static final field per name and no methods
 * or state. Values strictly ascend down the list from 2131296256 to 2131297185, and every value is
 * distinct. None falls in the LayoutIds range, which starts at 2131492864, so a number from one
 * class never equals one from the other.
 */
package com.fenbeza.ui;

/**
 * The 222 fields use only 222 of the 930 numbers from the first value to the last, and the rest
 * lie in gaps between runs of consecutive values. Each field is a constant expression that javac
 * copies into the classes that read it, so a changed value reaches them only when they are
 * recompiled, and any field can label a switch case.
 */
public final class ViewIds {
    /**
     * The first run starts here: action0 through action_mode_close_button hold 2131296256 to
     * 2131296272, 17 consecutive values.
     */
    public static final int action0 = 2131296256;
    public static final int action_bar = 2131296257;
    public static final int action_bar_activity_content = 2131296258;
    public static final int action_bar_container = 2131296259;
    public static final int action_bar_root = 2131296260;
    public static final int action_bar_spinner = 2131296261;
    public static final int action_bar_subtitle = 2131296262;
    public static final int action_bar_title = 2131296263;
    public static final int action_container = 2131296264;
    public static final int action_context_bar = 2131296265;
    public static final int action_divider = 2131296266;
    public static final int action_image = 2131296267;
    public static final int action_menu_divider = 2131296268;
    public static final int action_menu_presenter = 2131296269;
    public static final int action_mode_bar = 2131296270;
    public static final int action_mode_bar_stub = 2131296271;
    public static final int action_mode_close_button = 2131296272;
    /**
     * 18 values, 2131296273 to 2131296290, are skipped before this field.
     */
    public static final int action_text = 2131296291;
    public static final int actions = 2131296292;
    public static final int activity_chooser_view_content = 2131296293;
    public static final int add = 2131296294;
    /**
     * alertTitle and all each skip two values, 2131296295 to 2131296296 and 2131296298 to
     * 2131296299.
     */
    public static final int alertTitle = 2131296297;
    public static final int all = 2131296300;
    public static final int always = 2131296301;
    /**
     * Seven values, 2131296302 to 2131296308, are skipped here.
     */
    public static final int auto = 2131296309;
    public static final int avatar_scroll_container = 2131296311;
    public static final int avatar_underline = 2131296312;
    public static final int avatars_container = 2131296313;
    public static final int banner_background_image = 2131296314;
    public static final int baseline = 2131296315;
    public static final int beginning = 2131296317;
    /**
     * bottom skips seven values, 2131296318 to 2131296324.
     */
    public static final int bottom = 2131296325;
    public static final int buttonPanel = 2131296328;
    /**
     * Nine values, 2131296329 to 2131296337, are skipped before this field.
     */
    public static final int calligraphy_tag_id = 2131296338;
    public static final int cancel_action = 2131296339;
    /**
     * center skips eight values, 2131296340 to 2131296347.
     */
    public static final int center = 2131296348;
    public static final int center_horizontal = 2131296349;
    public static final int center_vertical = 2131296350;
    /**
     * 14 values, 2131296351 to 2131296364, are unused here.
     */
    public static final int checkbox = 2131296365;
    public static final int chronometer = 2131296366;
    public static final int clip_horizontal = 2131296367;
    public static final int clip_vertical = 2131296368;
    public static final int collapseActionView = 2131296369;
    public static final int column = 2131296370;
    public static final int column_reverse = 2131296371;
    /**
     * 15 values, 2131296372 to 2131296386, are unused here.
     */
    public static final int contentPanel = 2131296387;
    public static final int custom = 2131296389;
    public static final int customPanel = 2131296390;
    /**
     * Four values, 2131296391 to 2131296394, are skipped.
     */
    public static final int decor_content_parent = 2131296395;
    public static final int default_activity_button = 2131296396;
    public static final int design_bottom_sheet = 2131296397;
    /**
     * ViewIds.design_menu_item_action_area is 2131296398, while
     * LayoutIds.design_menu_item_action_area is 2131492921, so the class qualifier decides which
     * number is meant.
     */
    public static final int design_menu_item_action_area = 2131296398;
    public static final int design_menu_item_action_area_stub = 2131296399;
    public static final int design_menu_item_text = 2131296400;
    public static final int design_navigation_view = 2131296401;
    /**
     * A 77-value gap, 2131296402 to 2131296478, precedes disableHome.
     */
    public static final int disableHome = 2131296479;
    public static final int edit_query = 2131296482;
    public static final int end = 2131296483;
    public static final int end_padder = 2131296484;
    public static final int enterAlways = 2131296485;
    public static final int enterAlwaysCollapsed = 2131296486;
    /**
     * Five values, 2131296487 to 2131296491, are skipped before exitUntilCollapsed.
     */
    public static final int exitUntilCollapsed = 2131296492;
    public static final int expand_activities_button = 2131296493;
    public static final int expanded_menu = 2131296494;
    /**
     * Five more, 2131296495 to 2131296499, are skipped before fill.
     */
    public static final int fill = 2131296500;
    public static final int fill_horizontal = 2131296501;
    public static final int fill_vertical = 2131296502;
    /**
     * 12 values, 2131296503 to 2131296514, are skipped before fixed.
     */
    public static final int fixed = 2131296515;
    public static final int flex_end = 2131296516;
    public static final int flex_start = 2131296517;
    /**
     * A 56-value gap, 2131296518 to 2131296573, precedes home.
     */
    public static final int home = 2131296574;
    public static final int homeAsUp = 2131296575;
    public static final int icon = 2131296577;
    public static final int icon_group = 2131296578;
    public static final int ifRoom = 2131296579;
    public static final int image = 2131296580;
    public static final int info = 2131296584;
    public static final int item_touch_helper_previous_elevation = 2131296586;
    /**
     * 16 values, 2131296587 to 2131296602, are unused before largeLabel.
     */
    public static final int largeLabel = 2131296603;
    public static final int left = 2131296604;
    public static final int line1 = 2131296605;
    public static final int line3 = 2131296606;
    public static final int listMode = 2131296610;
    public static final int list_item = 2131296611;
    /**
     * The widest gap in the class: after list_item at 2131296611, the 120 values 2131296612 to
     * 2131296731 are unused, and masked resumes at 2131296732.
     */
    public static final int masked = 2131296732;
    public static final int media_actions = 2131296733;
    public static final int middle = 2131296736;
    public static final int mini = 2131296737;
    /**
     * mr_art through mr_volume_slider form 25 consecutive values, 2131296738 to 2131296762.
     */
    public static final int mr_art = 2131296738;
    public static final int mr_chooser_list = 2131296739;
    public static final int mr_chooser_route_desc = 2131296740;
    public static final int mr_chooser_route_icon = 2131296741;
    public static final int mr_chooser_route_name = 2131296742;
    public static final int mr_chooser_title = 2131296743;
    public static final int mr_close = 2131296744;
    public static final int mr_control_divider = 2131296745;
    public static final int mr_control_playback_ctrl = 2131296746;
    public static final int mr_control_subtitle = 2131296747;
    public static final int mr_control_title = 2131296748;
    public static final int mr_control_title_container = 2131296749;
    public static final int mr_custom_control = 2131296750;
    public static final int mr_default_control = 2131296751;
    public static final int mr_dialog_area = 2131296752;
    public static final int mr_expandable_area = 2131296753;
    public static final int mr_group_expand_collapse = 2131296754;
    public static final int mr_media_main_control = 2131296755;
    public static final int mr_name = 2131296756;
    /**
     * mr_playback_control is 2131296757 here but 2131493037 in LayoutIds, and mr_volume_control
     * below is 2131296759 here versus 2131493038 there; each class keeps its own numbering.
     */
    public static final int mr_playback_control = 2131296757;
    public static final int mr_title_bar = 2131296758;
    public static final int mr_volume_control = 2131296759;
    public static final int mr_volume_group_list = 2131296760;
    public static final int mr_volume_item_icon = 2131296761;
    public static final int mr_volume_slider = 2131296762;
    public static final int multiply = 2131296764;
    public static final int navigation_header_container = 2131296765;
    public static final int never = 2131296766;
    public static final int none = 2131296770;
    public static final int normal = 2131296771;
    public static final int notification_background = 2131296772;
    public static final int notification_main_column = 2131296773;
    public static final int notification_main_column_container = 2131296774;
    public static final int nowrap = 2131296775;
    /**
     * 12 values, 2131296776 to 2131296787, are skipped before parallax.
     */
    public static final int parallax = 2131296788;
    public static final int parentPanel = 2131296790;
    public static final int pin = 2131296791;
    /**
     * 37 values, 2131296792 to 2131296828, are unused before popup_card.
     */
    public static final int popup_card = 2131296829;
    public static final int popup_list = 2131296830;
    /**
     * This is 2131296832, while LayoutIds.portal_avatar_picker is 2131493057.
     */
    public static final int portal_avatar_picker = 2131296832;
    public static final int portal_dialog_content_root = 2131296835;
    public static final int portal_dialog_root = 2131296836;
    public static final int portal_expander_content_root = 2131296837;
    public static final int portal_expander_header_arrow_root = 2131296838;
    public static final int portal_expander_header_clicker = 2131296839;
    public static final int portal_expander_header_root = 2131296840;
    public static final int portal_loading_root = 2131296843;
    public static final int portal_menu_bg = 2131296845;
    public static final int portal_menu_content_root = 2131296846;
    public static final int portal_menu_root = 2131296847;
    public static final int portal_page_root = 2131296851;
    /**
     * Ten values, 2131296852 to 2131296861, are skipped before portal_side_page.
     */
    public static final int portal_side_page = 2131296862;
    public static final int portal_slider_container = 2131296863;
    /**
     * Five values, 2131296864 to 2131296868, are skipped before portal_tabbox_pager, and the eight
     * fields from it to portal_textinput_separator are consecutive.
     */
    public static final int portal_tabbox_pager = 2131296869;
    public static final int portal_tabbox_tablayout = 2131296870;
    public static final int portal_textinput_char_counter = 2131296871;
    public static final int portal_textinput_edit_text = 2131296872;
    public static final int portal_textinput_error = 2131296873;
    public static final int portal_textinput_icon = 2131296874;
    public static final int portal_textinput_label = 2131296875;
    public static final int portal_textinput_separator = 2131296876;
    /**
     * Ten values, 2131296877 to 2131296886, are skipped before progress_circular.
     */
    public static final int progress_circular = 2131296887;
    public static final int progress_horizontal = 2131296888;
    /**
     * 51 values, 2131296889 to 2131296939, are unused before radio, and 19 more, 2131296941 to
     * 2131296959, are unused before right.
     */
    public static final int radio = 2131296940;
    public static final int right = 2131296960;
    public static final int right_icon = 2131296961;
    public static final int right_side = 2131296962;
    /**
     * Eight values, 2131296963 to 2131296970, are skipped before row.
     */
    public static final int row = 2131296971;
    public static final int row_reverse = 2131296973;
    public static final int screen = 2131296977;
    public static final int scroll = 2131296979;
    /**
     * scrollIndicatorDown through select_dialog_listview run consecutively from 2131296980 to
     * 2131296994, 15 fields.
     */
    public static final int scrollIndicatorDown = 2131296980;
    public static final int scrollIndicatorUp = 2131296981;
    public static final int scrollView = 2131296982;
    public static final int scrollable = 2131296983;
    public static final int search_badge = 2131296984;
    public static final int search_bar = 2131296985;
    public static final int search_button = 2131296986;
    public static final int search_close_btn = 2131296987;
    public static final int search_edit_frame = 2131296988;
    public static final int search_go_btn = 2131296989;
    public static final int search_mag_icon = 2131296990;
    public static final int search_plate = 2131296991;
    public static final int search_src_text = 2131296992;
    public static final int search_voice_btn = 2131296993;
    public static final int select_dialog_listview = 2131296994;
    /**
     * Four values, 2131296995 to 2131296998, are skipped before shortcut.
     */
    public static final int shortcut = 2131296999;
    public static final int showCustom = 2131297000;
    public static final int showHome = 2131297001;
    public static final int showTitle = 2131297002;
    /**
     * Ten values, 2131297003 to 2131297012, are skipped before smallLabel.
     */
    public static final int smallLabel = 2131297013;
    public static final int snackbar_action = 2131297014;
    public static final int snackbar_text = 2131297015;
    public static final int snap = 2131297016;
    /**
     * 18 values, 2131297017 to 2131297034, are skipped before space_around.
     */
    public static final int space_around = 2131297035;
    public static final int space_between = 2131297036;
    public static final int spacer = 2131297037;
    /**
     * 37 values, 2131297038 to 2131297074, are unused before split_action_bar.
     */
    public static final int split_action_bar = 2131297075;
    public static final int src_atop = 2131297078;
    public static final int src_in = 2131297079;
    public static final int src_over = 2131297080;
    public static final int start = 2131297082;
    /**
     * Five values, 2131297083 to 2131297087, are skipped before status_bar_latest_event_content.
     */
    public static final int status_bar_latest_event_content = 2131297088;
    public static final int stretch = 2131297089;
    public static final int submenuarrow = 2131297090;
    public static final int submit_area = 2131297091;
    public static final int tabMode = 2131297092;
    /**
     * 38 values, 2131297093 to 2131297130, precede text, and text through top then run
     * consecutively to 2131297144.
     */
    public static final int text = 2131297131;
    public static final int text2 = 2131297132;
    public static final int textSpacerNoButtons = 2131297133;
    public static final int textSpacerNoTitle = 2131297134;
    public static final int text_input_password_toggle = 2131297135;
    public static final int textinput_counter = 2131297136;
    public static final int textinput_error = 2131297137;
    public static final int time = 2131297138;
    public static final int title = 2131297139;
    public static final int titleDividerNoCustom = 2131297140;
    public static final int title_template = 2131297141;
    public static final int toggle_container = 2131297142;
    public static final int toggle_selector = 2131297143;
    public static final int top = 2131297144;
    public static final int topPanel = 2131297146;
    public static final int touch_outside = 2131297147;
    /**
     * 25 values, 2131297148 to 2131297172, are skipped before transition_current_scene.
     */
    public static final int transition_current_scene = 2131297173;
    public static final int transition_scene_layoutid_cache = 2131297174;
    public static final int up = 2131297176;
    public static final int useLogo = 2131297177;
    public static final int view_offset_helper = 2131297179;
    /**
     * visible through wrap_reverse are six consecutive values, 2131297180 to 2131297185.
     */
    public static final int visible = 2131297180;
    public static final int volume_item_container = 2131297181;
    public static final int withText = 2131297182;
    public static final int wrap = 2131297183;
    public static final int wrap_content = 2131297184;
    /**
     * 2131297185 is the highest value here, still below the lowest LayoutIds value, 2131492864.
     */
    public static final int wrap_reverse = 2131297185;
}

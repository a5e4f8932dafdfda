/*
 * Holds a flat table of named int constants that other code reads by field name; the class has no
 * methods and does nothing beyond supplying these values. Most fields are set from integer
 * literals and so are compile-time constants, while five are blank finals that get their values
 * only in the static initializer at the end. All values are distinct and rise in the same order as
 * the alphabetically sorted names, with gaps between some neighbours. Reading one of the five
 * blank finals from another class triggers initialization of this class, while reading a
 * literal-initialized field does not.
 */
package com.fenbeza.ui;

/**
 * The class is final and has only static final int fields plus one static initializer, so every
 * value is reached as DrawableIds.name and no instance state exists.
 */
public final class DrawableIds {
	/**
	 * Fields set from a literal, like this one, are compile-time constants in Java: other classes
	 * take in the number when they are compiled and keep it until they are recompiled, so editing
	 * a value here does not reach callers that were built earlier.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
	public static final int abc_action_bar_item_background_material = 2131230727;
	public static final int abc_btn_borderless_material = 2131230728;
	/**
	 * The abc_ run from the first field down to abc_vector_test holds 83 values, 2131230726 to
	 * 2131230808, each one above the line before it; abc_btn_check_material, fourth in the run, is
	 * 2131230726 + 3 = 2131230729.
	 */
	public static final int abc_btn_check_material = 2131230729;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
	public static final int abc_btn_colored_material = 2131230732;
	public static final int abc_btn_default_mtrl_shape = 2131230733;
	public static final int abc_btn_radio_material = 2131230734;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
	public static final int abc_cab_background_internal_bg = 2131230739;
	public static final int abc_cab_background_top_material = 2131230740;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
	public static final int abc_control_background_material = 2131230742;
	public static final int abc_dialog_material_background = 2131230743;
	public static final int abc_edit_text_material = 2131230744;
	public static final int abc_ic_ab_back_material = 2131230745;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
	public static final int abc_ic_clear_material = 2131230747;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
	public static final int abc_ic_go_search_api_material = 2131230749;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
	public static final int abc_ic_menu_overflow_material = 2131230752;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
	public static final int abc_ic_search_api_material = 2131230756;
	/**
	 * The star fields come in three sizes listed 16dp, 36dp, 48dp, one value apart, and the
	 * half-star trio repeats that order from 2131230760, so abc_ic_star_half_black_36dp is
	 * 2131230760 + 1 = 2131230761.
	 */
	public static final int abc_ic_star_black_16dp = 2131230757;
	public static final int abc_ic_star_black_36dp = 2131230758;
	public static final int abc_ic_star_black_48dp = 2131230759;
	public static final int abc_ic_star_half_black_16dp = 2131230760;
	public static final int abc_ic_star_half_black_36dp = 2131230761;
	public static final int abc_ic_star_half_black_48dp = 2131230762;
	public static final int abc_ic_voice_search_api_material = 2131230763;
	public static final int abc_item_background_holo_dark = 2131230764;
	public static final int abc_item_background_holo_light = 2131230765;
	public static final int abc_list_divider_mtrl_alpha = 2131230766;
	public static final int abc_list_focused_holo = 2131230767;
	public static final int abc_list_longpressed_holo = 2131230768;
	public static final int abc_list_pressed_holo_dark = 2131230769;
	public static final int abc_list_pressed_holo_light = 2131230770;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
	public static final int abc_list_selector_background_transition_holo_light = 2131230772;
	public static final int abc_list_selector_disabled_holo_dark = 2131230773;
	public static final int abc_list_selector_disabled_holo_light = 2131230774;
	public static final int abc_list_selector_holo_dark = 2131230775;
	public static final int abc_list_selector_holo_light = 2131230776;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
	public static final int abc_popup_background_mtrl_mult = 2131230778;
	public static final int abc_ratingbar_indicator_material = 2131230779;
	public static final int abc_ratingbar_material = 2131230780;
	public static final int abc_ratingbar_small_material = 2131230781;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
	public static final int abc_seekbar_thumb_material = 2131230787;
	public static final int abc_seekbar_tick_mark_material = 2131230788;
	public static final int abc_seekbar_track_material = 2131230789;
	public static final int abc_spinner_mtrl_am_alpha = 2131230790;
	public static final int abc_spinner_textfield_background_material = 2131230791;
	public static final int abc_switch_thumb_material = 2131230792;
	public static final int abc_switch_track_mtrl_alpha = 2131230793;
	public static final int abc_tab_indicator_material = 2131230794;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
	public static final int abc_text_cursor_material = 2131230796;
	/**
	 * The six text_select_handle fields interleave dark and light for left, middle and right;
	 * counting left, middle, right as 0, 1, 2, the dark value is 2131230797 + 2 × count and light
	 * adds one, so right_light is 2131230797 + 4 + 1 = 2131230802.
	 */
	public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
	public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
	public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
	public static final int abc_textfield_default_mtrl_alpha = 2131230804;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
	public static final int abc_textfield_search_material = 2131230807;
	/**
	 * abc_vector_test closes the consecutive run at 2131230808; account_circle continues at the
	 * next value, and after it the values start to skip.
	 */
	public static final int abc_vector_test = 2131230808;
	public static final int account_circle = 2131230809;
	/**
	 * arrow_right is four above account_circle (2131230809 to 2131230813), the first gap in the
	 * table: values are unique and increasing but not dense, so a field's value cannot be worked
	 * out from its neighbour's.
	 */
	public static final int arrow_right = 2131230813;
	public static final int avatar_marker_burger = 2131230815;
	public static final int avatar_marker_burger_part = 2131230816;
	public static final int avd_hide_password = 2131230817;
	public static final int avd_show_password = 2131230818;
	public static final int boleto = 2131230842;
	public static final int bonuses = 2131230843;
	/**
	 * Blank final: declared without a value and set to 2131230845 in the static initializer. That
	 * keeps it from being a compile-time constant, so it cannot be a switch case label or part of
	 * another constant expression, and each read from another class fetches it at run time after
	 * this class is initialized.
	 */
	public static final int broken_image;
	public static final int calendar_clock = 2131230860;
	public static final int card_back = 2131230861;
	public static final int cart = 2131230862;
	public static final int cashier = 2131230863;
	public static final int cashout = 2131230864;
	public static final int challenge = 2131230865;
	public static final int circle_o = 2131230873;
	public static final int circle_v = 2131230874;
	public static final int circle_x = 2131230875;
	public static final int close = 2131230876;
	public static final int combobox = 2131230903;
	public static final int combobox_item = 2131230904;
	public static final int combobox_ripple = 2131230905;
	public static final int credit_card = 2131230907;
	public static final int crown = 2131230908;
	public static final int delete = 2131230910;
	public static final int deposit = 2131230911;
	public static final int design_bottom_navigation_item_background = 2131230912;
	public static final int design_fab_background = 2131230913;
	public static final int design_ic_visibility = 2131230914;
	public static final int design_ic_visibility_off = 2131230915;
	public static final int design_password_eye = 2131230916;
	public static final int design_snackbar_background = 2131230917;
	public static final int dropdown = 2131230921;
	public static final int edit = 2131230922;
	public static final int expand_less = 2131230923;
	public static final int expand_more = 2131230924;
	public static final int expandergroup_divider = 2131230925;
	/**
	 * eye_off and eye_on are blank finals like broken_image; their values 2131230926 and
	 * 2131230927 come right after expandergroup_divider's 2131230925, so the ascending order holds
	 * across the static initializer too.
	 */
	public static final int eye_off;
	public static final int eye_on;
	/**
	 * The gamemode fields pair each plain entry with its selected twin in consecutive values, pm
	 * at 2131230935 and 2131230936, rm at 2131230937 and 2131230938.
	 */
	public static final int gamemode_pm = 2131230935;
	public static final int gamemode_pm_selected = 2131230936;
	public static final int gamemode_rm = 2131230937;
	public static final int gamemode_rm_selected = 2131230938;
	public static final int help = 2131230941;
	public static final int history = 2131230942;
	public static final int ic_audiotrack_dark = 2131230955;
	public static final int ic_audiotrack_light = 2131230956;
	public static final int ic_dialog_close_dark = 2131230963;
	public static final int ic_dialog_close_light = 2131230964;
	public static final int ic_dropdown = 2131230966;
	/**
	 * ic_group_collapse_00 to _15 are sixteen consecutive values, so entry NN equals 2131230980 +
	 * NN; for 07 that gives 2131230987. The class has no array or lookup by index, so each entry
	 * is reached only through its own field.
	 */
	public static final int ic_group_collapse_00 = 2131230980;
	public static final int ic_group_collapse_01 = 2131230981;
	public static final int ic_group_collapse_02 = 2131230982;
	public static final int ic_group_collapse_03 = 2131230983;
	public static final int ic_group_collapse_04 = 2131230984;
	public static final int ic_group_collapse_05 = 2131230985;
	public static final int ic_group_collapse_06 = 2131230986;
	public static final int ic_group_collapse_07 = 2131230987;
	public static final int ic_group_collapse_08 = 2131230988;
	public static final int ic_group_collapse_09 = 2131230989;
	public static final int ic_group_collapse_10 = 2131230990;
	public static final int ic_group_collapse_11 = 2131230991;
	public static final int ic_group_collapse_12 = 2131230992;
	public static final int ic_group_collapse_13 = 2131230993;
	public static final int ic_group_collapse_14 = 2131230994;
	public static final int ic_group_collapse_15 = 2131230995;
	/**
	 * ic_group_expand_NN continues straight after collapse_15, so entry NN is 2131230996 + NN;
	 * entry 15 gives 2131231011, the end of the run.
	 */
	public static final int ic_group_expand_00 = 2131230996;
	public static final int ic_group_expand_01 = 2131230997;
	public static final int ic_group_expand_02 = 2131230998;
	public static final int ic_group_expand_03 = 2131230999;
	public static final int ic_group_expand_04 = 2131231000;
	public static final int ic_group_expand_05 = 2131231001;
	public static final int ic_group_expand_06 = 2131231002;
	public static final int ic_group_expand_07 = 2131231003;
	public static final int ic_group_expand_08 = 2131231004;
	public static final int ic_group_expand_09 = 2131231005;
	public static final int ic_group_expand_10 = 2131231006;
	public static final int ic_group_expand_11 = 2131231007;
	public static final int ic_group_expand_12 = 2131231008;
	public static final int ic_group_expand_13 = 2131231009;
	public static final int ic_group_expand_14 = 2131231010;
	public static final int ic_group_expand_15 = 2131231011;
	/**
	 * ic_keyboard_arrow_down follows ic_group_expand_15 directly at 2131231012, but
	 * ic_media_pause_dark starts at 2131231016, so no field here holds 2131231013 to 2131231015.
	 */
	public static final int ic_keyboard_arrow_down = 2131231012;
	public static final int ic_media_pause_dark = 2131231016;
	public static final int ic_media_pause_light = 2131231017;
	public static final int ic_media_play_dark = 2131231018;
	public static final int ic_media_play_light = 2131231019;
	public static final int ic_media_stop_dark = 2131231020;
	public static final int ic_media_stop_light = 2131231021;
	/**
	 * The connected entries alternate dark and light: entry NN dark is 2131231027 + 2 × NN and its
	 * light twin is one more. Entry 05 gives 2131231037 and 2131231038; entry 22 gives 2131231071
	 * and 2131231072, matching the last pair in this run.
	 */
	public static final int ic_mr_button_connected_00_dark = 2131231027;
	public static final int ic_mr_button_connected_00_light = 2131231028;
	public static final int ic_mr_button_connected_01_dark = 2131231029;
	public static final int ic_mr_button_connected_01_light = 2131231030;
	public static final int ic_mr_button_connected_02_dark = 2131231031;
	public static final int ic_mr_button_connected_02_light = 2131231032;
	public static final int ic_mr_button_connected_03_dark = 2131231033;
	public static final int ic_mr_button_connected_03_light = 2131231034;
	public static final int ic_mr_button_connected_04_dark = 2131231035;
	public static final int ic_mr_button_connected_04_light = 2131231036;
	public static final int ic_mr_button_connected_05_dark = 2131231037;
	public static final int ic_mr_button_connected_05_light = 2131231038;
	public static final int ic_mr_button_connected_06_dark = 2131231039;
	public static final int ic_mr_button_connected_06_light = 2131231040;
	public static final int ic_mr_button_connected_07_dark = 2131231041;
	public static final int ic_mr_button_connected_07_light = 2131231042;
	public static final int ic_mr_button_connected_08_dark = 2131231043;
	public static final int ic_mr_button_connected_08_light = 2131231044;
	public static final int ic_mr_button_connected_09_dark = 2131231045;
	public static final int ic_mr_button_connected_09_light = 2131231046;
	public static final int ic_mr_button_connected_10_dark = 2131231047;
	public static final int ic_mr_button_connected_10_light = 2131231048;
	public static final int ic_mr_button_connected_11_dark = 2131231049;
	public static final int ic_mr_button_connected_11_light = 2131231050;
	public static final int ic_mr_button_connected_12_dark = 2131231051;
	public static final int ic_mr_button_connected_12_light = 2131231052;
	public static final int ic_mr_button_connected_13_dark = 2131231053;
	public static final int ic_mr_button_connected_13_light = 2131231054;
	public static final int ic_mr_button_connected_14_dark = 2131231055;
	public static final int ic_mr_button_connected_14_light = 2131231056;
	public static final int ic_mr_button_connected_15_dark = 2131231057;
	public static final int ic_mr_button_connected_15_light = 2131231058;
	public static final int ic_mr_button_connected_16_dark = 2131231059;
	public static final int ic_mr_button_connected_16_light = 2131231060;
	public static final int ic_mr_button_connected_17_dark = 2131231061;
	public static final int ic_mr_button_connected_17_light = 2131231062;
	public static final int ic_mr_button_connected_18_dark = 2131231063;
	public static final int ic_mr_button_connected_18_light = 2131231064;
	public static final int ic_mr_button_connected_19_dark = 2131231065;
	public static final int ic_mr_button_connected_19_light = 2131231066;
	public static final int ic_mr_button_connected_20_dark = 2131231067;
	public static final int ic_mr_button_connected_20_light = 2131231068;
	public static final int ic_mr_button_connected_21_dark = 2131231069;
	public static final int ic_mr_button_connected_21_light = 2131231070;
	public static final int ic_mr_button_connected_22_dark = 2131231071;
	public static final int ic_mr_button_connected_22_light = 2131231072;
	/**
	 * The connecting entries carry on the same two-step pattern from 2131231073, one above
	 * connected_22_light: entry NN dark is 2131231073 + 2 × NN and light adds one, so entry 10 is
	 * 2131231093 and 2131231094.
	 */
	public static final int ic_mr_button_connecting_00_dark = 2131231073;
	public static final int ic_mr_button_connecting_00_light = 2131231074;
	public static final int ic_mr_button_connecting_01_dark = 2131231075;
	public static final int ic_mr_button_connecting_01_light = 2131231076;
	public static final int ic_mr_button_connecting_02_dark = 2131231077;
	public static final int ic_mr_button_connecting_02_light = 2131231078;
	public static final int ic_mr_button_connecting_03_dark = 2131231079;
	public static final int ic_mr_button_connecting_03_light = 2131231080;
	public static final int ic_mr_button_connecting_04_dark = 2131231081;
	public static final int ic_mr_button_connecting_04_light = 2131231082;
	public static final int ic_mr_button_connecting_05_dark = 2131231083;
	public static final int ic_mr_button_connecting_05_light = 2131231084;
	public static final int ic_mr_button_connecting_06_dark = 2131231085;
	public static final int ic_mr_button_connecting_06_light = 2131231086;
	public static final int ic_mr_button_connecting_07_dark = 2131231087;
	public static final int ic_mr_button_connecting_07_light = 2131231088;
	public static final int ic_mr_button_connecting_08_dark = 2131231089;
	public static final int ic_mr_button_connecting_08_light = 2131231090;
	public static final int ic_mr_button_connecting_09_dark = 2131231091;
	public static final int ic_mr_button_connecting_09_light = 2131231092;
	public static final int ic_mr_button_connecting_10_dark = 2131231093;
	public static final int ic_mr_button_connecting_10_light = 2131231094;
	public static final int ic_mr_button_connecting_11_dark = 2131231095;
	public static final int ic_mr_button_connecting_11_light = 2131231096;
	public static final int ic_mr_button_connecting_12_dark = 2131231097;
	public static final int ic_mr_button_connecting_12_light = 2131231098;
	public static final int ic_mr_button_connecting_13_dark = 2131231099;
	public static final int ic_mr_button_connecting_13_light = 2131231100;
	public static final int ic_mr_button_connecting_14_dark = 2131231101;
	public static final int ic_mr_button_connecting_14_light = 2131231102;
	public static final int ic_mr_button_connecting_15_dark = 2131231103;
	public static final int ic_mr_button_connecting_15_light = 2131231104;
	public static final int ic_mr_button_connecting_16_dark = 2131231105;
	public static final int ic_mr_button_connecting_16_light = 2131231106;
	public static final int ic_mr_button_connecting_17_dark = 2131231107;
	public static final int ic_mr_button_connecting_17_light = 2131231108;
	public static final int ic_mr_button_connecting_18_dark = 2131231109;
	public static final int ic_mr_button_connecting_18_light = 2131231110;
	public static final int ic_mr_button_connecting_19_dark = 2131231111;
	public static final int ic_mr_button_connecting_19_light = 2131231112;
	public static final int ic_mr_button_connecting_20_dark = 2131231113;
	public static final int ic_mr_button_connecting_20_light = 2131231114;
	public static final int ic_mr_button_connecting_21_dark = 2131231115;
	public static final int ic_mr_button_connecting_21_light = 2131231116;
	public static final int ic_mr_button_connecting_22_dark = 2131231117;
	public static final int ic_mr_button_connecting_22_light = 2131231118;
	/**
	 * The disabled, disconnected and grey fields follow straight after connecting_22_light,
	 * covering 2131231119 to 2131231123 without a gap.
	 */
	public static final int ic_mr_button_disabled_dark = 2131231119;
	public static final int ic_mr_button_disabled_light = 2131231120;
	public static final int ic_mr_button_disconnected_dark = 2131231121;
	public static final int ic_mr_button_disconnected_light = 2131231122;
	public static final int ic_mr_button_grey = 2131231123;
	/**
	 * After ic_mr_button_grey the values jump by 113 to 2131231236. Dark and light are not
	 * adjacent here, since order follows the full name: speaker_dark is 2131231236 and
	 * speaker_light 2131231239, with the speaker_group pair between them.
	 */
	public static final int ic_vol_type_speaker_dark = 2131231236;
	public static final int ic_vol_type_speaker_group_dark = 2131231237;
	public static final int ic_vol_type_speaker_group_light = 2131231238;
	public static final int ic_vol_type_speaker_light = 2131231239;
	public static final int ic_vol_type_tv_dark = 2131231240;
	public static final int ic_vol_type_tv_light = 2131231241;
	public static final int icon_qiwi = 2131231242;
	public static final int icon_wm = 2131231243;
	/**
	 * The fifteen im_card_ fields are consecutive, grouped by the part after im_card_ and then by
	 * size normal, small, xlarge; with back, bg, font, shadow, suit counted 0 to 4 and the sizes 0
	 * to 2, the value is 2131231314 + 3 × part + size, so shadow_small is 2131231314 + 9 + 1 =
	 * 2131231324.
	 */
	public static final int im_card_back_normal = 2131231314;
	public static final int im_card_back_small = 2131231315;
	public static final int im_card_back_xlarge = 2131231316;
	public static final int im_card_bg_normal = 2131231317;
	public static final int im_card_bg_small = 2131231318;
	public static final int im_card_bg_xlarge = 2131231319;
	public static final int im_card_font_normal = 2131231320;
	public static final int im_card_font_small = 2131231321;
	public static final int im_card_font_xlarge = 2131231322;
	public static final int im_card_shadow_normal = 2131231323;
	public static final int im_card_shadow_small = 2131231324;
	public static final int im_card_shadow_xlarge = 2131231325;
	public static final int im_card_suit_normal = 2131231326;
	public static final int im_card_suit_small = 2131231327;
	public static final int im_card_suit_xlarge = 2131231328;
	/**
	 * The im_loading_ groups do not share a size set: circle and logo have small, xlarge and
	 * xxlarge, while text_logo has large, normal and small, so a size name found in one group may
	 * have no field in another.
	 */
	public static final int im_loading_circle_small = 2131231355;
	public static final int im_loading_circle_xlarge = 2131231356;

	/**
	 * xxlarge follows xlarge by one, 2131231356 to 2131231357; the blank line above has no effect
	 * on the values.
	 */
	public static final int im_loading_circle_xxlarge = 2131231357;
	public static final int im_loading_logo_small = 2131231358;
	public static final int im_loading_logo_xlarge = 2131231359;
	public static final int im_loading_logo_xxlarge = 2131231360;
	public static final int im_loading_text_logo_large = 2131231361;
	public static final int im_loading_text_logo_normal = 2131231362;
	public static final int im_loading_text_logo_small = 2131231363;
	public static final int im_progress_circle = 2131231378;
	public static final int im_progress_logo = 2131231379;
	/**
	 * The two player_ranks fields take 2131231412 and 2131231413, with normal before small as in
	 * the im_card_ groups.
	 */
	public static final int im_table_player_ranks_normal = 2131231412;
	public static final int im_table_player_ranks_small = 2131231413;
	/**
	 * loading_circle and loading_logo are two apart, 2131231434 and 2131231436, so even fields
	 * with related names can have a value between them that no field here holds.
	 */
	public static final int loading_circle = 2131231434;
	public static final int loading_logo = 2131231436;
	public static final int loan = 2131231439;
	public static final int lock = 2131231445;
	public static final int logout = 2131231449;
	public static final int menu = 2131231453;
	public static final int more = 2131231463;
	/**
	 * From mpp_exchange at 2131231464 to notify_panel_notification_icon_bg at 2131231499 the
	 * values run without a break, except 2131231487, which lies between navigation_empty_icon and
	 * notification_action_background.
	 */
	public static final int mpp_exchange = 2131231464;
	public static final int mr_button_connected_dark = 2131231465;
	public static final int mr_button_connected_light = 2131231466;
	public static final int mr_button_connecting_dark = 2131231467;
	public static final int mr_button_connecting_light = 2131231468;
	public static final int mr_button_dark = 2131231469;
	public static final int mr_button_light = 2131231470;
	public static final int mr_dialog_close_dark = 2131231471;
	public static final int mr_dialog_close_light = 2131231472;
	public static final int mr_dialog_material_background_dark = 2131231473;
	public static final int mr_dialog_material_background_light = 2131231474;
	public static final int mr_group_collapse = 2131231475;
	public static final int mr_group_expand = 2131231476;
	public static final int mr_media_pause_dark = 2131231477;
	public static final int mr_media_pause_light = 2131231478;
	public static final int mr_media_play_dark = 2131231479;
	public static final int mr_media_play_light = 2131231480;
	public static final int mr_media_stop_dark = 2131231481;
	public static final int mr_media_stop_light = 2131231482;
	public static final int mr_vol_type_audiotrack_dark = 2131231483;
	public static final int mr_vol_type_audiotrack_light = 2131231484;
	public static final int myclub_logo = 2131231485;
	public static final int navigation_empty_icon = 2131231486;
	public static final int notification_action_background = 2131231488;
	public static final int notification_bg = 2131231489;
	public static final int notification_bg_low = 2131231490;
	public static final int notification_bg_low_normal = 2131231491;
	public static final int notification_bg_low_pressed = 2131231492;
	public static final int notification_bg_normal = 2131231493;
	public static final int notification_bg_normal_pressed = 2131231494;
	public static final int notification_icon_background = 2131231495;
	public static final int notification_template_icon_bg = 2131231496;
	public static final int notification_template_icon_low_bg = 2131231497;
	public static final int notification_tile_bg = 2131231498;
	public static final int notify_panel_notification_icon_bg = 2131231499;
	/**
	 * phone at 2131231501 is followed by portal_dialog_bg at 2131231533, a jump of 32.
	 */
	public static final int phone = 2131231501;
	public static final int portal_dialog_bg = 2131231533;
	/**
	 * Blank final set to 2131231534 in the static initializer, one above portal_dialog_bg. A
	 * static blank final must be assigned exactly once by the end of static initialization, so
	 * removing or repeating its assignment there is a compile error.
	 */
	public static final int portal_iconbutton_bg;
	public static final int share = 2131231560;
	public static final int skrill = 2131231563;
	public static final int smsphone = 2131231564;
	public static final int store = 2131231574;
	public static final int support = 2131231579;
	public static final int terminal = 2131231582;
	/**
	 * Blank final whose value, 2131231584, set in the static initializer, falls between terminal
	 * at 2131231582 and transfer at 2131231585, keeping the ascending order.
	 */
	public static final int togglebuttons_item;
	public static final int transfer = 2131231585;
	public static final int twist_logo = 2131231586;
	/**
	 * usericon, the last field, holds the largest value in the table, 2131231588.
	 */
	public static final int usericon = 2131231588;

	static {
		// Runs once when the class is initialized and assigns the five blank finals in their
		// declaration order. Any read of these fields that happens while the class is still being
		// initialized sees the int default 0; this block reads none of them.
		broken_image = 2131230845;
		eye_off = 2131230926;
		eye_on = 2131230927;
		portal_iconbutton_bg = 2131231534;
		// None of the five assignments depends on another, so their order inside the block does
		// not change the results; moving an assignment out of the block, though, would leave that
		// final unassigned.
		togglebuttons_item = 2131231584;
	}
}

/*
 * Defines 145 named int constants whose values are unique and strictly ascending, from 2131099648
 * to 2131099897, with gaps between runs of consecutive numbers. Every field is a compile-time
 * constant, so the Java compiler copies its value into each class that reads it. If a number here
 * changes, any reader that is not recompiled keeps the old value. Because the values are distinct,
 * any of them can appear together as case labels in one switch.
 */
package com.fenbeza.ui;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance holds
 * nothing because every field is static.
 */
public final class ColorRes {
    /**
     * The first 31 constants, through background_material_light at 2131099678, rise by exactly one
     * each. Throughout this list the values climb in the same order in which the names sort
     * character by character.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    public static final int abc_hint_foreground_material_dark = 2131099653;
    public static final int abc_hint_foreground_material_light = 2131099654;
    public static final int abc_input_method_navigation_guard = 2131099655;
    public static final int abc_primary_text_disable_only_material_dark = 2131099656;
    public static final int abc_primary_text_disable_only_material_light = 2131099657;
    public static final int abc_primary_text_material_dark = 2131099658;
    public static final int abc_primary_text_material_light = 2131099659;
    public static final int abc_search_url_text = 2131099660;
    public static final int abc_search_url_text_normal = 2131099661;
    public static final int abc_search_url_text_pressed = 2131099662;
    public static final int abc_search_url_text_selected = 2131099663;
    public static final int abc_secondary_text_material_dark = 2131099664;
    public static final int abc_secondary_text_material_light = 2131099665;
    public static final int abc_tint_btn_checkable = 2131099666;
    public static final int abc_tint_default = 2131099667;
    public static final int abc_tint_edittext = 2131099668;
    public static final int abc_tint_seek_thumb = 2131099669;
    public static final int abc_tint_spinner = 2131099670;
    public static final int abc_tint_switch_thumb = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    public static final int background_floating_material_dark = 2131099675;
    public static final int background_floating_material_light = 2131099676;
    public static final int background_material_dark = 2131099677;
    public static final int background_material_light = 2131099678;
    /**
     * Numbering jumps from 2131099678 to 2131099691 here, leaving 12 values unused, so a
     * constant's value cannot be worked out from its position in the list.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099691;
    public static final int bright_foreground_disabled_material_light = 2131099692;
    public static final int bright_foreground_inverse_material_dark = 2131099693;
    public static final int bright_foreground_inverse_material_light = 2131099694;
    public static final int bright_foreground_material_dark = 2131099695;
    public static final int bright_foreground_material_light = 2131099696;
    /**
     * One value, 2131099697, is skipped between bright_foreground_material_light and this entry.
     * The run that starts here is consecutive for 47 constants, through colWoodLite at 2131099744.
     */
    public static final int button_material_dark = 2131099698;
    public static final int button_material_light = 2131099699;
    public static final int button_text = 2131099700;
    public static final int cardview_dark_background = 2131099701;
    public static final int cardview_light_background = 2131099702;
    public static final int cardview_shadow_end_color = 2131099703;
    public static final int cardview_shadow_start_color = 2131099704;
    public static final int colAccent = 2131099705;
    public static final int colAccent2 = 2131099706;
    public static final int colAccent2Lite = 2131099707;
    public static final int colAccent2Mid = 2131099708;
    public static final int colAccentLite = 2131099709;
    public static final int colAccentMid = 2131099710;
    public static final int colAlert = 2131099711;
    public static final int colAlertLite = 2131099712;
    public static final int colAvatarBG = 2131099713;
    public static final int colAvatarBotLine = 2131099714;
    public static final int colAvatarStroke = 2131099715;
    public static final int colBigButton = 2131099716;
    public static final int colBigButtonLite = 2131099717;
    public static final int colButton = 2131099718;
    /**
     * Suffixes sort as characters, not as numbers, so colButton10, colButton27 and colButton40
     * take 2131099719 to 2131099721 ahead of colButtonLite at 2131099722.
     */
    public static final int colButton10 = 2131099719;
    public static final int colButton27 = 2131099720;
    public static final int colButton40 = 2131099721;
    public static final int colButtonLite = 2131099722;
    public static final int colMenuButton = 2131099723;
    public static final int colMultiTable = 2131099724;
    public static final int colPrimBG = 2131099725;
    public static final int colPrimCard = 2131099726;
    public static final int colPrimText = 2131099727;
    public static final int colPrimText12 = 2131099728;
    public static final int colPrimText30 = 2131099729;
    public static final int colPrimText38 = 2131099730;
    public static final int colPrimText54 = 2131099731;
    /**
     * colPrimText8 gets 2131099732, between colPrimText54 at 2131099731 and colPrimText87 at
     * 2131099733, because "8" sorts after "54" and before "87" character by character.
     */
    public static final int colPrimText8 = 2131099732;
    public static final int colPrimText87 = 2131099733;
    public static final int colSecBG = 2131099734;
    public static final int colSecText = 2131099735;
    public static final int colSecText50 = 2131099736;
    public static final int colSecText50Shadow = 2131099737;
    public static final int colShadow = 2131099738;
    public static final int colShadow12 = 2131099739;
    public static final int colShadow50 = 2131099740;
    public static final int colTextHighlight = 2131099741;
    public static final int colTitleBG = 2131099742;
    public static final int colWood = 2131099743;
    public static final int colWoodLite = 2131099744;
    /**
     * There is a gap of 21 unused values here: colWoodLite ends at 2131099744 and custom_button is
     * 2131099766.
     */
    public static final int custom_button = 2131099766;
    /**
     * Five more values are skipped before 2131099772, and the 13 constants from here through
     * design_tint_password_toggle are consecutive.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099772;
    public static final int design_error = 2131099773;
    public static final int design_fab_shadow_end_color = 2131099774;
    public static final int design_fab_shadow_mid_color = 2131099775;
    public static final int design_fab_shadow_start_color = 2131099776;
    public static final int design_fab_stroke_end_inner_color = 2131099777;
    public static final int design_fab_stroke_end_outer_color = 2131099778;
    public static final int design_fab_stroke_top_inner_color = 2131099779;
    public static final int design_fab_stroke_top_outer_color = 2131099780;
    public static final int design_snackbar_background_color = 2131099781;
    public static final int design_textinput_error_color_dark = 2131099782;
    public static final int design_textinput_error_color_light = 2131099783;
    public static final int design_tint_password_toggle = 2131099784;
    /**
     * Two values are skipped, so this entry is 2131099787 after 2131099784.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099787;
    public static final int dim_foreground_disabled_material_light = 2131099788;
    public static final int dim_foreground_material_dark = 2131099789;
    public static final int dim_foreground_material_light = 2131099790;
    public static final int flat_button_text = 2131099791;
    public static final int foreground_material_dark = 2131099792;
    public static final int foreground_material_light = 2131099793;
    /**
     * Nine values go unused between foreground_material_light at 2131099793 and this entry at
     * 2131099803.
     */
    public static final int highlighted_text_material_dark = 2131099803;
    public static final int highlighted_text_material_light = 2131099804;
    /**
     * After a gap of 19, the twelve material_ constants run consecutively from 2131099824 to
     * 2131099835.
     */
    public static final int material_blue_grey_800 = 2131099824;
    public static final int material_blue_grey_900 = 2131099825;
    public static final int material_blue_grey_950 = 2131099826;
    public static final int material_deep_teal_200 = 2131099827;
    public static final int material_deep_teal_500 = 2131099828;
    public static final int material_grey_100 = 2131099829;
    public static final int material_grey_300 = 2131099830;
    /**
     * material_grey_50 sits at 2131099831, after material_grey_300 at 2131099830, because "50"
     * sorts after "300" character by character.
     */
    public static final int material_grey_50 = 2131099831;
    public static final int material_grey_600 = 2131099832;
    public static final int material_grey_800 = 2131099833;
    public static final int material_grey_850 = 2131099834;
    public static final int material_grey_900 = 2131099835;
    /**
     * Six values are skipped before the three notification_ constants at 2131099842 to 2131099844.
     */
    public static final int notification_action_color_filter = 2131099842;
    public static final int notification_icon_bg_color = 2131099843;
    public static final int notification_material_background_media_default_color = 2131099844;
    /**
     * Four values are skipped before the eight consecutive primary_ constants, 2131099849 to
     * 2131099856.
     */
    public static final int primary_dark_material_dark = 2131099849;
    public static final int primary_dark_material_light = 2131099850;
    public static final int primary_material_dark = 2131099851;
    public static final int primary_material_light = 2131099852;
    public static final int primary_text_default_material_dark = 2131099853;
    public static final int primary_text_default_material_light = 2131099854;
    public static final int primary_text_disabled_material_dark = 2131099855;
    public static final int primary_text_disabled_material_light = 2131099856;
    /**
     * A gap of 13 comes before the ripple pair at 2131099870 and 2131099871, and a gap of 10 comes
     * after it.
     */
    public static final int ripple_material_dark = 2131099870;
    public static final int ripple_material_light = 2131099871;
    public static final int secondary_text_default_material_dark = 2131099882;
    public static final int secondary_text_default_material_light = 2131099883;
    public static final int secondary_text_disabled_material_dark = 2131099884;
    public static final int secondary_text_disabled_material_light = 2131099885;
    /**
     * A single value, 2131099886, is skipped before the six switch_thumb constants.
     */
    public static final int switch_thumb_disabled_material_dark = 2131099887;
    public static final int switch_thumb_disabled_material_light = 2131099888;
    public static final int switch_thumb_material_dark = 2131099889;
    public static final int switch_thumb_material_light = 2131099890;
    public static final int switch_thumb_normal_material_dark = 2131099891;
    public static final int switch_thumb_normal_material_light = 2131099892;
    /**
     * Two values are skipped. The three textinput constants then end the class at 2131099897, its
     * highest value.
     */
    public static final int textinput_password_icon_states = 2131099895;
    public static final int textinput_separator_states = 2131099896;
    public static final int textinput_states = 2131099897;
}

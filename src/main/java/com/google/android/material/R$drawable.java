/*
 * Maps each drawable resource name to a fixed int identifier, one public static final field per
 * name, with no methods and no mutable state. A caller reads a field and hands the int to whatever
 * takes a drawable resource id, such as Resources.getDrawable. Nothing here is computed at run
 * time, and the final class with its private constructor can be neither instantiated nor extended.
 * The values are strictly ascending in declaration order, from 2131230727 to 2131231310.
 */
package com.google.android.material;

public final class R$drawable {
  /**
   * Every value in this class lies above the largest animator identifier, 2130837535, so an int
   * taken from one class never equals one taken from the other.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  /**
   * The digits that end the name play no part in the value: 2131230733 is one more than the field
   * above, not fifteen more.
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  /**
   * Because the class is final and the field static, no subclass can shadow
   * abc_dialog_material_background with another value.
   */
  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_voice_search_api_material = 2131230760;

  /**
   * As a compile-time constant, this field can label a case in a switch over int, which a field
   * without a constant initializer could not.
   */
  public static final int abc_item_background_holo_dark = 2131230761;

  public static final int abc_item_background_holo_light = 2131230762;

  public static final int abc_list_divider_material = 2131230763;

  public static final int abc_list_divider_mtrl_alpha = 2131230764;

  /**
   * The holo list fields take the consecutive values 2131230765 through 2131230774, ten in all, in
   * the order they are declared.
   */
  public static final int abc_list_focused_holo = 2131230765;

  public static final int abc_list_longpressed_holo = 2131230766;

  public static final int abc_list_pressed_holo_dark = 2131230767;

  public static final int abc_list_pressed_holo_light = 2131230768;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

  public static final int abc_list_selector_background_transition_holo_light = 2131230770;

  public static final int abc_list_selector_disabled_holo_dark = 2131230771;

  public static final int abc_list_selector_disabled_holo_light = 2131230772;

  public static final int abc_list_selector_holo_dark = 2131230773;

  public static final int abc_list_selector_holo_light = 2131230774;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

  public static final int abc_popup_background_mtrl_mult = 2131230776;

  public static final int abc_ratingbar_indicator_material = 2131230777;

  public static final int abc_ratingbar_material = 2131230778;

  public static final int abc_ratingbar_small_material = 2131230779;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

  public static final int abc_seekbar_thumb_material = 2131230785;

  public static final int abc_seekbar_tick_mark_material = 2131230786;

  /**
   * Like every field here, a reader inlines the literal, 2131230787 in this case, so renumbering
   * it here leaves stale copies in any class that is not rebuilt.
   */
  public static final int abc_seekbar_track_material = 2131230787;

  public static final int abc_spinner_mtrl_am_alpha = 2131230788;

  public static final int abc_spinner_textfield_background_material = 2131230789;

  /**
   * abc_switch_thumb_material takes 2131230792, three above
   * abc_spinner_textfield_background_material, so values need not be consecutive, only ascending.
   */
  public static final int abc_switch_thumb_material = 2131230792;

  public static final int abc_switch_track_mtrl_alpha = 2131230793;

  public static final int abc_tab_indicator_material = 2131230794;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

  public static final int abc_text_cursor_material = 2131230796;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

  public static final int abc_textfield_default_mtrl_alpha = 2131230801;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_material = 2131230804;

  public static final int abc_vector_test = 2131230805;

  public static final int avd_hide_password = 2131230810;

  public static final int avd_show_password = 2131230811;

  /**
   * The four checkbox fields take the consecutive values 2131230838 through 2131230841 in the
   * order they are declared.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230838;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230839;

  public static final int btn_checkbox_unchecked_mtrl = 2131230840;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230841;

  /**
   * Likewise, the four radio fields run from 2131230843 to 2131230846.
   */
  public static final int btn_radio_off_mtrl = 2131230843;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230844;

  public static final int btn_radio_on_mtrl = 2131230845;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230846;

  /**
   * The design_ group spans 2131230896 to 2131230900, and design_password_eye at 2131230899 sorts
   * after design_ic_visibility_off both by name and by value.
   */
  public static final int design_fab_background = 2131230896;

  public static final int design_ic_visibility = 2131230897;

  public static final int design_ic_visibility_off = 2131230898;

  public static final int design_password_eye = 2131230899;

  public static final int design_snackbar_background = 2131230900;

  /**
   * Identifiers are plain ints compared with ==, so no type stops this value from being passed
   * where a different resource kind is expected.
   */
  public static final int ic_clock_black_24dp = 2131231039;

  public static final int ic_keyboard_black_24dp = 2131231077;

  /**
   * The m3 and mtrl chip icons keep the same ascending rule, running 2131231079 to 2131231081 and
   * then 2131231091 to 2131231094.
   */
  public static final int ic_m3_chip_check = 2131231079;

  public static final int ic_m3_chip_checked_circle = 2131231080;

  public static final int ic_m3_chip_close = 2131231081;

  public static final int ic_mtrl_checked_circle = 2131231091;

  public static final int ic_mtrl_chip_checked_black = 2131231092;

  public static final int ic_mtrl_chip_checked_circle = 2131231093;

  public static final int ic_mtrl_chip_close_circle = 2131231094;

  public static final int m3_appbar_background = 2131231165;

  public static final int m3_popupmenu_background_overlay = 2131231166;

  public static final int m3_radiobutton_ripple = 2131231167;

  public static final int m3_selection_control_ripple = 2131231168;

  public static final int m3_tabs_background = 2131231169;

  public static final int m3_tabs_line_indicator = 2131231170;

  public static final int m3_tabs_rounded_line_indicator = 2131231171;

  public static final int m3_tabs_transparent_background = 2131231172;

  /**
   * Field names must be unique Java identifiers within the class, so one drawable name can map to
   * at most one value here.
   */
  public static final int material_cursor_drawable = 2131231173;

  public static final int material_ic_calendar_black_24dp = 2131231174;

  public static final int material_ic_clear_black_24dp = 2131231175;

  public static final int material_ic_edit_black_24dp = 2131231176;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231177;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231178;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231179;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231180;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231181;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231182;

  /**
   * From mtrl_dialog_background at 2131231220, values step by exactly one per field through
   * notify_panel_notification_icon_bg at 2131231243. The one exception is between
   * notification_bg_normal_pressed and notification_icon_background, which differ by two.
   */
  public static final int mtrl_dialog_background = 2131231220;

  public static final int mtrl_dropdown_arrow = 2131231221;

  public static final int mtrl_ic_arrow_drop_down = 2131231222;

  public static final int mtrl_ic_arrow_drop_up = 2131231223;

  public static final int mtrl_ic_cancel = 2131231224;

  public static final int mtrl_ic_error = 2131231225;

  public static final int mtrl_navigation_bar_item_background = 2131231226;

  public static final int mtrl_popupmenu_background = 2131231227;

  public static final int mtrl_popupmenu_background_overlay = 2131231228;

  public static final int mtrl_tabs_default_indicator = 2131231229;

  public static final int navigation_empty_icon = 2131231230;

  /**
   * Values stay well inside int: the largest here, 2131231310, is 16252337 below Integer.MAX_VALUE
   * of 2147483647, so no value wraps negative.
   */
  public static final int notification_action_background = 2131231231;

  public static final int notification_bg = 2131231232;

  public static final int notification_bg_low = 2131231233;

  public static final int notification_bg_low_normal = 2131231234;

  public static final int notification_bg_low_pressed = 2131231235;

  public static final int notification_bg_normal = 2131231236;

  public static final int notification_bg_normal_pressed = 2131231237;

  public static final int notification_icon_background = 2131231239;

  public static final int notification_template_icon_bg = 2131231240;

  public static final int notification_template_icon_low_bg = 2131231241;

  public static final int notification_tile_bg = 2131231242;

  public static final int notify_panel_notification_icon_bg = 2131231243;

  public static final int test_custom_background = 2131231304;

  /**
   * These last two fields hold the highest values, 2131231309 and 2131231310, so a field placed
   * after them needs a larger value to keep the ascending order.
   */
  public static final int tooltip_frame_dark = 2131231309;

  public static final int tooltip_frame_light = 2131231310;

  /**
   * Private, so no instance can be made, and the static fields are reached through the class name
   * alone.
   */
  private R$drawable() {}
}

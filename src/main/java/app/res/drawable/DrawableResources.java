/*
 * Holds a table of named int identifiers, one per drawable entry, as public static final fields
 * with no methods. Most fields get their value inline. Eight are declared blank and assigned in
 * the static initializer at the end, which runs once when the class is first initialized. Across
 * all fields the values are distinct and rise in declaration order, with gaps such as 2131230842
 * followed by 2131230845.
 */
package app.res.drawable;

/**
 * Declared final so it cannot be subclassed; all state is static, so callers read fields through
 * the class name and need no instance.
 */
public final class DrawableResources {
    /**
     * A field with a constant initializer like this one is a compile-time constant, so javac
     * copies its number into every class that reads it. After a value here changes, those classes
     * must be recompiled or they keep the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230780;
    public static final int abc_action_bar_item_background_material = 2131230781;
    public static final int abc_btn_borderless_material = 2131230782;
    public static final int abc_btn_check_material = 2131230783;
    public static final int abc_btn_check_material_anim = 2131230784;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230785;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230786;
    public static final int abc_btn_colored_material = 2131230787;
    public static final int abc_btn_default_mtrl_shape = 2131230788;
    public static final int abc_btn_radio_material = 2131230789;
    public static final int abc_btn_radio_material_anim = 2131230790;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230791;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230792;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230793;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230794;
    public static final int abc_cab_background_internal_bg = 2131230795;
    public static final int abc_cab_background_top_material = 2131230796;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230797;
    public static final int abc_control_background_material = 2131230798;
    public static final int abc_dialog_material_background = 2131230799;
    public static final int abc_edit_text_material = 2131230800;
    public static final int abc_ic_ab_back_material = 2131230801;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230802;
    public static final int abc_ic_clear_material = 2131230803;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230804;
    public static final int abc_ic_go_search_api_material = 2131230805;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230806;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230807;
    public static final int abc_ic_menu_overflow_material = 2131230808;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230809;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230810;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230811;
    public static final int abc_ic_search_api_material = 2131230812;
    public static final int abc_ic_voice_search_api_material = 2131230813;
    public static final int abc_item_background_holo_dark = 2131230814;
    public static final int abc_item_background_holo_light = 2131230815;
    public static final int abc_list_divider_material = 2131230816;
    public static final int abc_list_divider_mtrl_alpha = 2131230817;
    public static final int abc_list_focused_holo = 2131230818;
    public static final int abc_list_longpressed_holo = 2131230819;
    public static final int abc_list_pressed_holo_dark = 2131230820;
    public static final int abc_list_pressed_holo_light = 2131230821;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230822;
    public static final int abc_list_selector_background_transition_holo_light = 2131230823;
    public static final int abc_list_selector_disabled_holo_dark = 2131230824;
    public static final int abc_list_selector_disabled_holo_light = 2131230825;
    public static final int abc_list_selector_holo_dark = 2131230826;
    public static final int abc_list_selector_holo_light = 2131230827;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230828;
    public static final int abc_popup_background_mtrl_mult = 2131230829;
    public static final int abc_ratingbar_indicator_material = 2131230830;
    public static final int abc_ratingbar_material = 2131230831;
    public static final int abc_ratingbar_small_material = 2131230832;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230833;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230834;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230835;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230836;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230837;
    public static final int abc_seekbar_thumb_material = 2131230838;
    public static final int abc_seekbar_tick_mark_material = 2131230839;
    public static final int abc_seekbar_track_material = 2131230840;
    public static final int abc_spinner_mtrl_am_alpha = 2131230841;
    public static final int abc_spinner_textfield_background_material = 2131230842;
    /**
     * The value jumps from 2131230842 on the line above to 2131230845 here, so numbers are not
     * contiguous. To keep every value distinct, a new entry should not just take its neighbour's
     * value plus one without checking the rest of the table.
     */
    public static final int abc_switch_thumb_material = 2131230845;
    public static final int abc_switch_track_mtrl_alpha = 2131230846;
    public static final int abc_tab_indicator_material = 2131230847;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230848;
    public static final int abc_text_cursor_material = 2131230849;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230853;
    public static final int abc_textfield_default_mtrl_alpha = 2131230854;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230855;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230856;
    public static final int abc_textfield_search_material = 2131230857;
    public static final int abc_vector_test = 2131230858;
    /**
     * Values rise in declaration order, so this entry follows 2131230858 but sits at 2131230895.
     * Keeping that order makes a duplicate or mistyped number easy to spot by scanning.
     */
    public static final int avd_hide_password = 2131230895;
    public static final int avd_show_password = 2131230896;
    public static final int btn_checkbox_checked_mtrl = 2131230924;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230925;
    public static final int btn_checkbox_unchecked_mtrl = 2131230926;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230927;
    public static final int btn_radio_off_mtrl = 2131230945;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230946;
    public static final int btn_radio_on_mtrl = 2131230947;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230948;
    /**
     * Blank final with no initializer; it gets 2131231042 in the static block. Because of that it
     * is not a constant variable: readers fetch it at run time instead of inlining it, and it
     * cannot be a switch case label.
     */
    public static final int design_bottom_navigation_item_background;
    public static final int design_fab_background = 2131231043;
    public static final int design_ic_visibility = 2131231044;
    public static final int design_ic_visibility_off = 2131231045;
    /**
     * Also blank; the static block gives it 2131231046, which fills the one-number gap between its
     * neighbours.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131231047;
    /**
     * From 2131231047 above, values skip to 2131231253 here and then to 2131231395, so the space
     * between neighbours can be wide.
     */
    public static final int ic_clock_black_24dp = 2131231253;
    public static final int ic_keyboard_black_24dp = 2131231395;
    public static final int ic_mtrl_checked_circle = 2131231426;
    public static final int ic_mtrl_chip_checked_black = 2131231427;
    public static final int ic_mtrl_chip_checked_circle = 2131231428;
    public static final int ic_mtrl_chip_close_circle = 2131231429;
    public static final int material_cursor_drawable = 2131231678;
    /**
     * Blank final set to 2131231679 in the static block. It and material_ic_edit_black_24dp
     * alternate with inline-initialized neighbours, and the static block must assign each such
     * name exactly once or the class does not compile.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131231680;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231682;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231683;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231684;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231685;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231686;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231687;
    public static final int mtrl_dialog_background = 2131231706;
    /**
     * This field and the next are both blank finals, assigned 2131231707 and 2131231708 in the
     * static block. mtrl_ic_cancel two lines down is handled the same way with 2131231710.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131231709;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131231711;
    public static final int mtrl_popupmenu_background = 2131231712;
    public static final int mtrl_popupmenu_background_dark = 2131231713;
    public static final int mtrl_tabs_default_indicator = 2131231714;
    /**
     * Last blank final, set to 2131231727 in the static block. Its value is not visible here, so
     * check the static block too when looking for duplicates.
     */
    public static final int navigation_empty_icon;
    /**
     * The values in this run are consecutive except that no field in this class uses 2131231748 or
     * 2131231750 to 2131231752.
     */
    public static final int notification_action_background = 2131231741;
    public static final int notification_bg = 2131231742;
    public static final int notification_bg_low = 2131231743;
    public static final int notification_bg_low_normal = 2131231744;
    public static final int notification_bg_low_pressed = 2131231745;
    public static final int notification_bg_normal = 2131231746;
    public static final int notification_bg_normal_pressed = 2131231747;
    public static final int notification_icon_background = 2131231749;
    public static final int notification_template_icon_bg = 2131231753;
    public static final int notification_template_icon_low_bg = 2131231754;
    public static final int notification_tile_bg = 2131231755;
    public static final int notify_panel_notification_icon_bg = 2131231756;
    public static final int test_custom_background = 2131231942;
    /**
     * These two hold consecutive values, 2131231949 and 2131231950, and close the table with its
     * highest number.
     */
    public static final int tooltip_frame_dark = 2131231949;
    public static final int tooltip_frame_light = 2131231950;

    static {
        // Runs once, when the class is first initialized, such as on the first read of one of
        // these blank finals. No assignment here reads another field, so their order does not
        // matter.
        design_bottom_navigation_item_background = 2131231042;
        design_password_eye = 2131231046;
        material_ic_calendar_black_24dp = 2131231679;
        material_ic_edit_black_24dp = 2131231681;
        mtrl_dropdown_arrow = 2131231707;
        mtrl_ic_arrow_drop_down = 2131231708;
        mtrl_ic_cancel = 2131231710;
        navigation_empty_icon = 2131231727;
    }
}

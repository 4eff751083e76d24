/*
 * Declares named int values under the class name R$dimen as public static final fields, grouped by
 * name prefix. Most fields have constant hexadecimal initializers, so they are Java constant
 * variables and any class that reads them has the number compiled in. Six mr_ fields are blank
 * finals given their values in the static initializer at the end, so reads of those fetch the
 * field at run time and first cause that initializer to run. The class has no methods, and nothing
 * here reads or changes a value after class initialization.
 */
package android.support.v7.mediarouter;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. Every
 * member is static, so an instance would hold no state of its own; the dollar sign is simply a
 * legal character in the class name.
 */
public final class R$dimen {
    /**
     * The values from this field through abc_text_size_title_material_toolbar run without a gap
     * from 0x7f070005 to 0x7f07004e, each one more than the field above it: 74 fields and 0x4e
     * minus 0x05 plus one is 74. Because each initializer is a constant expression, a class
     * compiled against this one keeps the old number until it is itself recompiled after a value
     * here changes.
     */
    public final static int abc_action_bar_content_inset_material = 0x7f070005;
    public final static int abc_action_bar_content_inset_with_nav = 0x7f070006;
    public final static int abc_action_bar_default_height_material = 0x7f070007;
    public final static int abc_action_bar_default_padding_end_material = 0x7f070008;
    public final static int abc_action_bar_default_padding_start_material = 0x7f070009;
    public final static int abc_action_bar_elevation_material = 0x7f07000a;
    public final static int abc_action_bar_icon_vertical_padding_material = 0x7f07000b;
    public final static int abc_action_bar_overflow_padding_end_material = 0x7f07000c;
    public final static int abc_action_bar_overflow_padding_start_material = 0x7f07000d;
    public final static int abc_action_bar_progress_bar_size = 0x7f07000e;
    public final static int abc_action_bar_stacked_max_height = 0x7f07000f;
    public final static int abc_action_bar_stacked_tab_max_width = 0x7f070010;
    public final static int abc_action_bar_subtitle_bottom_margin_material = 0x7f070011;
    public final static int abc_action_bar_subtitle_top_margin_material = 0x7f070012;
    public final static int abc_action_button_min_height_material = 0x7f070013;
    public final static int abc_action_button_min_width_material = 0x7f070014;
    public final static int abc_action_button_min_width_overflow_material = 0x7f070015;
    public final static int abc_alert_dialog_button_bar_height = 0x7f070016;
    public final static int abc_button_inset_horizontal_material = 0x7f070017;
    public final static int abc_button_inset_vertical_material = 0x7f070018;
    public final static int abc_button_padding_horizontal_material = 0x7f070019;
    public final static int abc_button_padding_vertical_material = 0x7f07001a;
    public final static int abc_cascading_menus_min_smallest_width = 0x7f07001b;
    public final static int abc_config_prefDialogWidth = 0x7f07001c;
    public final static int abc_control_corner_material = 0x7f07001d;
    public final static int abc_control_inset_material = 0x7f07001e;
    public final static int abc_control_padding_material = 0x7f07001f;
    public final static int abc_dialog_fixed_height_major = 0x7f070020;
    public final static int abc_dialog_fixed_height_minor = 0x7f070021;
    public final static int abc_dialog_fixed_width_major = 0x7f070022;
    public final static int abc_dialog_fixed_width_minor = 0x7f070023;
    public final static int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;
    public final static int abc_dialog_list_padding_top_no_title = 0x7f070025;
    public final static int abc_dialog_min_width_major = 0x7f070026;
    public final static int abc_dialog_min_width_minor = 0x7f070027;
    public final static int abc_dialog_padding_material = 0x7f070028;
    public final static int abc_dialog_padding_top_material = 0x7f070029;
    public final static int abc_dialog_title_divider_material = 0x7f07002a;
    public final static int abc_disabled_alpha_material_dark = 0x7f07002b;
    public final static int abc_disabled_alpha_material_light = 0x7f07002c;
    public final static int abc_dropdownitem_icon_width = 0x7f07002d;
    public final static int abc_dropdownitem_text_padding_left = 0x7f07002e;
    public final static int abc_dropdownitem_text_padding_right = 0x7f07002f;
    public final static int abc_edit_text_inset_bottom_material = 0x7f070030;
    public final static int abc_edit_text_inset_horizontal_material = 0x7f070031;
    public final static int abc_edit_text_inset_top_material = 0x7f070032;
    public final static int abc_floating_window_z = 0x7f070033;
    public final static int abc_list_item_padding_horizontal_material = 0x7f070034;
    public final static int abc_panel_menu_list_width = 0x7f070035;
    public final static int abc_progress_bar_height_material = 0x7f070036;
    public final static int abc_search_view_preferred_height = 0x7f070037;
    public final static int abc_search_view_preferred_width = 0x7f070038;
    public final static int abc_seekbar_track_background_height_material = 0x7f070039;
    public final static int abc_seekbar_track_progress_height_material = 0x7f07003a;
    public final static int abc_select_dialog_padding_start_material = 0x7f07003b;
    public final static int abc_switch_padding = 0x7f07003c;
    public final static int abc_text_size_body_1_material = 0x7f07003d;
    public final static int abc_text_size_body_2_material = 0x7f07003e;
    public final static int abc_text_size_button_material = 0x7f07003f;
    public final static int abc_text_size_caption_material = 0x7f070040;
    public final static int abc_text_size_display_1_material = 0x7f070041;
    public final static int abc_text_size_display_2_material = 0x7f070042;
    public final static int abc_text_size_display_3_material = 0x7f070043;
    public final static int abc_text_size_display_4_material = 0x7f070044;
    public final static int abc_text_size_headline_material = 0x7f070045;
    public final static int abc_text_size_large_material = 0x7f070046;
    public final static int abc_text_size_medium_material = 0x7f070047;
    public final static int abc_text_size_menu_header_material = 0x7f070048;
    public final static int abc_text_size_menu_material = 0x7f070049;
    public final static int abc_text_size_small_material = 0x7f07004a;
    public final static int abc_text_size_subhead_material = 0x7f07004b;
    public final static int abc_text_size_subtitle_material_toolbar = 0x7f07004c;
    public final static int abc_text_size_title_material = 0x7f07004d;
    public final static int abc_text_size_title_material_toolbar = 0x7f07004e;
    /**
     * Five consecutive values, 0x7f07007e to 0x7f070082, follow; the numbers between 0x7f07004e
     * and 0x7f07007e are not used by any field in this class.
     */
    public final static int compat_button_inset_horizontal_material = 0x7f07007e;
    public final static int compat_button_inset_vertical_material = 0x7f07007f;
    public final static int compat_button_padding_horizontal_material = 0x7f070080;
    public final static int compat_button_padding_vertical_material = 0x7f070081;
    public final static int compat_control_corner_material = 0x7f070082;
    /**
     * Two adjacent values, 0x7f0700ae and 0x7f0700af, sit apart from the groups before and after
     * them.
     */
    public final static int disabled_alpha_material_dark = 0x7f0700ae;
    public final static int disabled_alpha_material_light = 0x7f0700af;
    /**
     * Seven consecutive values, 0x7f0700be through 0x7f0700c4, one per field in declaration order.
     */
    public final static int highlight_alpha_material_colored = 0x7f0700be;
    public final static int highlight_alpha_material_dark = 0x7f0700bf;
    public final static int highlight_alpha_material_light = 0x7f0700c0;
    public final static int hint_alpha_material_dark = 0x7f0700c1;
    public final static int hint_alpha_material_light = 0x7f0700c2;
    public final static int hint_pressed_alpha_material_dark = 0x7f0700c3;
    public final static int hint_pressed_alpha_material_light = 0x7f0700c4;
    /**
     * This field and the five below it are blank finals with no initializer, so they are not
     * constant variables. Other classes read them through the field rather than inlining a number,
     * and they cannot serve as case labels in a switch statement. Java requires each to be
     * assigned exactly once in the static block, so removing one of those assignments is a compile
     * error.
     */
    public final static int mr_controller_volume_group_list_item_height;
    public final static int mr_controller_volume_group_list_item_icon_size;
    public final static int mr_controller_volume_group_list_max_height;
    public final static int mr_controller_volume_group_list_padding_top;
    public final static int mr_dialog_fixed_width_major;
    public final static int mr_dialog_fixed_width_minor;
    /**
     * Fifteen consecutive values run from 0x7f0700ee to 0x7f0700fc. Together with the six mr_
     * values, which stop at 0x7f0700eb, this leaves 0x7f0700ec and 0x7f0700ed unused by this
     * class.
     */
    public final static int notification_action_icon_size = 0x7f0700ee;
    public final static int notification_action_text_size = 0x7f0700ef;
    public final static int notification_big_circle_margin = 0x7f0700f0;
    public final static int notification_content_margin_start = 0x7f0700f1;
    public final static int notification_large_icon_height = 0x7f0700f2;
    public final static int notification_large_icon_width = 0x7f0700f3;
    public final static int notification_main_column_padding_top = 0x7f0700f4;
    public final static int notification_media_narrow_margin = 0x7f0700f5;
    public final static int notification_right_icon_size = 0x7f0700f6;
    public final static int notification_right_side_padding_top = 0x7f0700f7;
    public final static int notification_small_icon_background_padding = 0x7f0700f8;
    public final static int notification_small_icon_size_as_large = 0x7f0700f9;
    public final static int notification_subtext_size = 0x7f0700fa;
    public final static int notification_top_pad = 0x7f0700fb;
    public final static int notification_top_pad_large_text = 0x7f0700fc;
    /**
     * Eight consecutive values run from 0x7f07013b to 0x7f070142, again one per field in
     * declaration order.
     */
    public final static int tooltip_corner_radius = 0x7f07013b;
    public final static int tooltip_horizontal_padding = 0x7f07013c;
    public final static int tooltip_margin = 0x7f07013d;
    public final static int tooltip_precise_anchor_extra_offset = 0x7f07013e;
    public final static int tooltip_precise_anchor_threshold = 0x7f07013f;
    public final static int tooltip_vertical_padding = 0x7f070140;
    public final static int tooltip_y_offset_non_touch = 0x7f070141;
    public final static int tooltip_y_offset_touch = 0x7f070142;

    static {
        // The assignments are listed in a different order from the field declarations. Since none
        // of them reads another field, the order has no effect on the result. Sorted by value, the
        // six fields fall back into declaration order: item_height is 0x7f0700e6, icon_size is
        // 0x7f0700e7, max_height is 0x7f0700e8, padding_top is 0x7f0700e9, width_major is
        // 0x7f0700ea and width_minor is 0x7f0700eb.
        mr_dialog_fixed_width_major = 0x7f0700ea;
        mr_dialog_fixed_width_minor = 0x7f0700eb;
        // The first read of any of these six fields from another class triggers initialization of
        // R$dimen, which runs this block. A read that happens while that initialization is still
        // in progress on the same thread would see the default value 0.
        mr_controller_volume_group_list_item_height = 0x7f0700e6;
        mr_controller_volume_group_list_max_height = 0x7f0700e8;
        mr_controller_volume_group_list_padding_top = 0x7f0700e9;
        mr_controller_volume_group_list_item_icon_size = 0x7f0700e7;
    }
}

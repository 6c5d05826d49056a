package com.lordevex.babylisten;

/**
 * Color ids are sorted by name, so the values jump around. rounded_container_border has the
 * lowest, 2131427328, and text_color_selector the highest, 2131427378, which gives 51 consecutive
 * ids for 51 entries.
 */
public final class R$color {
    /**
     * All values are compile-time constants inlined into every caller. A changed id takes effect
     * only once those callers are built again, and it must still match the packaged resource
     * table.
     */
    public static final int accent_1 = 2131427368;
    public static final int actionbar_background_end = 2131427359;
    public static final int actionbar_background_item_pressed_end = 2131427362;
    public static final int actionbar_background_item_pressed_start = 2131427361;
    public static final int actionbar_background_start = 2131427358;
    public static final int actionbar_separator = 2131427357;
    public static final int actionbar_title = 2131427360;
    public static final int all_track_color = 2131427372;
    public static final int background_1 = 2131427370;
    /**
     * Code refers to this field by its exact spelling. Renaming it means changing every use and
     * keeping it in step with the resource name it stands for.
     */
    public static final int balck = 2131427335;
    public static final int base_end_color_default = 2131427330;
    public static final int base_end_color_pressed = 2131427332;
    public static final int base_start_color_default = 2131427329;
    public static final int base_start_color_pressed = 2131427331;
    public static final int block_column_1 = 2131427373;
    public static final int block_column_2 = 2131427374;
    public static final int block_column_3 = 2131427375;
    public static final int body_text_1 = 2131427363;
    public static final int body_text_1_inverse = 2131427366;
    public static final int body_text_2 = 2131427364;
    public static final int body_text_2_inverse = 2131427367;
    public static final int body_text_disabled = 2131427365;
    public static final int dimgray = 2131427356;
    public static final int focused = 2131427343;
    public static final int gray = 2131427334;
    public static final int gray_alpha = 2131427337;
    public static final int hyperlink = 2131427369;
    public static final int index_backgroud = 2131427338;
    public static final int lib_color_deep_blue = 2131427345;
    public static final int lib_color_deep_green = 2131427349;
    public static final int lib_color_deep_orange = 2131427351;
    public static final int lib_color_deep_purple = 2131427347;
    public static final int lib_color_deep_red = 2131427353;
    public static final int lib_color_light_blue = 2131427344;
    public static final int lib_color_light_green = 2131427348;
    public static final int lib_color_light_orange = 2131427350;
    public static final int lib_color_light_purple = 2131427346;
    public static final int lib_color_light_red = 2131427352;
    public static final int pressed = 2131427341;
    public static final int red = 2131427339;
    public static final int rounded_container_border = 2131427328;
    public static final int selected = 2131427342;
    public static final int tansparent = 2131427336;
    public static final int text_color_default = 2131427354;
    public static final int text_color_pressed = 2131427355;
    public static final int text_color_selector = 2131427378;
    public static final int umeng_fb_color_btn_normal = 2131427377;
    public static final int umeng_fb_color_btn_pressed = 2131427376;
    public static final int unfocused = 2131427340;
    public static final int whats_on_separator = 2131427371;
    public static final int white = 2131427333;

    public R$color() {
    }
}

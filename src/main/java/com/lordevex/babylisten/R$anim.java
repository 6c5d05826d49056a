package com.lordevex.babylisten;

/**
 * Holds one int constant per animation resource. The values must match the ids in the packaged
 * resource table, or lookups load the wrong animation or fail. These are compile-time constants,
 * so other classes copy the numbers when they are built and must be rebuilt with any change here.
 */
public final class R$anim {
    /**
     * The ids run consecutively. cycleinterpolator is 2130968576, each next entry adds 1, and the
     * 34th entry ends at 2130968609.
     */
    public static final int cycleinterpolator = 2130968576;
    public static final int decelerate_quint = 2130968577;
    public static final int fragment_slide_left_enter = 2130968578;
    public static final int fragment_slide_left_exit = 2130968579;
    public static final int fragment_slide_right_enter = 2130968580;
    public static final int fragment_slide_right_exit = 2130968581;
    public static final int push_left_in = 2130968582;
    public static final int push_left_out = 2130968583;
    public static final int push_right_in = 2130968584;
    public static final int push_right_out = 2130968585;
    public static final int shake = 2130968586;
    public static final int umeng_fb_slide_in_from_left = 2130968587;
    public static final int umeng_fb_slide_in_from_right = 2130968588;
    public static final int umeng_fb_slide_out_from_left = 2130968589;
    public static final int umeng_fb_slide_out_from_right = 2130968590;
    public static final int umeng_share_popup_enter = 2130968591;
    public static final int umeng_share_popup_exit = 2130968592;
    public static final int umeng_xp_fade_in = 2130968593;
    public static final int umeng_xp_fade_out = 2130968594;
    public static final int umeng_xp_large_gallery_in = 2130968595;
    public static final int umeng_xp_progressbar = 2130968596;
    public static final int umeng_xp_push_down_out = 2130968597;
    public static final int umeng_xp_push_up_in = 2130968598;
    public static final int umeng_xp_push_up_out = 2130968599;
    public static final int umeng_xp_slide_in_from_bottom = 2130968600;
    public static final int umeng_xp_slide_in_from_left = 2130968601;
    public static final int umeng_xp_slide_in_from_right = 2130968602;
    public static final int umeng_xp_slide_in_from_top = 2130968603;
    public static final int umeng_xp_slide_out_from_bottom = 2130968604;
    public static final int umeng_xp_slide_out_from_left = 2130968605;
    public static final int umeng_xp_slide_out_from_right = 2130968606;
    public static final int umeng_xp_slide_out_from_top = 2130968607;
    public static final int umeng_xp_zoom_in = 2130968608;
    public static final int umeng_xp_zoom_out = 2130968609;

    public R$anim() {
    }
}

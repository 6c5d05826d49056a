package com.garlefen.common.widget.pulltorefresh;

public final class R {
/**
 * Drawable ids must match the packaged resources; a changed value makes lookups fail or load
 * another drawable.
 */
public static final class drawable {
    public static final int ic_launcher = 0x7f020060;
    public static final int ic_pulltorefresh_arrow = 0x7f020061;
    public static final int ic_pulltorefresh_arrow_up = 0x7f020062;
    public static final int xlistview_arrow = 0x7f02022b;
}

/**
 * View ids for the pull-to-refresh and xlistview layouts. Each must stay distinct and match the
 * packaged resources, or findViewById returns null or the wrong view.
 */
public static final class id {
    public static final int pull_to_load_image = 0x7f0a010f;
    public static final int pull_to_load_progress = 0x7f0a010e;
    public static final int pull_to_load_text = 0x7f0a0110;
    public static final int pull_to_refresh_header = 0x7f0a010d;
    public static final int pull_to_refresh_image = 0x7f0a0112;
    public static final int pull_to_refresh_progress = 0x7f0a0111;
    public static final int pull_to_refresh_text = 0x7f0a0113;
    public static final int pull_to_refresh_updated_at = 0x7f0a0114;
    public static final int xlistview_footer_content = 0x7f0a01af;
    public static final int xlistview_footer_hint_textview = 0x7f0a01b1;
    public static final int xlistview_footer_progressbar = 0x7f0a01b0;
    public static final int xlistview_header_arrow = 0x7f0a01b6;
    public static final int xlistview_header_content = 0x7f0a01b2;
    public static final int xlistview_header_hint_textview = 0x7f0a01b4;
    public static final int xlistview_header_progressbar = 0x7f0a01b7;
    public static final int xlistview_header_text = 0x7f0a01b3;
    public static final int xlistview_header_time = 0x7f0a01b5;
}

/**
 * Layout ids must match the packaged resources or inflation throws Resources.NotFoundException.
 */
public static final class layout {
    public static final int refresh_footer = 0x7f030065;
    public static final int refresh_header = 0x7f030066;
    public static final int xlistview_footer = 0x7f030097;
    public static final int xlistview_header = 0x7f030098;
}

/**
 * String ids for the header and footer hint labels. Each must match the packaged resources, or
 * getString throws or shows another text.
 */
public static final class string {
    public static final int app_name = 0x7f060000;
    public static final int pull_to_refresh_footer_pull_label = 0x7f06005a;
    public static final int pull_to_refresh_footer_refreshing_label = 0x7f06005b;
    public static final int pull_to_refresh_footer_release_label = 0x7f060059;
    public static final int pull_to_refresh_pull_label = 0x7f060056;
    public static final int pull_to_refresh_refreshing_label = 0x7f060058;
    public static final int pull_to_refresh_release_label = 0x7f060057;
    public static final int xlistview_footer_hint_normal = 0x7f060054;
    public static final int xlistview_footer_hint_ready = 0x7f060055;
    public static final int xlistview_header_hint_loading = 0x7f060052;
    public static final int xlistview_header_hint_normal = 0x7f060050;
    public static final int xlistview_header_hint_ready = 0x7f060051;
    public static final int xlistview_header_last_time = 0x7f060053;
}

/**
 * AppTheme must keep the id of the packaged style resource.
 */
public static final class style {
    public static final int AppTheme = 0x7f070000;
}
}

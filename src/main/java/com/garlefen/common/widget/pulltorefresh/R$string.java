package com.garlefen.common.widget.pulltorefresh;

/**
 * String ids for the header and footer hint labels. Each must match the packaged resources, or
 * getString throws or shows another text.
 */
public final class R$string {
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

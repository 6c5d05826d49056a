package com.garlefen.common.widget.pulltorefresh;

/**
 * View ids for the pull-to-refresh and xlistview layouts. Each must stay distinct and match the
 * packaged resources, or findViewById returns null or the wrong view.
 */
public final class R$id {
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

package com.garlefen.common.widget.pulltorefresh;

/**
 * Layout ids must match the packaged resources or inflation throws Resources.NotFoundException.
 */
public final class R$layout {
    public static final int refresh_footer = 0x7f030065;
    public static final int refresh_header = 0x7f030066;
    public static final int xlistview_footer = 0x7f030097;
    public static final int xlistview_header = 0x7f030098;
}

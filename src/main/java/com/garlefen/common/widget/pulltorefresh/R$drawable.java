package com.garlefen.common.widget.pulltorefresh;

/**
 * Drawable ids must match the packaged resources; a changed value makes lookups fail or load
 * another drawable.
 */
public final class R$drawable {
    public static final int ic_launcher = 0x7f020060;
    public static final int ic_pulltorefresh_arrow = 0x7f020061;
    public static final int ic_pulltorefresh_arrow_up = 0x7f020062;
    public static final int xlistview_arrow = 0x7f02022b;
}

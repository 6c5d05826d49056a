package com.garlefen.common.widget.pulltorefresh;

/**
 * AppTheme must keep the id of the packaged style resource.
 */
public final class R$style {
    public static final int AppTheme = 0x7f070000;
}

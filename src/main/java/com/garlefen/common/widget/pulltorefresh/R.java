package com.garlefen.common.widget.pulltorefresh;

public final class R {
}

package com.lordevex.babylisten;

/**
 * Menu resources use type byte 0x0d under the same 0x7f package byte. Indices start at 0.
 */
public final class R$menu {
    public static final int apidebug=0x7f0d0000;
    public static final int debug=0x7f0d0001;
}

package com.lordevex.babylisten;

/**
 * Three array ids, 2131230720 to 2131230722, and each must stay distinct.
 */
public final class R$array {
    public static final int UMageList = 2131230720;
    public static final int UMgenderList = 2131230721;
    public static final int test_list = 2131230722;

    public R$array() {
    }
}

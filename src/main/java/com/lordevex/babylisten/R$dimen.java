package com.lordevex.babylisten;

/**
 * There are 22 dimension ids, running without gaps from 2131492864 for padding_small to 2131492885
 * for actionbar_item_width. As with the other id classes, the values are inlined into callers and
 * must agree with the packaged resource table, so any change here needs a full rebuild.
 */
public final class R$dimen {
    public static final int actionbar_height = 2131492883;
    public static final int actionbar_item_height = 2131492884;
    public static final int actionbar_item_width = 2131492885;
    public static final int body_padding_large = 2131492875;
    public static final int body_padding_medium = 2131492874;
    public static final int image_detail_pager_margin = 2131492869;
    public static final int image_thumbnail_size = 2131492867;
    public static final int image_thumbnail_spacing = 2131492868;
    public static final int lib_rating_big = 2131492872;
    public static final int lib_subtile = 2131492871;
    public static final int lib_text_quote = 2131492873;
    public static final int lib_title = 2131492870;
    public static final int padding_large = 2131492866;
    public static final int padding_medium = 2131492865;
    public static final int padding_small = 2131492864;
    public static final int speaker_image_padding = 2131492881;
    public static final int speaker_image_size = 2131492880;
    public static final int text_size_large = 2131492878;
    public static final int text_size_medium = 2131492877;
    public static final int text_size_small = 2131492876;
    public static final int text_size_xlarge = 2131492879;
    public static final int vendor_image_size = 2131492882;

    public R$dimen() {
    }
}

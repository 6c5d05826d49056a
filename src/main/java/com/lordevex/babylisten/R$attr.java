package com.lordevex.babylisten;

/**
 * Attribute ids are listed by name, not by value. calendarViewStyle holds the lowest, 2130771968,
 * and title the highest, 2130771997, so the 30 entries fill 30 consecutive values.
 */
public final class R$attr {
    /**
     * Each value must be unique and must match the packaged resource table. Because they are
     * compile-time constants, callers keep their own copy of each number.
     */
    public static final int activeColor = 2130771978;
    public static final int activeType = 2130771984;
    public static final int calendarViewStyle = 2130771968;
    public static final int centered = 2130771981;
    public static final int clipPadding = 2130771986;
    public static final int customTypeface = 2130771995;
    public static final int datePickerStyle = 2130771996;
    public static final int fadeOut = 2130771982;
    public static final int flingable = 2130771974;
    public static final int footerColor = 2130771993;
    public static final int footerLineHeight = 2130771992;
    public static final int footerTriangleHeight = 2130771994;
    public static final int inactiveColor = 2130771979;
    public static final int inactiveType = 2130771983;
    public static final int numberPickerDownButtonStyle = 2130771971;
    public static final int numberPickerInputTextStyle = 2130771972;
    public static final int numberPickerStyle = 2130771969;
    public static final int numberPickerUpButtonStyle = 2130771970;
    public static final int radius = 2130771980;
    public static final int selectedBold = 2130771988;
    public static final int selectedColor = 2130771987;
    public static final int selectedSize = 2130771989;
    public static final int selectionDivider = 2130771975;
    public static final int selectionDividerHeight = 2130771976;
    public static final int sidebuffer = 2130771977;
    public static final int solidColor = 2130771973;
    public static final int textColor = 2130771990;
    public static final int textSize = 2130771991;
    public static final int title = 2130771997;
    public static final int titlePadding = 2130771985;

    public R$attr() {
    }
}

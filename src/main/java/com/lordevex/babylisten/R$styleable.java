package com.lordevex.babylisten;

public final class R$styleable {
    public static final int[] ActionBar={
        2130771997
    };
    public static final int ActionBar_title=0;
    public static final int[] CalendarView={
        16843581, 16843582, 16843583, 16843584,
        16843585, 16843586, 16843587, 16843588,
        16843589, 16843590, 16843591, 16843592,
        16843593
    };
    public static final int CalendarView_android_dateTextAppearance=12;
    public static final int CalendarView_android_firstDayOfWeek=0;
    public static final int CalendarView_android_focusedMonthDateColor=6;
    public static final int CalendarView_android_maxDate=3;
    public static final int CalendarView_android_minDate=2;
    public static final int CalendarView_android_showWeekNumber=1;
    public static final int CalendarView_android_shownWeekCount=4;
    public static final int CalendarView_android_selectedWeekBackgroundColor=5;
    public static final int CalendarView_android_selectedDateVerticalBar=10;
    public static final int CalendarView_android_weekDayTextAppearance=11;
    public static final int CalendarView_android_weekNumberColor=8;
    public static final int CalendarView_android_weekSeparatorLineColor=9;
    public static final int CalendarView_android_unfocusedMonthDateColor=7;
    public static final int[] CircleFlowIndicator={
        2130771978, 2130771979, 2130771980, 2130771981,
        2130771982, 2130771983, 2130771984
    };
    public static final int CircleFlowIndicator_activeColor=0;
    public static final int CircleFlowIndicator_activeType=6;
    public static final int CircleFlowIndicator_centered=3;
    public static final int CircleFlowIndicator_fadeOut=4;
    public static final int CircleFlowIndicator_inactiveColor=1;
    public static final int CircleFlowIndicator_inactiveType=5;
    public static final int CircleFlowIndicator_radius=2;
    public static final int[] DatePicker={
        16842994, 16843132, 16843133, 16843583,
        16843584, 16843595, 16843596
    };
    public static final int DatePicker_android_calendarViewShown=6;
    public static final int DatePicker_android_endYear=2;
    public static final int DatePicker_android_layout=0;
    public static final int DatePicker_android_startYear=1;
    public static final int DatePicker_android_maxDate=4;
    public static final int DatePicker_android_minDate=3;
    public static final int DatePicker_android_spinnersShown=5;
    public static final int[] NumberPicker={
    };
    public static final int NumberPicker_android_fadingEdgeLength=1;
    public static final int NumberPicker_android_maxHeight=3;
    public static final int NumberPicker_android_maxWidth=2;
    public static final int NumberPicker_android_minHeight=5;
    public static final int NumberPicker_android_minWidth=4;
    public static final int NumberPicker_android_orientation=0;
    public static final int NumberPicker_flingable=7;
    public static final int NumberPicker_selectionDivider=8;
    public static final int NumberPicker_selectionDividerHeight=9;
    public static final int NumberPicker_solidColor=6;
    public static final int[] TextAppearanceCompatStyleable={
        16842901
    };
    public static final int TextAppearanceCompatStyleable_android_textSize=0;
    public static final int[] TitleFlowIndicator={
        2130771985, 2130771986, 2130771987, 2130771988,
        2130771989, 2130771990, 2130771991, 2130771992,
        2130771993, 2130771994, 2130771995
    };
    public static final int TitleFlowIndicator_clipPadding=1;
    public static final int TitleFlowIndicator_customTypeface=10;
    public static final int TitleFlowIndicator_footerColor=8;
    public static final int TitleFlowIndicator_footerLineHeight=7;
    public static final int TitleFlowIndicator_footerTriangleHeight=9;
    public static final int TitleFlowIndicator_selectedBold=3;
    public static final int TitleFlowIndicator_selectedColor=2;
    public static final int TitleFlowIndicator_selectedSize=4;
    public static final int TitleFlowIndicator_textColor=5;
    public static final int TitleFlowIndicator_textSize=6;
    public static final int TitleFlowIndicator_titlePadding=0;
    public static final int[] ViewFlow={
        2130771977
    };
    public static final int ViewFlow_sidebuffer=0;
}

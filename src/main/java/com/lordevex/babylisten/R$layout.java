package com.lordevex.babylisten;

/**
 * Each constant is an Android resource ID in the form 0xPPTTEEEE: package byte 0x7f (the
 * application package), type byte 0x03 (the layout type in this table), and a 16-bit entry index.
 * Every value must match the resource table packed into the same APK. If a number is edited here
 * alone, inflating by this field loads a different layout, or throws Resources.NotFoundException.
 */
public final class R$layout {
    /**
     * These are static final int constants, so javac copies each value into every class that reads
     * it. After renumbering, every referencing class must be recompiled too, or it keeps the old
     * number.
     */
    public static final int actionbar=0x7f030000;
    public static final int actionbar_item=0x7f030001;
    public static final int activity_checkphone=0x7f030002;
    public static final int activity_dinggou=0x7f030003;
    public static final int activity_login_changepassword=0x7f030004;
    public static final int activity_more=0x7f030005;
    public static final int activity_more_about=0x7f030006;
    public static final int activity_more_babyinfo=0x7f030007;
    public static final int activity_more_babyinfo_edit=0x7f030008;
    public static final int activity_more_package=0x7f030009;
    public static final int activity_more_recommend=0x7f03000a;
    public static final int activity_more_recommend_details=0x7f03000b;
    public static final int activity_samples=0x7f03000c;
    public static final int activity_singlepane_empty=0x7f03000d;
    public static final int activity_welcome=0x7f03000e;
    public static final int activity_zhuce=0x7f03000f;
    public static final int body_content_baby=0x7f030010;
    public static final int body_content_change_sets=0x7f030011;
    public static final int body_content_comment=0x7f030012;
    public static final int body_content_details=0x7f030013;
    public static final int body_content_details_head=0x7f030014;
    public static final int body_content_details_sub=0x7f030015;
    public static final int body_content_download=0x7f030016;
    public static final int body_content_input_number=0x7f030017;
    public static final int body_content_login=0x7f030018;
    public static final int body_content_more_sub_autodownload=0x7f030019;
    public static final int body_content_more_sub_timer=0x7f03001a;
    public static final int body_content_more_sub_userinfo=0x7f03001b;
    public static final int body_content_play=0x7f03001c;
    public static final int body_content_playlist=0x7f03001d;
    public static final int body_content_register=0x7f03001e;
    public static final int body_content_search_sub_result=0x7f03001f;
    public static final int body_content_shoufei=0x7f030020;
    public static final int body_content_shoufei_2=0x7f030021;
    public static final int body_content_shoufei_none=0x7f030022;
    public static final int body_content_shouji=0x7f030023;
    public static final int body_content_subscribe=0x7f030024;
    public static final int body_content_subscribe_success=0x7f030025;
    public static final int body_content_tabspager=0x7f030026;
    public static final int body_content_unsubscribe=0x7f030027;
    public static final int body_content_unsubscribe_success=0x7f030028;
    public static final int body_sub_bookshelf=0x7f030029;
    public static final int body_sub_classify=0x7f03002a;
    public static final int body_sub_classify_showlist=0x7f03002b;
    public static final int body_sub_recommder=0x7f03002c;
    public static final int body_sub_recommder_best=0x7f03002d;
    public static final int body_sub_recommder_hotest=0x7f03002e;
    public static final int body_sub_recommder_newest=0x7f03002f;
    public static final int body_sub_search=0x7f030030;
    public static final int calendar_view=0x7f030031;
    public static final int customprogressdialog=0x7f030032;
    public static final int date_picker_dialog=0x7f030033;
    public static final int date_picker_holo=0x7f030034;
    public static final int dialog_bookpackage=0x7f030035;
    public static final int dialog_edittime=0x7f030036;
    public static final int dialog_this_bookpackage=0x7f030037;
    public static final int empty_progress=0x7f030038;
    /**
     * The field name is the resource's file name, and code looks the resource up by it. Keep
     * spellings such as gallayitem, gird and recommder exactly as written unless the layout file
     * is renamed with them.
     */
    public static final int gallayitem_module_signle=0x7f030039;
    public static final int gridviewitem_module_bookshelf=0x7f03003a;
    public static final int head_menu_selector=0x7f03003b;
    public static final int head_module_title=0x7f03003c;
    public static final int include_more_table=0x7f03003d;
    public static final int include_table=0x7f03003e;
    public static final int include_table2=0x7f03003f;
    public static final int include_table_package=0x7f030040;
    public static final int item_gallary=0x7f030041;
    public static final int item_gallery=0x7f030042;
    public static final int item_gird_babyplaylist=0x7f030043;
    public static final int item_more_recommend=0x7f030044;
    public static final int item_table=0x7f030045;
    public static final int item_table_bookpackage=0x7f030046;
    public static final int item_table_havelogin=0x7f030047;
    public static final int item_viewflow=0x7f030048;
    public static final int item_welcome=0x7f030049;
    public static final int lib_age=0x7f03004a;
    public static final int lib_dialog_input=0x7f03004b;
    public static final int lib_gallery_ad=0x7f03004c;
    public static final int lib_gallery_details=0x7f03004d;
    public static final int lib_group_pink_five=0x7f03004e;
    public static final int lib_group_red_four=0x7f03004f;
    public static final int lib_group_white_three=0x7f030050;
    public static final int lib_helloguide=0x7f030051;
    public static final int lib_item_cover=0x7f030052;
    public static final int lib_item_gird_one=0x7f030053;
    public static final int lib_item_list_comment=0x7f030054;
    public static final int lib_item_list_four=0x7f030055;
    public static final int lib_item_list_one=0x7f030056;
    public static final int lib_item_list_sample=0x7f030057;
    public static final int lib_item_list_sample_two=0x7f030058;
    public static final int lib_item_list_three=0x7f030059;
    public static final int lib_item_list_two=0x7f03005a;
    public static final int lib_item_listview_one_text=0x7f03005b;
    public static final int lib_item_tableiview_sigle_selet=0x7f03005c;
    public static final int lib_item_tableiview_text_toggle=0x7f03005d;
    public static final int lib_notification_download=0x7f03005e;
    public static final int lib_progress_simple=0x7f03005f;
    public static final int lib_splashscreen=0x7f030060;
    public static final int lib_tab_basic=0x7f030061;
    public static final int lib_viewstub_left=0x7f030062;
    public static final int lib_viewstub_right_play=0x7f030063;
    public static final int number_picker=0x7f030064;
    public static final int refresh_footer=0x7f030065;
    public static final int refresh_header=0x7f030066;
    /**
     * The umeng_ layouts use the same 0x7f03 numbering as the application's own layouts, with no
     * separate range. Adding or removing any layout earlier in the alphabet shifts every index
     * after it.
     */
    public static final int umeng_common_download_notification=0x7f030067;
    public static final int umeng_fb_activity_contact=0x7f030068;
    public static final int umeng_fb_activity_conversation=0x7f030069;
    public static final int umeng_fb_atom=0x7f03006a;
    public static final int umeng_fb_conversation=0x7f03006b;
    public static final int umeng_fb_conversation_item=0x7f03006c;
    public static final int umeng_fb_conversations=0x7f03006d;
    public static final int umeng_fb_conversations_item=0x7f03006e;
    public static final int umeng_fb_list_header=0x7f03006f;
    public static final int umeng_fb_list_item=0x7f030070;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f030071;
    public static final int umeng_fb_send_feedback=0x7f030072;
    public static final int umeng_share_shareto=0x7f030073;
    public static final int umeng_share_topics=0x7f030074;
    public static final int umeng_share_update=0x7f030075;
    public static final int umeng_update_dialog=0x7f030076;
    public static final int umeng_ut_loadpic=0x7f030077;
    public static final int umeng_xp_banner=0x7f030078;
    public static final int umeng_xp_clould_dialog=0x7f030079;
    public static final int umeng_xp_component_back_bottom=0x7f03007a;
    public static final int umeng_xp_component_back_top=0x7f03007b;
    public static final int umeng_xp_component_flipper_content=0x7f03007c;
    public static final int umeng_xp_component_focus_banner=0x7f03007d;
    public static final int umeng_xp_component_foucused_app=0x7f03007e;
    public static final int umeng_xp_container_banner=0x7f03007f;
    public static final int umeng_xp_container_banner_more=0x7f030080;
    public static final int umeng_xp_download_dialog=0x7f030081;
    public static final int umeng_xp_download_dialog_landscape=0x7f030082;
    public static final int umeng_xp_fimageview_landscape=0x7f030083;
    public static final int umeng_xp_fimageview_portrait=0x7f030084;
    public static final int umeng_xp_floatdialog_content=0x7f030085;
    public static final int umeng_xp_full_screen_focus=0x7f030086;
    public static final int umeng_xp_full_screen_list=0x7f030087;
    public static final int umeng_xp_full_screen_list_layout=0x7f030088;
    public static final int umeng_xp_handler_gallery=0x7f030089;
    public static final int umeng_xp_handler_grid_item=0x7f03008a;
    public static final int umeng_xp_handler_template=0x7f03008b;
    public static final int umeng_xp_highlight_banner=0x7f03008c;
    public static final int umeng_xp_highlight_banner_more=0x7f03008d;
    public static final int umeng_xp_large_gallery=0x7f03008e;
    public static final int umeng_xp_large_gallery_item=0x7f03008f;
    public static final int umeng_xp_normal_banner=0x7f030090;
    public static final int umeng_xp_partners_banner=0x7f030091;
    public static final int umeng_xp_partners_banner_grid_item=0x7f030092;
    public static final int umeng_xp_recom_header=0x7f030093;
    public static final int umeng_xp_scroll_view_list=0x7f030094;
    public static final int umeng_xp_webview_landing_page=0x7f030095;
    public static final int viewflow_module_signle=0x7f030096;
    public static final int xlistview_footer=0x7f030097;
    /**
     * This is the last layout, at index 0x98 (152), so 153 layouts in total (0x00 through 0x98).
     */
    public static final int xlistview_header=0x7f030098;
}

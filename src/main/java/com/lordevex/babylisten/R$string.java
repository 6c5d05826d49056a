package com.lordevex.babylisten;

/**
 * String resource IDs use type byte 0x06 under package 0x7f. As with the layout IDs, each value
 * must match the packaged resource table, and code that reads these constants holds its own copy
 * of the number.
 */
public final class R$string {
    /**
     * Unlike the layout table, the declaration order here does not follow the numeric order. The
     * fields are sorted by name, with uppercase UM names before lowercase ones, but the indices
     * are not. UMAppUpdate is 0x46 while UMBreak_Network, just below it, is 0x41.
     */
    public static final int UMAppUpdate=0x7f060046;
    public static final int UMBreak_Network=0x7f060041;
    public static final int UMContentTooLong=0x7f060002;
    public static final int UMDeleteFeedback=0x7f060017;
    public static final int UMDeleteMsg=0x7f060019;
    public static final int UMDeleteThread=0x7f060015;
    public static final int UMDialog_InstallAPK=0x7f060049;
    public static final int UMEmptyFbNotAllowed=0x7f060001;
    public static final int UMFbList_ListItem_State_Fail=0x7f060005;
    public static final int UMFbList_ListItem_State_ReSend=0x7f060003;
    public static final int UMFbList_ListItem_State_Resending=0x7f060009;
    public static final int UMFbList_ListItem_State_Sending=0x7f060004;
    public static final int UMFb_Atom_State_Fail=0x7f060006;
    public static final int UMFb_Atom_State_Resend=0x7f060008;
    public static final int UMFb_Atom_State_Sending=0x7f060007;
    public static final int UMFeedbackContent=0x7f06000e;
    public static final int UMFeedbackConversationTitle=0x7f06000c;
    public static final int UMFeedbackGoBack=0x7f060010;
    public static final int UMFeedbackGotIt=0x7f060011;
    public static final int UMFeedbackListTitle=0x7f06000b;
    public static final int UMFeedbackSeeDetail=0x7f060012;
    public static final int UMFeedbackSummit=0x7f06000f;
    public static final int UMFeedbackTitle=0x7f06000d;
    public static final int UMFeedbackUmengTitle=0x7f06000a;
    public static final int UMGprsCondition=0x7f060044;
    public static final int UMNewReplyAlertTitle=0x7f060014;
    public static final int UMNewReplyFlick=0x7f06001a;
    public static final int UMNewReplyHint=0x7f06001c;
    public static final int UMNewReplyTitle=0x7f06001b;
    public static final int UMNewVersion=0x7f060043;
    public static final int UMNotNow=0x7f060047;
    public static final int UMResendFeedback=0x7f060018;
    /**
     * The low 16 bits give the entry index. For 0x7f0600cb that is 0xcb, which is 203. Two
     * constants in this table must never share a value, or both resolve to the same text.
     */
    public static final int UMTargetSize=0x7f0600cb;
    public static final int UMToast_IsUpdating=0x7f060048;
    public static final int UMUpdateContent=0x7f0600c9;
    public static final int UMUpdateNow=0x7f060045;
    public static final int UMUpdateSize=0x7f0600ca;
    public static final int UMUpdateTitle=0x7f060042;
    public static final int UMViewFeedback=0x7f060016;
    public static final int UMViewThread=0x7f060013;
    public static final int about=0x7f060068;
    public static final int account=0x7f06007f;
    public static final int add_to_playlist=0x7f06008c;
    /**
     * app_name holds index 0, the lowest string ID in this table. The highest is 0xdc (220) on
     * umeng_xp_action_callphone.
     */
    public static final int app_name=0x7f060000;
    public static final int at=0x7f060034;
    public static final int back=0x7f060072;
    public static final int baoliuliang=0x7f0600a5;
    public static final int cachesize=0x7f060078;
    public static final int cancel=0x7f06005c;
    public static final int checkcode=0x7f060083;
    public static final int checkupdate=0x7f060069;
    public static final int choose_image=0x7f060086;
    public static final int classify=0x7f06008e;
    public static final int clearcache=0x7f060066;
    public static final int complete=0x7f060081;
    public static final int confirmpassword=0x7f060085;
    /**
     * The increment and decrement constants for day, month and year each point to separate string
     * entries with their own indices. The field names give no help in telling which value belongs
     * to which button, so check a change against the value, not the name position.
     */
    public static final int date_picker_decrement_day_button=0x7f060062;
    public static final int date_picker_decrement_month_button=0x7f060060;
    public static final int date_picker_decrement_year_button=0x7f060064;
    public static final int date_picker_dialog_title=0x7f06005d;
    public static final int date_picker_increment_day_button=0x7f060061;
    public static final int date_picker_increment_month_button=0x7f06005f;
    public static final int date_picker_increment_year_button=0x7f060063;
    public static final int date_time_set=0x7f06005e;
    public static final int details=0x7f060092;
    public static final int details_comments=0x7f060093;
    public static final int details_detail=0x7f060094;
    public static final int edit_tips=0x7f060080;
    public static final int emoticon=0x7f060036;
    public static final int exist_dialog=0x7f060082;
    public static final int exit=0x7f060075;
    public static final int favor=0x7f06008f;
    public static final int feedback=0x7f06006b;
    public static final int forgotpassword=0x7f0600a4;
    public static final int goodest=0x7f060071;
    public static final int guide=0x7f06006a;
    public static final int head_map=0x7f060077;
    public static final int hello=0x7f06004e;
    public static final int hot=0x7f06006f;
    public static final int huandeng=0x7f06006e;
    public static final int imgdesc=0x7f060079;
    public static final int imgsetting=0x7f060067;
    public static final int inline_preferences=0x7f060098;
    public static final int inputphonenum=0x7f06007c;
    public static final int lib_end_text=0x7f0600ae;
    public static final int lib_goodest=0x7f060089;
    public static final int lib_hotest=0x7f060088;
    public static final int lib_input_password=0x7f06009d;
    public static final int lib_login=0x7f06009c;
    public static final int lib_more_account=0x7f0600a0;
    public static final int lib_more_musics=0x7f0600a1;
    public static final int lib_more_softwareinfo=0x7f0600a3;
    public static final int lib_more_stoptime=0x7f0600a2;
    public static final int lib_newest=0x7f060087;
    public static final int lib_register=0x7f06009b;
    public static final int lib_splash_text=0x7f06004f;
    public static final int lib_test_author=0x7f0600b0;
    public static final int lib_test_by=0x7f0600af;
    public static final int lib_test_content=0x7f0600b2;
    public static final int lib_test_summary=0x7f0600ad;
    public static final int lib_test_summarycontent=0x7f0600b3;
    public static final int lib_test_time=0x7f0600b1;
    public static final int lib_test_title=0x7f0600ab;
    public static final int lib_test_title_tips=0x7f0600ac;
    public static final int lib_text_mama=0x7f06009f;
    public static final int lib_text_name=0x7f06009e;
    public static final int list=0x7f060076;
    public static final int local=0x7f06006d;
    public static final int locating=0x7f060038;
    public static final int login=0x7f06007d;
    public static final int more=0x7f060091;
    public static final int mysetting=0x7f06006c;
    /**
     * The np_number_picker constants sit in the 0x4a to 0x4d index range, next to the other
     * picker-related strings. The number_picker layout also exists in R$layout.
     */
    public static final int np_number_picker_decrement_button=0x7f06004d;
    public static final int np_number_picker_increment_button=0x7f06004c;
    public static final int np_number_picker_increment_scroll_action=0x7f06004b;
    public static final int np_number_picker_increment_scroll_mode=0x7f06004a;
    public static final int phonenum=0x7f06007b;
    public static final int play=0x7f06008b;
    public static final int playing=0x7f06008a;
    public static final int playing_buffer=0x7f060099;
    public static final int preference_wifi_only_summary=0x7f060096;
    public static final int preference_wifi_only_title=0x7f060095;
    /**
     * The pull_to_refresh labels are spread across indices 0x56 to 0x5b. In each group the release
     * label has a lower index than the refreshing label, which does not match the alphabetical
     * order of the names.
     */
    public static final int pull_to_refresh_footer_pull_label=0x7f06005a;
    public static final int pull_to_refresh_footer_refreshing_label=0x7f06005b;
    public static final int pull_to_refresh_footer_release_label=0x7f060059;
    public static final int pull_to_refresh_pull_label=0x7f060056;
    public static final int pull_to_refresh_refreshing_label=0x7f060058;
    public static final int pull_to_refresh_release_label=0x7f060057;
    public static final int recommond=0x7f06008d;
    public static final int refresh=0x7f060073;
    public static final int register=0x7f06007e;
    public static final int search=0x7f060090;
    public static final int setpassword=0x7f060084;
    public static final int share_to=0x7f060037;
    public static final int showimg=0x7f060065;
    public static final int stop_on_time=0x7f060097;
    public static final int story_content=0x7f06009a;
    public static final int switchcity=0x7f060074;
    public static final int test_film_director=0x7f0600aa;
    public static final int test_film_name=0x7f0600a9;
    public static final int test_location=0x7f0600a7;
    public static final int test_nologin=0x7f0600a8;
    public static final int test_username=0x7f0600a6;
    public static final int topic=0x7f060035;
    /**
     * The umeng_ strings are interleaved with the application's own strings in one index space.
     * Renaming or removing an entry here without the matching resource breaks lookups by this
     * field.
     */
    public static final int umeng_common_action_cancel=0x7f0600b8;
    public static final int umeng_common_action_continue=0x7f0600b7;
    public static final int umeng_common_action_info_exist=0x7f0600b4;
    public static final int umeng_common_action_pause=0x7f0600b6;
    public static final int umeng_common_download_failed=0x7f0600bb;
    public static final int umeng_common_download_notification_prefix=0x7f0600b9;
    public static final int umeng_common_info_interrupt=0x7f0600b5;
    public static final int umeng_common_network_break_alert=0x7f0600ba;
    public static final int umeng_fb_back=0x7f0600be;
    public static final int umeng_fb_contact_info=0x7f0600c1;
    public static final int umeng_fb_contact_info_hint=0x7f0600bc;
    public static final int umeng_fb_contact_title=0x7f0600c0;
    public static final int umeng_fb_contact_update_at=0x7f0600bd;
    public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f0600c8;
    public static final int umeng_fb_notification_content_formatter_single_msg=0x7f0600c7;
    public static final int umeng_fb_notification_ticker_text=0x7f0600c6;
    public static final int umeng_fb_reply_content_default=0x7f0600c4;
    public static final int umeng_fb_reply_content_hint=0x7f0600c2;
    public static final int umeng_fb_reply_date_default=0x7f0600c5;
    public static final int umeng_fb_send=0x7f0600c3;
    public static final int umeng_fb_title=0x7f0600bf;
    public static final int umeng_share_locating_error=0x7f06003a;
    public static final int umeng_share_nickname_uninit=0x7f060039;
    public static final int umeng_share_oauth_linkserver=0x7f06002f;
    public static final int umeng_share_others=0x7f060040;
    public static final int umeng_share_renr=0x7f06003d;
    public static final int umeng_share_send_failure_alert=0x7f06003b;
    public static final int umeng_share_shareto_others=0x7f06003c;
    public static final int umeng_share_shareto_renr=0x7f06001e;
    public static final int umeng_share_shareto_sina=0x7f06001f;
    public static final int umeng_share_shareto_tenc=0x7f060020;
    public static final int umeng_share_shareto_top=0x7f06001d;
    public static final int umeng_share_sina=0x7f06003e;
    public static final int umeng_share_snsservice_linkServer=0x7f060030;
    public static final int umeng_share_snsservice_noNetwork=0x7f060033;
    public static final int umeng_share_snsservice_oauthFailed=0x7f060032;
    public static final int umeng_share_snsservice_oauthSuccessed=0x7f060031;
    public static final int umeng_share_tenc=0x7f06003f;
    public static final int umeng_share_update_appBlocked=0x7f06002e;
    public static final int umeng_share_update_contentEmpty=0x7f060024;
    public static final int umeng_share_update_edittext_hint=0x7f060021;
    public static final int umeng_share_update_extendsSendLimit=0x7f06002c;
    public static final int umeng_share_update_fileNotExist=0x7f060029;
    public static final int umeng_share_update_fileToLarge=0x7f060028;
    public static final int umeng_share_update_imgLoadFailed=0x7f060023;
    public static final int umeng_share_update_msgLengthExtendsLimit=0x7f06002a;
    public static final int umeng_share_update_networkUnavailable=0x7f06002b;
    public static final int umeng_share_update_repeated=0x7f060027;
    public static final int umeng_share_update_send=0x7f060022;
    public static final int umeng_share_update_uidNotExist=0x7f06002d;
    public static final int umeng_share_update_uneditTopic=0x7f060025;
    public static final int umeng_share_update_updated=0x7f060026;
    public static final int umeng_xp_action_browse=0x7f0600ce;
    public static final int umeng_xp_action_callphone=0x7f0600db;
    public static final int umeng_xp_action_download=0x7f0600cf;
    public static final int umeng_xp_action_open=0x7f0600cd;
    public static final int umeng_xp_back=0x7f0600d3;
    public static final int umeng_xp_back_to_top=0x7f0600d1;
    public static final int umeng_xp_dowloadOrNot=0x7f0600d7;
    public static final int umeng_xp_dowload_dialog_cinfo=0x7f0600d6;
    public static final int umeng_xp_dowload_dialog_dinfo=0x7f0600d5;
    public static final int umeng_xp_failed_loading=0x7f0600d8;
    public static final int umeng_xp_info_banner_deprecated=0x7f0600da;
    public static final int umeng_xp_more=0x7f0600d2;
    public static final int umeng_xp_network_break_alert=0x7f0600d0;
    public static final int umeng_xp_no_browser_tips=0x7f0600dc;
    public static final int umeng_xp_size=0x7f0600cc;
    public static final int umeng_xp_tip_download_pre=0x7f0600d9;
    public static final int umeng_xp_title_info=0x7f0600d4;
    public static final int upcoming=0x7f060070;
    public static final int version=0x7f06007a;
    /**
     * The xlistview_footer and xlistview_header hint strings use indices 0x50 to 0x55. They are
     * separate from the pull_to_refresh labels even though they cover similar states.
     */
    public static final int xlistview_footer_hint_normal=0x7f060054;
    public static final int xlistview_footer_hint_ready=0x7f060055;
    public static final int xlistview_header_hint_loading=0x7f060052;
    public static final int xlistview_header_hint_normal=0x7f060050;
    public static final int xlistview_header_hint_ready=0x7f060051;
    public static final int xlistview_header_last_time=0x7f060053;
}

package com.garlefen.common.umeng;

public final class R {
	public static final class drawable {
		public static final int ic_launcher = 0x7f020060;
		public static final int lib_back_cloud = 0x7f020068;
		public static final int lib_back_cloud_s = 0x7f020069;
		public static final int lib_button_cloud_back = 0x7f02006f;

		public static final int list_button = 0x7f0200f9;

		public static final int topbar_bg = 0x7f02015b;
		/** umeng feedback */
		public static final int umeng_fb_bar_bg = 0x7f020171;
		public static final int umeng_fb_blank_selector = 0x7f020172;
		public static final int umeng_fb_bottom_banner = 0x7f020173;
		public static final int umeng_fb_dev_bubble = 0x7f020176;
		public static final int umeng_fb_gradient_green = 0x7f020177;
		public static final int umeng_fb_gradient_orange = 0x7f020178;
		public static final int umeng_fb_gray_frame = 0x7f020179;
		public static final int umeng_fb_list_item = 0x7f02017a;
		public static final int umeng_fb_list_item_pressed = 0x7f02017b;
		public static final int umeng_fb_list_item_selector = 0x7f02017c;

		public static final int umeng_fb_point_new = 0x7f02017e;
		public static final int umeng_fb_point_normal = 0x7f02017f;

		public static final int umeng_fb_see_list_normal = 0x7f020182;
		public static final int umeng_fb_see_list_pressed = 0x7f020183;
		public static final int umeng_fb_see_list_selector = 0x7f020184;
		public static final int umeng_fb_statusbar_icon = 0x7f020185;
		public static final int umeng_fb_submit_selector = 0x7f020186;
		public static final int umeng_fb_top_banner = 0x7f02018a;
		public static final int umeng_fb_user_bubble = 0x7f02018b;
		public static final int umeng_fb_write_normal = 0x7f02018c;
		public static final int umeng_fb_write_pressed = 0x7f02018d;
		public static final int umeng_fb_write_selector = 0x7f02018e;
		/** umeng share */
		public static final int umeng_share_bg_gridview = 0x7f020191;
		public static final int umeng_share_bg_shareitem_nor = 0x7f020192;
		public static final int umeng_share_bg_shareitem_sel = 0x7f020193;
		public static final int umeng_share_face_01 = 0x7f020194;
		public static final int umeng_share_face_02 = 0x7f020195;
		public static final int umeng_share_face_03 = 0x7f020196;
		public static final int umeng_share_face_04 = 0x7f020197;
		public static final int umeng_share_face_05 = 0x7f020198;
		public static final int umeng_share_face_06 = 0x7f020199;
		public static final int umeng_share_face_07 = 0x7f02019a;
		public static final int umeng_share_face_08 = 0x7f02019b;
		public static final int umeng_share_face_09 = 0x7f02019c;
		public static final int umeng_share_face_10 = 0x7f02019d;
		public static final int umeng_share_face_11 = 0x7f02019e;
		public static final int umeng_share_face_12 = 0x7f02019f;
		public static final int umeng_share_gridview_item = 0x7f0201a0;
		public static final int umeng_share_gridview_item_sel = 0x7f0201a1;
		public static final int umeng_share_locate = 0x7f0201a2;
		public static final int umeng_share_logo_doub = 0x7f0201a3;
		public static final int umeng_share_logo_renren = 0x7f0201a4;
		public static final int umeng_share_logo_sina = 0x7f0201a5;

		public static final int umeng_share_logo_tenc = 0x7f0201a6;
		public static final int umeng_share_send = 0x7f0201a7;
		public static final int umeng_share_send_button_nor = 0x7f0201a8;
		public static final int umeng_share_send_button_sel = 0x7f0201a9;
		public static final int umeng_share_shareitem = 0x7f0201aa;
		public static final int umeng_share_shareto = 0x7f0201ab;
		public static final int umeng_share_shareto_stroke = 0x7f0201ac;
		public static final int umeng_share_shareto_title = 0x7f0201ad;

		public static final int umeng_share_update_bottom = 0x7f0201ae;
        public static final int umeng_share_update_button = 0x7f0201af;
		public static final int umeng_share_update_button_nor = 0x7f0201b0;
		public static final int umeng_share_update_button_sel = 0x7f0201b1;
		public static final int umeng_share_update_main = 0x7f0201b2;

	}

	public static final class id {
		public static final int background = 0x7f0a014f;
		public static final int bottom = 0x7f0a0154;
		public static final int btn = 0x7f0a0147;

		public static final int btnFaces = 0x7f0a015a;
		public static final int btnFrom = 0x7f0a015c;
		public static final int btnLocationSwitch = 0x7f0a0159;
		public static final int btnSend = 0x7f0a015d;
		public static final int btnToOthers = 0x7f0a014d;
		public static final int btnToRenR = 0x7f0a014b;
		public static final int btnToSina = 0x7f0a0149;
		public static final int btnToTenc = 0x7f0a0146;
		public static final int btnTopic = 0x7f0a015b;
		public static final int edit = 0x7f0a0106;
		public static final int gridView = 0x7f0a0158;
		public static final int image = 0x7f0a0101;
		public static final int locating_progressbar = 0x7f0a0155;
		public static final int location_addr = 0x7f0a0156;
		public static final int main = 0x7f0a0153;

		public static final int nickName = 0x7f0a0152;
		public static final int shareto = 0x7f0a0144;
		public static final int shareto_top = 0x7f0a0145;

		public static final int title = 0x7f0a0100;
		public static final int title_bar = 0x7f0a0150;
		public static final int topic_listview = 0x7f0a0151;

		public static final int tvothers = 0x7f0a014e;
		public static final int tvrenr = 0x7f0a014c;
		public static final int tvsina = 0x7f0a014a;

		public static final int tvtenc = 0x7f0a0148;
		public static final int umeng_common_app = 0x7f0a0115;
		public static final int umeng_common_appIcon = 0x7f0a0116;
		public static final int umeng_common_progress_text = 0x7f0a0117;
		public static final int umeng_common_notification = 0x7f0a011b;
		public static final int umeng_common_title = 0x7f0a011c;

		public static final int umeng_common_description = 0x7f0a011d;

		public static final int umeng_common_progress_bar = 0x7f0a011e;
		public static final int umeng_fb_age_spinner = 0x7f0a0141;

		public static final int umeng_fb_atomLinearLayout = 0x7f0a012c;
		public static final int umeng_fb_atom_left_margin = 0x7f0a012d;
		public static final int umeng_fb_atom_right_margin = 0x7f0a0131;
		public static final int umeng_fb_atomtxt = 0x7f0a012f;
		public static final int umeng_fb_bottom_sub = 0x7f0a0132;
		public static final int umeng_fb_btnSendFb = 0x7f0a0134;
		public static final int umeng_fb_bubble = 0x7f0a012e;
		public static final int umeng_fb_content = 0x7f0a0140;
		public static final int umeng_fb_conversation_title = 0x7f0a0121;
		public static final int umeng_fb_dev_reply = 0x7f0a0138;
		public static final int umeng_fb_editTxtFb = 0x7f0a0133;
		public static final int umeng_fb_feedbackpreview = 0x7f0a0137;
		public static final int umeng_fb_gender_spinner = 0x7f0a0142;
		public static final int umeng_fb_goback_btn = 0x7f0a013f;
		public static final int umeng_fb_imgBtn_submitFb = 0x7f0a0135;
		public static final int umeng_fb_new_reply_notifier = 0x7f0a0136;
		public static final int umeng_fb_rootId = 0x7f0a013d;
		public static final int umeng_fb_see_list_btn = 0x7f0a013e;
		public static final int umeng_fb_stateOrTime = 0x7f0a0130;
		public static final int umeng_fb_state_or_date = 0x7f0a0139;
		public static final int umeng_fb_submit = 0x7f0a0143;

		public static final int wordCount = 0x7f0a0157;
	}

	public static final class layout {
		public static final int umeng_common_download_notification = 0x7f030067;

		public static final int umeng_fb_atom = 0x7f03006a;

		public static final int umeng_fb_conversation = 0x7f03006b;
		public static final int umeng_fb_conversation_item = 0x7f03006c;

		public static final int umeng_fb_conversations = 0x7f03006d;
		public static final int umeng_fb_conversations_item = 0x7f03006e;
		public static final int umeng_fb_list_item = 0x7f030070;
		public static final int umeng_fb_new_reply_alert_dialog = 0x7f030071;
		public static final int umeng_fb_send_feedback = 0x7f030072;
		public static final int umeng_share_shareto = 0x7f030073;
		public static final int umeng_share_topics = 0x7f030074;
		public static final int umeng_share_update = 0x7f030075;

	}

	public static final class string {
		public static final int UMAppUpdate = 0x7f060046;
		public static final int UMBreak_Network = 0x7f060041;

		public static final int UMContentTooLong = 0x7f060002;

		public static final int UMDeleteFeedback = 0x7f060017;
		public static final int UMDeleteMsg = 0x7f060019;
		public static final int UMDeleteThread = 0x7f060015;
		public static final int UMDialog_InstallAPK = 0x7f060049;
		public static final int UMEmptyFbNotAllowed = 0x7f060001;
		public static final int UMFbList_ListItem_State_Fail = 0x7f060005;
		public static final int UMFbList_ListItem_State_ReSend = 0x7f060003;
		public static final int UMFbList_ListItem_State_Resending = 0x7f060009;
		public static final int UMFbList_ListItem_State_Sending = 0x7f060004;
		public static final int UMFb_Atom_State_Fail = 0x7f060006;
		public static final int UMFb_Atom_State_Resend = 0x7f060008;
		public static final int UMFb_Atom_State_Sending = 0x7f060007;
		public static final int UMFeedbackContent = 0x7f06000e;
		public static final int UMFeedbackConversationTitle = 0x7f06000c;
		public static final int UMFeedbackGoBack = 0x7f060010;
		public static final int UMFeedbackGotIt = 0x7f060011;
		public static final int UMFeedbackListTitle = 0x7f06000b;
		public static final int UMFeedbackSeeDetail = 0x7f060012;
		public static final int UMFeedbackSummit = 0x7f06000f;
		public static final int UMFeedbackTitle = 0x7f06000d;
		public static final int UMFeedbackUmengTitle = 0x7f06000a;

		public static final int UMGprsCondition = 0x7f060044;
		public static final int UMNewReplyAlertTitle = 0x7f060014;
		public static final int UMNewReplyFlick = 0x7f06001a;
		public static final int UMNewReplyHint = 0x7f06001c;
		public static final int UMNewReplyTitle = 0x7f06001b;
		public static final int UMNewVersion = 0x7f060043;

		public static final int UMNotNow = 0x7f060047;
		public static final int UMResendFeedback = 0x7f060018;
		public static final int UMToast_IsUpdating = 0x7f060048;
		public static final int UMUpdateNow = 0x7f060045;
		public static final int UMUpdateTitle = 0x7f060042;
		public static final int UMViewFeedback = 0x7f060016;
		public static final int UMViewThread = 0x7f060013;

		public static final int app_name = 0x7f060000;
		public static final int at = 0x7f060034;
		public static final int emoticon = 0x7f060036;
		public static final int locating = 0x7f060038;

		public static final int share_to = 0x7f060037;
		public static final int topic = 0x7f060035;
		public static final int umeng_share_locating_error = 0x7f06003a;
		public static final int umeng_share_nickname_uninit = 0x7f060039;
		public static final int umeng_share_oauth_linkserver = 0x7f06002f;
		public static final int umeng_share_others = 0x7f060040;
		public static final int umeng_share_renr = 0x7f06003d;
		public static final int umeng_share_send_failure_alert = 0x7f06003b;

		public static final int umeng_share_shareto_others = 0x7f06003c;
		public static final int umeng_share_shareto_renr = 0x7f06001e;
		public static final int umeng_share_shareto_sina = 0x7f06001f;
		public static final int umeng_share_shareto_tenc = 0x7f060020;
		public static final int umeng_share_shareto_top = 0x7f06001d;

		public static final int umeng_share_sina = 0x7f06003e;
		public static final int umeng_share_snsservice_linkServer = 0x7f060030;
		public static final int umeng_share_snsservice_noNetwork = 0x7f060033;
		public static final int umeng_share_snsservice_oauthFailed = 0x7f060032;
		public static final int umeng_share_snsservice_oauthSuccessed = 0x7f060031;
		public static final int umeng_share_tenc = 0x7f06003f;

		public static final int umeng_share_update_appBlocked = 0x7f06002e;
		public static final int umeng_share_update_contentEmpty = 0x7f060024;
		public static final int umeng_share_update_edittext_hint = 0x7f060021;
		public static final int umeng_share_update_extendsSendLimit = 0x7f06002c;

		public static final int umeng_share_update_fileNotExist = 0x7f060029;
		public static final int umeng_share_update_fileToLarge = 0x7f060028;
		public static final int umeng_share_update_imgLoadFailed = 0x7f060023;

		public static final int umeng_share_update_msgLengthExtendsLimit = 0x7f06002a;
		public static final int umeng_share_update_networkUnavailable = 0x7f06002b;
		public static final int umeng_share_update_repeated = 0x7f060027;
		public static final int umeng_share_update_send = 0x7f060022;

		public static final int umeng_share_update_uidNotExist = 0x7f06002d;
		public static final int umeng_share_update_uneditTopic = 0x7f060025;
		public static final int umeng_share_update_updated = 0x7f060026;
	}

	public static final class style {

		public static final int AppTheme = 0x7f070000;
		public static final int InfoPopAnimation = 0x7f070001;
		public static final int Theme_IOSched = 0x7f070002;
		public static final int umeng_share_update_bottom_btn_style = 0x7f070003;
	}

	public static final class anim {

		public static final int umeng_share_popup_enter = 0x7f04000f;
		public static final int umeng_share_popup_exit = 0x7f040010;
	}

	public static final class array {

		public static final int UMageList = 0x7f080000;
		public static final int UMgenderList = 0x7f080001;
	}

}

package com.lordevex.babylisten;

public final class R {
	public static final class id {
		public static final int ProgressBar = 2131361969;
		public static final int main_radio = 2131362006;
		public static final int DownloadListView = 2131361886;
		public static final int progressBar1 = 2131361951;
		public static final int play_stoptimer = 2131361917;
		public static final int image = 2131362049;
		public static final int xlistview_header_hint_textview = 2131362228;
		public static final int lib_red_stoptime = 2131362017;
		public static final int fill = 2131361793;
		public static final int coverlayout_background = 2131361910;
		public static final int nickName = 2131362130;
		public static final int foot_menu = 2131361901;
		public static final int recommend_app_summary = 2131361990;
		public static final int play_buffer = 2131361913;
		public static final int goodest = 2131362020;
		public static final int location_addr = 2131362134;
		public static final int lib_on_off = 2131362047;
		public static final int divider = 2131362167;
		public static final int albumContentExpand = 2131362039;
		public static final int ScrollLayout = 2131361864;
		public static final int albumText = 2131361971;
		public static final int albumDownload = 2131362035;
		public static final int lib_ratingbar = 2131362026;
		public static final int comment_rating = 2131361881;
		public static final int lib_tableitem_lefttext = 2131362046;
		public static final int pager = 2131361931;
		public static final int viewFlipper = 2131361898;
		public static final int small_icon = 2131362052;
		public static final int success_config = 2131361928;
		public static final int recommend_app_download = 2131361858;
		public static final int download_progress_text = 2131361970;
		public static final int check_phone = 2131361810;
		public static final int item_cancel = 2131361972;
		public static final int list_content = 2131362024;
		public static final int foot_download = 2131362013;
		public static final int textView1 = 2131361811;
		public static final int content_details = 2131361884;
		public static final int lib_input_search_submit = 2131361949;
		public static final int login_forgotpassword = 2131361925;
		public static final int ageRangeMax = 2131361999;
		public static final int more_book_package = 2131361826;
		public static final int play_next = 2131361962;
		public static final int more_baby_edit = 2131361838;
		public static final int dinggou_button_try = 2131361813;
		public static final int adLayout = 2131361937;
		public static final int more_content = 2131361821;
		public static final int newtip_tv = 2131361834;
		public static final int userinfo_changepassword = 2131361892;
		public static final int pull_to_refresh_text = 2131362067;
		public static final int main_pull_refresh_view = 2131361942;
		public static final int emapp_textView_size = 2131361857;
		public static final int search_input = 2131361947;
		public static final int ad_gallery = 2131362003;
		public static final int gallery1 = 2131362222;
		public static final int commentImage = 2131362025;
		public static final int edit_name = 2131361963;
		public static final int storyContentTitle = 2131362037;
		public static final int pull_to_load_progress = 2131362062;
		public static final int pull_to_load_image = 2131362063;
		public static final int loadingImageView = 2131361914;
		public static final int calendar_view = 2131361959;
		public static final int sub_comment = 2131361885;
		public static final int dinggou_button_order = 2131361814;
		public static final int webView = 2131362160;
		public static final int more_changepassword = 2131361994;
		public static final int title_bar = 2131362128;
		public static final int edit = 2131362054;
		public static final int viewgorup_head_left = 2131361930;
		public static final int CurrentTimeTextView = 2131361902;
		public static final int more_change_package = 2131361852;
		public static final int comment_text = 2131361879;
		public static final int more_feedback = 2131361981;
		public static final int datePicker = 2131361954;
		public static final int gallery = 2131361859;
		public static final int shop_gallary = 2131361997;
		public static final int sub_hotest = 2131361945;
		public static final int pageIndicatorView = 2131362004;
		public static final int absoluteLayout1 = 2131361950;
		public static final int xlistview_footer_progressbar = 2131362224;
		public static final int lib_play = 2131361929;
		public static final int more_user_name = 2131361824;
		public static final int babylist = 2131361871;
		public static final int ut_image3 = 2131362149;
		public static final int dinggou_button_login = 2131361815;
		public static final int emapp_textView_name = 2131361856;
		public static final int xlistview_header_arrow = 2131362230;
		public static final int unsubcribe_ready = 2131361932;
		public static final int searchresult = 2131361920;
		public static final int more_clearcache = 2131361976;
		public static final int btnSend = 2131362141;
		public static final int umeng_xp_template_content = 2131362205;
		public static final int foot_comment = 2131362016;
		public static final int more_recommend = 2131361978;
		public static final int xlistview_header_text = 2131362227;
		public static final int comment_textsize = 2131361880;
		public static final int more_userconroll = 2131361822;
		public static final int shoufeiconfig = 2131361921;
		public static final int btnToRenR = 2131362123;
		public static final int more_babay_name = 2131361841;
		public static final int lib_dialog_edittext = 2131362000;
		public static final int more_app_recommend_list = 2131361853;
		public static final int complete = 2131362055;
		public static final int lib_icon_praise_count = 2131362034;
		public static final int newest = 2131362019;
		public static final int more_stopTimer = 2131361828;
		public static final int imgView = 2131361986;
		public static final int comment_cancel = 2131361882;
		public static final int free_icon = 2131362023;
		public static final int btnLocationSwitch = 2131362137;
		public static final int mainRLayout = 2131361863;
		public static final int unsubcribe_success = 2131361935;
		public static final int lib_icon_item_two_bag = 2131362041;
		public static final int imageview1 = 2131361968;
		public static final int bottom = 2131362132;
		public static final int lib_dialog_submit = 2131362001;
		public static final int lib_detatils_gallery = 2131362005;
		public static final int pull_to_load_text = 2131362064;
		public static final int selete_showpassword = 2131361819;
		public static final int foot_bar = 2131362012;
		public static final int back = 2131361869;
		public static final int lib_listitem_lefttext = 2131362045;
		public static final int play_list = 2131361896;
		public static final int sub_best = 2131361944;
		public static final int xlistview_header_time = 2131362229;
		public static final int login_context = 2131361924;
		public static final int level5playLimit = 2131361983;
		public static final int TotalTimeTextView = 2131361903;
		public static final int btnToSina = 2131362121;
		public static final int umeng_fb_bottom_sub = 2131362098;
		public static final int babyname = 2131361870;
		public static final int lib_viewstub_left = 2131361973;
		public static final int id_tv_loadingmsg = 2131361915;
		public static final int password = 2131361816;
		public static final int emapp_textView_detail = 2131361860;
		public static final int xlistview_header_progressbar = 2131362231;
		public static final int more_user_packageinfo = 2131361825;
		public static final int rlayout1 = 2131361831;
		public static final int more_baby_brityday = 2131361842;
		public static final int api_urls = 2131362232;
		public static final int umeng_fb_age_spinner = 2131362113;
		public static final int sub_classify = 2131361940;
		public static final int albumSummary = 2131362040;
		public static final int more_baby_image_upload = 2131361849;
		public static final int package_shoufei = 2131361850;
		public static final int btn = 2131362119;
		public static final int playing_prev = 2131361906;
		public static final int main = 2131362131;
		public static final int more_righttext = 2131361992;
		public static final int recommder_newest = 2131361946;
		public static final int dologin = 2131361888;
		public static final int lib_icon_item_two_playonline = 2131362042;
		public static final int shop = 2131361985;
		public static final int more_welcome = 2131361982;
		public static final int umeng_xp_recom = 2131362218;
		public static final int imageButton1 = 2131362057;
		public static final int umeng_fb_rootId = 2131362109;
		public static final int umeng_xp_dlCon = 2131362191;
		public static final int umeng_fb_reply_list = 2131362088;
		public static final int more_havelogin = 2131361827;
		public static final int btnToOthers = 2131362125;
		public static final int newpassword = 2131361894;
		public static final int umeng_fb_editTxtFb = 2131362099;
		public static final int more_user_logo = 2131361823;
		public static final int more_babay_sex_choice = 2131361845;
		public static final int umeng_update_content = 2131362143;
		public static final int more_title = 2131361991;
		public static final int umeng_fb_imgBtn_submitFb = 2131362101;
		public static final int more_baby_likes = 2131361843;
		public static final int level5downloadLimit = 2131361984;
		public static final int simple_fragment = 2131361939;
		public static final int lib_ad_banner = 2131361966;
		public static final int more_mybookpackge = 2131361995;
		public static final int playcontent = 2131361897;
		public static final int umeng_fb_stateOrTime = 2131362096;
		public static final int foot_recommend = 2131362014;
		public static final int right_playing = 2131361974;
		public static final int login_submit = 2131361820;
		public static final int chevron = 2131361993;
		public static final int umeng_fb_goback_btn = 2131362111;
		public static final int title = 2131362048;
		public static final int umeng_fb_atomLinearLayout = 2131362092;
		public static final int xlistview_header_content = 2131362226;
		public static final int umeng_fb_contact_header = 2131362079;
		public static final int umeng_xp_banner_bg = 2131362153;
		public static final int umeng_xp_dev = 2131362176;
		public static final int np_increment = 2131362058;
		public static final int np_decrement = 2131362060;
		public static final int albumNameText = 2131361795;
		public static final int albumInfoText = 2131361796;
		public static final int umeng_fb_reply_date = 2131362108;
		public static final int userinfo_submit = 2131361895;
		public static final int umeng_common_title = 2131362076;
		public static final int dlCon = 2131362179;
		public static final int albumComment = 2131362032;
		public static final int tvtenc = 2131362120;
		public static final int success = 2131361926;
		public static final int mobile_phone = 2131361808;
		public static final int umeng_fb_contact_info = 2131362083;
		public static final int foot_shared = 2131362015;
		public static final int xlistview_footer_content = 2131362223;
		public static final int umeng_fb_contact_update_at = 2131362084;
		public static final int more_boy_gender = 2131361839;
		public static final int umeng_fb_submit = 2131362115;
		public static final int CoverLayout = 2131361911;
		public static final int HorizontalScrollView01 = 2131362219;
		public static final int actionbar1 = 2131361862;
		public static final int actionbar_actions = 2131361804;
		public static final int actionbar_home = 2131361799;
		public static final int actionbar_home_bg = 2131361801;
		public static final int actionbar_home_btn = 2131361802;
		public static final int actionbar_home_is_back = 2131361803;
		public static final int actionbar_home_logo = 2131361800;
		public static final int actionbar_item = 2131361807;
		public static final int actionbar_progress = 2131361805;
		public static final int actionbar_title = 2131361806;
		public static final int ageRangeMin = 2131361998;
		public static final int albumCommentCount = 2131362031;
		public static final int albumContent = 2131362038;
		public static final int albumImage = 2131361794;
		public static final int albumItem = 2131362044;
		public static final int albumPlay = 2131362036;
		public static final int api_debug = 2131362233;
		public static final int babyConroll = 2131361872;
		public static final int babyImage = 2131361868;
		public static final int babymodel = 2131362056;
		public static final int babytitle = 2131361867;
		public static final int background = 2131362127;
		public static final int book_item = 2131361967;
		public static final int book_package = 2131361812;
		public static final int bookpackage = 2131361961;
		public static final int bookshelf = 2131361938;
		public static final int btnFaces = 2131362138;
		public static final int btnFrom = 2131362140;
		public static final int btnToTenc = 2131362118;
		public static final int btnTopic = 2131362139;
		public static final int button_login = 2131361923;
		public static final int button_register = 2131361797;
		public static final int commentAuthor = 2131362029;
		public static final int commentBy = 2131362028;
		public static final int commentInfoText = 2131362027;
		public static final int commentTime = 2131362030;
		public static final int comment_submit = 2131361883;
		public static final int coverImage = 2131361916;
		public static final int day = 2131361957;
		public static final int day_names = 2131361953;
		public static final int free_package = 2131361922;
		public static final int gridView = 2131362136;
		public static final int horizontalScrolView_list_id = 2131362220;
		public static final int hotest = 2131362021;
		public static final int imageView1 = 2131361960;
		public static final int include1 = 2131361854;
		public static final int input_your_time = 2131361965;
		public static final int lbl_your_name = 2131361964;
		public static final int left_menu = 2131362018;
		public static final int lib_dialog_cancel = 2131362002;
		public static final int lib_icon_item_two_like = 2131362043;
		public static final int lib_icon_review_count = 2131362033;
		public static final int lib_input_search = 2131361948;
		public static final int likepos = 2131361987;
		public static final int llayout = 2131361866;
		public static final int locating_progressbar = 2131362133;
		public static final int middle_title = 2131361975;
		public static final int month = 2131361956;
		public static final int month_name = 2131361952;
		public static final int more_aboutme = 2131361980;
		public static final int more_baby_image = 2131361836;
		public static final int more_baby_name = 2131361848;
		public static final int more_baby_sex_0 = 2131361847;
		public static final int more_baby_sex_1 = 2131361846;
		public static final int more_babyinfo = 2131361844;
		public static final int more_babyinfo_nickname = 2131361837;
		public static final int more_checkupdate = 2131361977;
		public static final int more_score = 2131361979;
		public static final int more_stoptimer_toggle = 2131361829;
		public static final int newtip_area = 2131361832;
		public static final int newtip_iv = 2131361833;
		public static final int np_numberpicker_input = 2131362059;
		public static final int oldpassword = 2131361893;
		public static final int onTrackNext = 2131361875;
		public static final int onTrackPrev = 2131361873;
		public static final int package_free = 2131361851;
		public static final int pickers = 2131361955;
		public static final int playPause = 2131361874;
		public static final int playing = 2131361899;
		public static final int playing_controll = 2131361905;
		public static final int playing_details = 2131361918;
		public static final int playing_next = 2131361909;
		public static final int playing_pause = 2131361908;
		public static final int playing_play = 2131361907;
		public static final int playing_playlist = 2131361919;
		public static final int playpos = 2131361988;
		public static final int progressBar = 2131361904;
		public static final int pull_to_refresh_header = 2131362061;
		public static final int pull_to_refresh_image = 2131362066;
		public static final int pull_to_refresh_progress = 2131362065;
		public static final int pull_to_refresh_updated_at = 2131362068;
		public static final int radio_button1 = 2131362007;
		public static final int radio_button2 = 2131362008;
		public static final int radio_button3 = 2131362009;
		public static final int radio_button4 = 2131362010;
		public static final int radio_button5 = 2131362011;
		public static final int recommend_app_icon = 2131361855;
		public static final int recommend_app_name = 2131361989;
		public static final int recommend_list = 2131361943;
		public static final int relativeLayout1 = 2131361900;
		public static final int root_container = 2131361861;
		public static final int screen = 2131361798;
		public static final int shareto = 2131362116;
		public static final int shareto_top = 2131362117;
		public static final int showpassword = 2131361817;
		public static final int showpassword_text = 2131361818;
		public static final int showphone = 2131361996;
		public static final int splashlayout = 2131362051;
		public static final int start = 2131361865;
		public static final int stroke = 2131361792;
		public static final int sub_showlist = 2131361941;
		public static final int success_mobile_phone = 2131361927;
		public static final int tab_name = 2131362053;
		public static final int tablelayout_order = 2131361876;
		public static final int tablerow2 = 2131361877;
		public static final int tablerow4 = 2131361878;
		public static final int tableview_autodownload = 2131361889;
		public static final int tableview_settimersetting = 2131361890;
		public static final int tableview_softwareinfo = 2131361830;
		public static final int tableview_userinfo = 2131361891;
		public static final int text = 2131362050;
		public static final int textView2 = 2131361840;
		public static final int topbar = 2131361936;
		public static final int topic_listview = 2131362129;
		public static final int tvothers = 2131362126;
		public static final int tvrenr = 2131362124;
		public static final int tvsina = 2131362122;
		public static final int umeng_common_app = 2131362069;
		public static final int umeng_common_appIcon = 2131362070;
		public static final int umeng_common_description = 2131362077;
		public static final int umeng_common_notification = 2131362075;
		public static final int umeng_common_notification_controller = 2131362072;
		public static final int umeng_common_progress_bar = 2131362078;
		public static final int umeng_common_progress_text = 2131362071;
		public static final int umeng_common_rich_notification_cancel = 2131362074;
		public static final int umeng_common_rich_notification_continue = 2131362073;
		public static final int umeng_fb_atom_left_margin = 2131362093;
		public static final int umeng_fb_atom_right_margin = 2131362097;
		public static final int umeng_fb_atomtxt = 2131362095;
		public static final int umeng_fb_back = 2131362080;
		public static final int umeng_fb_btnSendFb = 2131362100;
		public static final int umeng_fb_bubble = 2131362094;
		public static final int umeng_fb_content = 2131362112;
		public static final int umeng_fb_conversation_contact_entry = 2131362086;
		public static final int umeng_fb_conversation_header = 2131362085;
		public static final int umeng_fb_conversation_list_wrapper = 2131362087;
		public static final int umeng_fb_conversation_title = 2131362081;
		public static final int umeng_fb_conversation_umeng_logo = 2131362106;
		public static final int umeng_fb_dev_reply = 2131362104;
		public static final int umeng_fb_feedbackpreview = 2131362103;
		public static final int umeng_fb_gender_spinner = 2131362114;
		public static final int umeng_fb_list_reply_header = 2131362107;
		public static final int umeng_fb_new_reply_notifier = 2131362102;
		public static final int umeng_fb_reply_content = 2131362090;
		public static final int umeng_fb_reply_content_wrapper = 2131362089;
		public static final int umeng_fb_save = 2131362082;
		public static final int umeng_fb_see_list_btn = 2131362110;
		public static final int umeng_fb_send = 2131362091;
		public static final int umeng_fb_state_or_date = 2131362105;
		public static final int umeng_update_id_cancel = 2131362145;
		public static final int umeng_update_id_ok = 2131362144;
		public static final int umeng_update_wifi_indicator = 2131362142;
		public static final int umeng_xp_ScrollView = 2131362177;
		public static final int umeng_xp_actionBar = 2131362158;
		public static final int umeng_xp_ad_action_btn = 2131362186;
		public static final int umeng_xp_appIcon0 = 2131362154;
		public static final int umeng_xp_appname = 2131362175;
		public static final int umeng_xp_back = 2131362165;
		public static final int umeng_xp_banner = 2131362172;
		public static final int umeng_xp_banner_more_txt = 2131362188;
		public static final int umeng_xp_bottom = 2131362164;
		public static final int umeng_xp_button = 2131362196;
		public static final int umeng_xp_cancel = 2131362159;
		public static final int umeng_xp_content = 2131362187;
		public static final int umeng_xp_content0 = 2131362171;
		public static final int umeng_xp_des = 2131362185;
		public static final int umeng_xp_des0 = 2131362178;
		public static final int umeng_xp_descript = 2131362198;
		public static final int umeng_xp_detail0 = 2131362173;
		public static final int umeng_xp_display_first = 2131362152;
		public static final int umeng_xp_display_second = 2131362156;
		public static final int umeng_xp_display_switch = 2131362151;
		public static final int umeng_xp_download = 2131362174;
		public static final int umeng_xp_download_popup_title = 2131362195;
		public static final int umeng_xp_flipper = 2131362155;
		public static final int umeng_xp_float_dialog_close = 2131362202;
		public static final int umeng_xp_float_dialog_content = 2131362201;
		public static final int umeng_xp_float_dialog_root = 2131362200;
		public static final int umeng_xp_gallery = 2131362206;
		public static final int umeng_xp_gallery_entity = 2131362211;
		public static final int umeng_xp_gallery_errorpage = 2131362214;
		public static final int umeng_xp_gallery_page_pointer = 2131362207;
		public static final int umeng_xp_gallery_pointer = 2131362212;
		public static final int umeng_xp_gallery_progress = 2131362213;
		public static final int umeng_xp_handler_grid_item_icon = 2131362208;
		public static final int umeng_xp_handler_grid_item_tv = 2131362209;
		public static final int umeng_xp_icon = 2131362182;
		public static final int umeng_xp_icon_area = 2131362181;
		public static final int umeng_xp_imagev = 2131362199;
		public static final int umeng_xp_large_gallery_item_imv = 2131362215;
		public static final int umeng_xp_large_gallery_item_progressbar = 2131362216;
		public static final int umeng_xp_list = 2131362204;
		public static final int umeng_xp_loading = 2131362162;
		public static final int umeng_xp_loading_progress = 2131362163;
		public static final int umeng_xp_loading_view = 2131362161;
		public static final int umeng_xp_message = 2131362190;
		public static final int umeng_xp_more = 2131362166;
		public static final int umeng_xp_name = 2131362184;
		public static final int umeng_xp_name0 = 2131362169;
		public static final int umeng_xp_new_tip = 2131362183;
		public static final int umeng_xp_ok = 2131362194;
		public static final int umeng_xp_open_type = 2131362210;
		public static final int umeng_xp_panelHeight = 2131362189;
		public static final int umeng_xp_pb = 2131362180;
		public static final int umeng_xp_photo = 2131362192;
		public static final int umeng_xp_rootId = 2131362203;
		public static final int umeng_xp_scroll_view_item_id = 2131362217;
		public static final int umeng_xp_size = 2131362193;
		public static final int umeng_xp_size0 = 2131362170;
		public static final int umeng_xp_title = 2131362197;
		public static final int umeng_xp_titleContainer = 2131362168;
		public static final int umeng_xp_web_main = 2131362157;
		public static final int umeng_xp_webview = 2131362221;
		public static final int unconfig = 2131361933;
		public static final int unsubscribe = 2131361934;
		public static final int username = 2131361887;
		public static final int ut_gridView = 2131362150;
		public static final int ut_image1 = 2131362147;
		public static final int ut_image2 = 2131362148;
		public static final int ut_loadpic = 2131362146;
		public static final int verifycode = 2131361809;
		public static final int viewflow = 2131362022;
		public static final int viewflowindic = 2131361912;
		public static final int webview = 2131361835;
		public static final int wordCount = 2131362135;
		public static final int xlistview_footer_hint_textview = 2131362225;
		public static final int year = 2131361958;
	}

	public static final class integer {
		public static final int np_config_longAnimTime = 2131296256;
	}
/**
 * Holds one int constant per animation resource. The values must match the ids in the packaged
 * resource table, or lookups load the wrong animation or fail. These are compile-time constants,
 * so other classes copy the numbers when they are built and must be rebuilt with any change here.
 */
public static final class anim {
    /**
     * The ids run consecutively. cycleinterpolator is 2130968576, each next entry adds 1, and the
     * 34th entry ends at 2130968609.
     */
    public static final int cycleinterpolator = 2130968576;
    public static final int decelerate_quint = 2130968577;
    public static final int fragment_slide_left_enter = 2130968578;
    public static final int fragment_slide_left_exit = 2130968579;
    public static final int fragment_slide_right_enter = 2130968580;
    public static final int fragment_slide_right_exit = 2130968581;
    public static final int push_left_in = 2130968582;
    public static final int push_left_out = 2130968583;
    public static final int push_right_in = 2130968584;
    public static final int push_right_out = 2130968585;
    public static final int shake = 2130968586;
    public static final int umeng_fb_slide_in_from_left = 2130968587;
    public static final int umeng_fb_slide_in_from_right = 2130968588;
    public static final int umeng_fb_slide_out_from_left = 2130968589;
    public static final int umeng_fb_slide_out_from_right = 2130968590;
    public static final int umeng_share_popup_enter = 2130968591;
    public static final int umeng_share_popup_exit = 2130968592;
    public static final int umeng_xp_fade_in = 2130968593;
    public static final int umeng_xp_fade_out = 2130968594;
    public static final int umeng_xp_large_gallery_in = 2130968595;
    public static final int umeng_xp_progressbar = 2130968596;
    public static final int umeng_xp_push_down_out = 2130968597;
    public static final int umeng_xp_push_up_in = 2130968598;
    public static final int umeng_xp_push_up_out = 2130968599;
    public static final int umeng_xp_slide_in_from_bottom = 2130968600;
    public static final int umeng_xp_slide_in_from_left = 2130968601;
    public static final int umeng_xp_slide_in_from_right = 2130968602;
    public static final int umeng_xp_slide_in_from_top = 2130968603;
    public static final int umeng_xp_slide_out_from_bottom = 2130968604;
    public static final int umeng_xp_slide_out_from_left = 2130968605;
    public static final int umeng_xp_slide_out_from_right = 2130968606;
    public static final int umeng_xp_slide_out_from_top = 2130968607;
    public static final int umeng_xp_zoom_in = 2130968608;
    public static final int umeng_xp_zoom_out = 2130968609;

    public anim() {
    }
}

/**
 * Three array ids, 2131230720 to 2131230722, and each must stay distinct.
 */
public static final class array {
    public static final int UMageList = 2131230720;
    public static final int UMgenderList = 2131230721;
    public static final int test_list = 2131230722;

    public array() {
    }
}

/**
 * Attribute ids are listed by name, not by value. calendarViewStyle holds the lowest, 2130771968,
 * and title the highest, 2130771997, so the 30 entries fill 30 consecutive values.
 */
public static final class attr {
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

    public attr() {
    }
}

/**
 * Color ids are sorted by name, so the values jump around. rounded_container_border has the
 * lowest, 2131427328, and text_color_selector the highest, 2131427378, which gives 51 consecutive
 * ids for 51 entries.
 */
public static final class color {
    /**
     * All values are compile-time constants inlined into every caller. A changed id takes effect
     * only once those callers are built again, and it must still match the packaged resource
     * table.
     */
    public static final int accent_1 = 2131427368;
    public static final int actionbar_background_end = 2131427359;
    public static final int actionbar_background_item_pressed_end = 2131427362;
    public static final int actionbar_background_item_pressed_start = 2131427361;
    public static final int actionbar_background_start = 2131427358;
    public static final int actionbar_separator = 2131427357;
    public static final int actionbar_title = 2131427360;
    public static final int all_track_color = 2131427372;
    public static final int background_1 = 2131427370;
    /**
     * Code refers to this field by its exact spelling. Renaming it means changing every use and
     * keeping it in step with the resource name it stands for.
     */
    public static final int balck = 2131427335;
    public static final int base_end_color_default = 2131427330;
    public static final int base_end_color_pressed = 2131427332;
    public static final int base_start_color_default = 2131427329;
    public static final int base_start_color_pressed = 2131427331;
    public static final int block_column_1 = 2131427373;
    public static final int block_column_2 = 2131427374;
    public static final int block_column_3 = 2131427375;
    public static final int body_text_1 = 2131427363;
    public static final int body_text_1_inverse = 2131427366;
    public static final int body_text_2 = 2131427364;
    public static final int body_text_2_inverse = 2131427367;
    public static final int body_text_disabled = 2131427365;
    public static final int dimgray = 2131427356;
    public static final int focused = 2131427343;
    public static final int gray = 2131427334;
    public static final int gray_alpha = 2131427337;
    public static final int hyperlink = 2131427369;
    public static final int index_backgroud = 2131427338;
    public static final int lib_color_deep_blue = 2131427345;
    public static final int lib_color_deep_green = 2131427349;
    public static final int lib_color_deep_orange = 2131427351;
    public static final int lib_color_deep_purple = 2131427347;
    public static final int lib_color_deep_red = 2131427353;
    public static final int lib_color_light_blue = 2131427344;
    public static final int lib_color_light_green = 2131427348;
    public static final int lib_color_light_orange = 2131427350;
    public static final int lib_color_light_purple = 2131427346;
    public static final int lib_color_light_red = 2131427352;
    public static final int pressed = 2131427341;
    public static final int red = 2131427339;
    public static final int rounded_container_border = 2131427328;
    public static final int selected = 2131427342;
    public static final int tansparent = 2131427336;
    public static final int text_color_default = 2131427354;
    public static final int text_color_pressed = 2131427355;
    public static final int text_color_selector = 2131427378;
    public static final int umeng_fb_color_btn_normal = 2131427377;
    public static final int umeng_fb_color_btn_pressed = 2131427376;
    public static final int unfocused = 2131427340;
    public static final int whats_on_separator = 2131427371;
    public static final int white = 2131427333;

    public color() {
    }
}

/**
 * There are 22 dimension ids, running without gaps from 2131492864 for padding_small to 2131492885
 * for actionbar_item_width. As with the other id classes, the values are inlined into callers and
 * must agree with the packaged resource table, so any change here needs a full rebuild.
 */
public static final class dimen {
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

    public dimen() {
    }
}

/**
 * Each constant is an Android resource ID in the form 0xPPTTEEEE: package byte 0x7f (the
 * application package), type byte 0x03 (the layout type in this table), and a 16-bit entry index.
 * Every value must match the resource table packed into the same APK. If a number is edited here
 * alone, inflating by this field loads a different layout, or throws Resources.NotFoundException.
 */
public static final class layout {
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

/**
 * Menu resources use type byte 0x0d under the same 0x7f package byte. Indices start at 0.
 */
public static final class menu {
    public static final int apidebug=0x7f0d0000;
    public static final int debug=0x7f0d0001;
}

/**
 * String resource IDs use type byte 0x06 under package 0x7f. As with the layout IDs, each value
 * must match the packaged resource table, and code that reads these constants holds its own copy
 * of the number.
 */
public static final class string {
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

public static final class style {
    public static final int ActionBar=2131165258;
    public static final int ActionBarHomeItem=2131165261;
    public static final int ActionBarHomeLogo=2131165262;
    public static final int ActionBarItem=2131165260;
    public static final int ActionBarProgressBar=2131165263;
    public static final int AppBaseTheme=2131165213;
    public static final int AppTheme=2131165184;
    public static final int CustomDialog=2131165245;
    public static final int CustomProgressDialog=2131165246;
    public static final int DashboardButton=2131165259;
    public static final int InfoPopAnimation=2131165185;
    public static final int ListenerTheme=2131165264;
    public static final int NPSampleTheme=2131165197;
    public static final int NPSampleTheme_Light=2131165198;
    public static final int NPWidget=2131165199;
    public static final int NPWidget_EditText=2131165208;
    public static final int NPWidget_Holo_EditText=2131165207;
    public static final int NPWidget_Holo_EditText_NumberPickerInputText=2131165206;
    public static final int NPWidget_Holo_ImageButton=2131165211;
    public static final int NPWidget_Holo_ImageButton_NumberPickerDownButton=2131165210;
    public static final int NPWidget_Holo_ImageButton_NumberPickerUpButton=2131165209;
    public static final int NPWidget_Holo_Light_EditText_NumberPickerInputText=2131165203;
    public static final int NPWidget_Holo_Light_ImageButton_NumberPickerDownButton=2131165205;
    public static final int NPWidget_Holo_Light_ImageButton_NumberPickerUpButton=2131165204;
    public static final int NPWidget_Holo_Light_NumberPicker=2131165202;
    public static final int NPWidget_Holo_NumberPicker=2131165201;
    public static final int NPWidget_ImageButton=2131165212;
    public static final int NPWidget_NumberPicker=2131165200;
    public static final int NotificationText=2131165243;
    public static final int NotificationTitle=2131165244;
    public static final int SampleTheme=2131165195;
    public static final int SampleTheme_Light=2131165196;
    public static final int TextAppearance_Holo_CalendarViewWeekDayView=2131165193;
    public static final int TextAppearance_Holo_Light_CalendarViewWeekDayView=2131165194;
    public static final int TextAppearance_Small_CalendarViewWeekDayView=2131165192;
    public static final int Theme_Dialog_Alert=2131165214;
    public static final int Theme_IOSched=2131165186;
    public static final int Transparent=2131165219;
    public static final int Widget=2131165188;
    public static final int Widget_CalendarView=2131165189;
    public static final int Widget_DatePicker=2131165215;
    public static final int Widget_Holo_CalendarView=2131165190;
    public static final int Widget_Holo_DatePicker=2131165216;
    public static final int Widget_Holo_Light_CalendarView=2131165191;
    public static final int Widget_Holo_Light_DatePicker=2131165217;
    public static final int body_content=2131165237;
    public static final int content_black_text=2131165232;
    public static final int content_black_text_big=2131165233;
    public static final int content_edittext_normal=2131165235;
    public static final int content_layout=2131165238;
    public static final int content_page_large_count_text=2131165253;
    public static final int content_page_large_text=2131165251;
    public static final int content_page_small_text=2131165252;
    public static final int content_settings_text=2131165231;
    public static final int content_settings_title_text=2131165229;
    public static final int content_sub_title=2131165230;
    public static final int film_item_text=2131165236;
    public static final int head_menu_text=2131165228;
    public static final int include_tablerow=2131165250;
    public static final int include_text=2131165249;
    public static final int include_text_red=2131165248;
    public static final int large_text=2131165225;
    public static final int lib_setting_title=2131165242;
    public static final int lib_style_text_title=2131165239;
    public static final int lib_style_text_title_sub=2131165240;
    public static final int lib_title_text=2131165234;
    public static final int listStyle=2131165255;
    public static final int list_item_chevron=2131165254;
    public static final int match_width=2131165220;
    public static final int match_width_horizontal=2131165224;
    public static final int match_width_vertical=2131165223;
    public static final int match_width_weight=2131165222;
    public static final int myDialogTheme=2131165241;
    public static final int myProgressBar=2131165247;
    public static final int normal_text=2131165226;
    public static final int single_radio=2131165218;
    public static final int small_text=2131165227;
    public static final int umeng_share_update_bottom_btn_style=2131165187;
    public static final int umeng_xp_dialog_animations=2131165272;
    public static final int umeng_xp_dialog_but=2131165268;
    public static final int umeng_xp_dialog_cancel=2131165270;
    public static final int umeng_xp_dialog_download=2131165269;
    public static final int umeng_xp_dialog_download_window=2131165271;
    public static final int umeng_xp_download_but=2131165266;
    public static final int umeng_xp_grad_but=2131165265;
    public static final int umeng_xp_more_but=2131165267;
    public static final int wrap_content=2131165221;
    public static final int zhuce_edittext=2131165256;
    public static final int zhuce_textview=2131165257;
}

public static final class styleable {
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
        16842948, 16842976, 16843039, 16843040,
        16843071, 16843072, 2130771973, 2130771974,
        2130771975, 2130771976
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

public static final class xml {
    public static final int settings=2131034112;
}
}

package com.mirito.nbrb;

/**
 * Each constant is the id of a view or item in the app's resource package, in the form 0xPPTTEEEE.
 * PP is 0x7f, the app package. TT is 0x06, the id type for every field in this class. The low 16
 * bits are the entry index, so ProgressBarLoading = 0x7f06003d is entry 0x3d = 61. Fields are
 * listed by name, with uppercase before lowercase, and not by value, so neighbouring fields need
 * not hold neighbouring numbers. These are static final int constants, so Java copies the number
 * into every class that uses one. Changing a value here without rebuilding those classes leaves
 * them using the old number.
 */
public final class R$id {
    /**
     * A value must match the app's resource table. If a number here points at another entry,
     * lookups return the wrong view, or findViewById returns null when no view carries that id.
     */
    public static final int ProgressBarLoading = 0x7f06003d;
    public static final int RelativeLayout01 = 0x7f060185;
    public static final int ScrollView01 = 0x7f0600bd;
    public static final int ViewFlipper01 = 0x7f0600c4;
    public static final int ad_image = 0x7f060014;
    public static final int ad_progress = 0x7f060015;
    public static final int article_ad = 0x7f0600bb;
    public static final int article_date = 0x7f060060;
    public static final int article_detail_author = 0x7f060049;
    public static final int article_detail_content = 0x7f06004b;
    /**
     * Field names must match the declared resource names character for character. Any rename has
     * to be made in the resource declaration as well as here, or the link between them is lost.
     */
    public static final int article_detail_titie = 0x7f06004a;
    public static final int article_list = 0x7f06005d;
    public static final int article_title = 0x7f06005f;
    public static final int author = 0x7f06005e;
    public static final int back = 0x7f06015d;
    public static final int back_content = 0x7f060016;
    public static final int back_header = 0x7f060017;
    public static final int baoliao = 0x7f060053;
    public static final int binding_platform = 0x7f06012c;
    public static final int both = 0x7f060004;
    public static final int bottom = 0x7f060011;
    public static final int btns_bottom = 0x7f060193;
    public static final int btns_operation = 0x7f060194;
    public static final int child_image = 0x7f060035;
    public static final int child_text1 = 0x7f060036;
    public static final int child_text2 = 0x7f060037;
    public static final int child_text3 = 0x7f060038;
    public static final int clear_cache = 0x7f060130;
    public static final int click_rank = 0x7f060124;
    public static final int collect = 0x7f0600cd;
    public static final int collection_load = 0x7f06003c;
    public static final int comment = 0x7f0600cf;
    public static final int comment_container = 0x7f06002d;
    public static final int comment_content = 0x7f060020;
    public static final int comment_frame = 0x7f060029;
    public static final int comment_latest = 0x7f06002b;
    public static final int comment_likecount = 0x7f060022;
    public static final int comment_likes = 0x7f06002a;
    public static final int comment_list = 0x7f060024;
    public static final int comment_main_back = 0x7f060026;
    public static final int comment_mine = 0x7f06002c;
    public static final int comment_nickname = 0x7f06001f;
    public static final int comment_num_rank = 0x7f060125;
    public static final int comment_one = 0x7f060027;
    public static final int comment_progress = 0x7f060023;
    public static final int comment_rank = 0x7f060126;
    public static final int comment_time = 0x7f06001e;
    public static final int comment_two = 0x7f060028;
    public static final int commentcount = 0x7f06009c;
    public static final int container = 0x7f06015c;
    public static final int date_left = 0x7f060031;
    public static final int date_right = 0x7f060033;
    public static final int date_select = 0x7f060032;
    public static final int day = 0x7f06015f;
    public static final int detail_bar = 0x7f060059;
    public static final int disabled = 0x7f060005;
    public static final int et_mblog = 0x7f060199;
    public static final int fl_inner = 0x7f0600eb;
    public static final int flip = 0x7f06000b;
    public static final int fm_comment_content = 0x7f06003e;
    public static final int fm_comment_list = 0x7f060041;
    public static final int fm_comment_progress = 0x7f060040;
    public static final int font_group = 0x7f060043;
    public static final int font_large = 0x7f060044;
    public static final int font_normal = 0x7f060045;
    public static final int font_small = 0x7f060046;
    public static final int foot_btn = 0x7f060047;
    public static final int foot_pb = 0x7f060048;
    public static final int forum_back = 0x7f060071;
    public static final int forum_box = 0x7f060134;
    public static final int forum_head = 0x7f060051;
    public static final int forum_picture = 0x7f06006b;
    public static final int forum_post_back = 0x7f060065;
    public static final int forum_post_commit = 0x7f060067;
    public static final int forum_post_progress = 0x7f060068;
    public static final int forum_post_title = 0x7f060066;
    public static final int forum_progress = 0x7f06004e;
    public static final int forum_text = 0x7f06006a;
    public static final int forum_text_title = 0x7f060069;
    public static final int forum_user_container = 0x7f060077;
    public static final int forum_user_head = 0x7f060070;
    public static final int forum_user_logout = 0x7f060073;
    public static final int forum_user_rg = 0x7f060074;
    public static final int forum_user_title = 0x7f060072;
    public static final int fullscreen = 0x7f06000f;
    public static final int get_reply = 0x7f06004c;
    public static final int get_reply_text = 0x7f06004d;
    /**
     * Entry 0 of a type is a valid id, so gridview = 0x7f060000 is a real resource. Only the whole
     * value 0 means "no resource".
     */
    public static final int gridview = 0x7f060000;
    public static final int headNote = 0x7f0600c0;
    public static final int head_arrowImageView = 0x7f0600f1;
    public static final int head_contentLayout = 0x7f0600f0;
    public static final int head_group = 0x7f060052;
    public static final int head_lastUpdatedTextView = 0x7f0600f4;
    public static final int head_progressBar = 0x7f0600f2;
    public static final int head_tipsTextView = 0x7f0600f3;
    public static final int header_back_ibtn = 0x7f060078;
    public static final int header_comment_count = 0x7f06007e;
    public static final int header_comments = 0x7f06007d;
    public static final int header_date = 0x7f0600a4;
    public static final int header_image = 0x7f06007a;
    public static final int header_post_btn = 0x7f06007f;
    public static final int header_progress = 0x7f06007c;
    public static final int header_right = 0x7f06007b;
    public static final int header_title = 0x7f060079;
    public static final int home_weater_layout = 0x7f0600a7;
    public static final int home_weather_city = 0x7f0600a9;
    public static final int home_weather_icon = 0x7f0600a8;
    public static final int home_weather_text = 0x7f0600aa;
    public static final int hourly = 0x7f060160;
    public static final int ib_insert_localpic = 0x7f060196;
    public static final int ib_insert_pic = 0x7f060195;
    public static final int id_article_comment_bar = 0x7f0600d0;
    public static final int id_article_content = 0x7f0600bc;
    public static final int id_article_oper_bar = 0x7f0600cc;
    public static final int id_child_icon = 0x7f060034;
    public static final int id_click_area = 0x7f0600be;
    public static final int id_cmt_list = 0x7f060173;
    public static final int id_comment_bar = 0x7f060025;
    public static final int id_comment_btn_send = 0x7f06002f;
    public static final int id_comment_edittext = 0x7f06002e;
    public static final int id_comment_source = 0x7f060021;
    public static final int id_commentlist_header_text = 0x7f0600ca;
    public static final int id_common_group_text = 0x7f060030;
    public static final int id_content_view = 0x7f0600ab;
    public static final int id_day_date = 0x7f060165;
    public static final int id_day_icon = 0x7f060166;
    public static final int id_day_linear = 0x7f060164;
    public static final int id_day_temp = 0x7f060168;
    public static final int id_day_weather = 0x7f060167;
    public static final int id_day_wind = 0x7f060169;
    public static final int id_fm_container = 0x7f060042;
    public static final int id_forum_user = 0x7f0600a3;
    public static final int id_group_text1 = 0x7f060039;
    public static final int id_group_text2 = 0x7f06003a;
    public static final int id_handler = 0x7f0600a1;
    public static final int id_hour_layout = 0x7f06016a;
    public static final int id_hour_lv = 0x7f06016b;
    public static final int id_image_rl = 0x7f060080;
    public static final int id_imagebox_progress = 0x7f060082;
    public static final int id_live_icon = 0x7f060098;
    public static final int id_main_title = 0x7f06015e;
    public static final int id_more_about = 0x7f0600b9;
    public static final int id_more_ad = 0x7f0600ba;
    public static final int id_more_favrite = 0x7f0600b7;
    public static final int id_more_search = 0x7f0600b8;
    public static final int id_more_settings = 0x7f0600b6;
    public static final int id_more_version = 0x7f060133;
    public static final int id_news_bottom = 0x7f0600da;
    public static final int id_news_content = 0x7f06004f;
    public static final int id_news_fold = 0x7f0600d5;
    public static final int id_news_list = 0x7f0600d4;
    public static final int id_news_photo = 0x7f0600d6;
    public static final int id_pm_lv = 0x7f060170;
    public static final int id_point_view = 0x7f0600c5;
    public static final int id_progress_weather = 0x7f0600a6;
    public static final int id_quxian_left_arrow = 0x7f0600fa;
    public static final int id_quxian_right_arrow = 0x7f0600fb;
    /**
     * The id_qx_N values do not follow N. For example, id_qx_1 = 0x7f060118, id_qx_2 = 0x7f060110
     * and id_qx_15 = 0x7f0600fc. An id for index n therefore cannot be found by adding n to a base
     * value, so each index has to be mapped to its field explicitly. Names sort as text, so
     * id_qx_10 through id_qx_17 come before id_qx_1_count.
     */
    public static final int id_qx_1 = 0x7f060118;
    /**
     * In the values shown, each id_qx_N_count equals its id_qx_N plus 1, for example 0x7f060114
     * and 0x7f060115. Only these exact numbers bear that out.
     */
    public static final int id_qx_10 = 0x7f060114;
    public static final int id_qx_10_count = 0x7f060115;
    public static final int id_qx_11 = 0x7f060106;
    public static final int id_qx_11_count = 0x7f060107;
    public static final int id_qx_12 = 0x7f060102;
    public static final int id_qx_12_count = 0x7f060103;
    public static final int id_qx_13 = 0x7f06011c;
    public static final int id_qx_13_count = 0x7f06011d;
    public static final int id_qx_14 = 0x7f0600fe;
    public static final int id_qx_14_count = 0x7f0600ff;
    public static final int id_qx_15 = 0x7f0600fc;
    public static final int id_qx_15_count = 0x7f0600fd;
    public static final int id_qx_16 = 0x7f060100;
    public static final int id_qx_16_count = 0x7f060101;
    public static final int id_qx_17 = 0x7f060104;
    public static final int id_qx_17_count = 0x7f060105;
    public static final int id_qx_1_count = 0x7f060119;
    public static final int id_qx_2 = 0x7f060110;
    public static final int id_qx_2_count = 0x7f060111;
    public static final int id_qx_3 = 0x7f060108;
    public static final int id_qx_3_count = 0x7f060109;
    public static final int id_qx_4 = 0x7f06010c;
    public static final int id_qx_4_count = 0x7f06010d;
    public static final int id_qx_5 = 0x7f06010a;
    public static final int id_qx_5_count = 0x7f06010b;
    public static final int id_qx_6 = 0x7f06010e;
    public static final int id_qx_6_count = 0x7f06010f;
    public static final int id_qx_7 = 0x7f060112;
    public static final int id_qx_7_count = 0x7f060113;
    public static final int id_qx_8 = 0x7f06011a;
    public static final int id_qx_8_count = 0x7f06011b;
    public static final int id_qx_9 = 0x7f060116;
    public static final int id_qx_9_count = 0x7f060117;
    public static final int id_qx_container = 0x7f0600f7;
    public static final int id_qx_count = 0x7f06011f;
    public static final int id_qx_text = 0x7f06011e;
    public static final int id_rank_content = 0x7f060120;
    public static final int id_small_comment = 0x7f06017b;
    public static final int id_small_favorite = 0x7f060179;
    public static final int id_small_share = 0x7f06017a;
    public static final int id_timeline_content = 0x7f0601a5;
    public static final int id_timeline_date = 0x7f0601a4;
    public static final int id_timeline_list = 0x7f0601a2;
    public static final int id_timeline_nickname = 0x7f0601a3;
    public static final int id_timeline_pb = 0x7f06019e;
    public static final int id_title = 0x7f0600a2;
    public static final int id_video_icon = 0x7f060156;
    public static final int id_video_progress = 0x7f060154;
    public static final int id_video_progressLayout = 0x7f060153;
    public static final int id_video_time = 0x7f060158;
    public static final int id_video_title = 0x7f060157;
    public static final int id_video_webview = 0x7f060155;
    public static final int id_weather_bar = 0x7f0600a5;
    public static final int id_weather_main = 0x7f060162;
    public static final int id_weibo_new_back = 0x7f060190;
    public static final int id_weibo_new_text = 0x7f060191;
    public static final int id_weibo_new_write = 0x7f060192;
    /**
     * id_wth_1 to id_wth_4 run from 0x7f06016c to 0x7f06016f without gaps. Index arithmetic on
     * them holds only while these exact values stay unchanged.
     */
    public static final int id_wth_1 = 0x7f06016c;
    public static final int id_wth_2 = 0x7f06016d;
    public static final int id_wth_3 = 0x7f06016e;
    public static final int id_wth_4 = 0x7f06016f;
    public static final int imageLayout = 0x7f0600c3;
    public static final int imagebox_image = 0x7f060081;
    public static final int ivSuggestionTopLine = 0x7f06019a;
    public static final int iv_insertpic = 0x7f06019c;
    public static final int left = 0x7f06000d;
    /**
     * lifenews_01 to lifenews_04 (0x7f06008b to 0x7f06008e) and livenew_01 to livenew_05
     * (0x7f060091 to 0x7f060095) are also contiguous. Arithmetic over either run carries the same
     * condition as id_wth.
     */
    public static final int lifenews_01 = 0x7f06008b;
    public static final int lifenews_02 = 0x7f06008c;
    public static final int lifenews_03 = 0x7f06008d;
    public static final int lifenews_04 = 0x7f06008e;
    public static final int lifenews_tab_group = 0x7f06008a;
    public static final int list_popup_item_text = 0x7f0600e6;
    public static final int live_image = 0x7f060099;
    public static final int live_list = 0x7f060097;
    public static final int live_news_pushed_icon = 0x7f06009d;
    public static final int live_news_topic_icon = 0x7f06009e;
    public static final int live_progress = 0x7f060050;
    public static final int livenew_01 = 0x7f060091;
    public static final int livenew_02 = 0x7f060092;
    public static final int livenew_03 = 0x7f060093;
    public static final int livenew_04 = 0x7f060094;
    public static final int livenew_05 = 0x7f060095;
    public static final int livenews_tab_group = 0x7f060090;
    public static final int login_password_edittext = 0x7f060064;
    public static final int login_username_edittext = 0x7f060063;
    public static final int luntan = 0x7f060054;
    public static final int lySuggestion = 0x7f060198;
    public static final int mainElv = 0x7f0600d9;
    public static final int main_head = 0x7f0600a0;
    public static final int manualOnly = 0x7f060006;
    public static final int margin = 0x7f060010;
    public static final int marks = 0x7f06019b;
    public static final int menu_btn_country = 0x7f0600b3;
    public static final int menu_btn_forum = 0x7f0600b2;
    public static final int menu_btn_life = 0x7f0600b0;
    public static final int menu_btn_livenews = 0x7f0600ad;
    public static final int menu_btn_more = 0x7f0600b5;
    public static final int menu_btn_paper = 0x7f0600ae;
    public static final int menu_btn_rank = 0x7f0600b4;
    public static final int menu_btn_vedio = 0x7f0600b1;
    public static final int menu_btn_weibo = 0x7f0600af;
    public static final int middle = 0x7f060013;
    public static final int mode_group = 0x7f060159;
    public static final int mode_photo = 0x7f06015a;
    public static final int mode_video = 0x7f06015b;
    public static final int my_accounts = 0x7f06012b;
    public static final int my_article = 0x7f060075;
    public static final int my_reply = 0x7f060076;
    public static final int need_login_layout = 0x7f06019f;
    public static final int news_comment_layout = 0x7f0600cb;
    public static final int news_listview_container = 0x7f0600d8;
    public static final int news_push = 0x7f06012e;
    public static final int news_push_switch = 0x7f06012f;
    public static final int option_bar = 0x7f0600d3;
    public static final int page_bottom = 0x7f0600e1;
    public static final int page_count_text = 0x7f0600df;
    public static final int page_desc_text = 0x7f0600e2;
    public static final int page_popup_list = 0x7f0600e5;
    public static final int page_progressBar = 0x7f0600e0;
    public static final int page_viewpager = 0x7f0600dd;
    public static final int page_webview = 0x7f0600e3;
    public static final int pagelayout_container = 0x7f0600dc;
    public static final int paper_back = 0x7f0600d2;
    public static final int paper_head = 0x7f0600d1;
    public static final int photo_gridview = 0x7f0600d7;
    public static final int photo_item_count = 0x7f0600ea;
    public static final int photo_item_pic = 0x7f0600e8;
    public static final int photo_item_title = 0x7f0600e9;
    public static final int photo_pic = 0x7f06006c;
    public static final int photo_progress = 0x7f0600e7;
    public static final int plate_1 = 0x7f060056;
    public static final int plate_2 = 0x7f060057;
    public static final int plate_3 = 0x7f060058;
    public static final int plate_bar = 0x7f060055;
    public static final int plate_text1 = 0x7f06005a;
    public static final int plate_text2 = 0x7f06005b;
    public static final int pm = 0x7f060161;
    public static final int progress = 0x7f06009f;
    public static final int progress01 = 0x7f0600c9;
    /**
     * progressBar, progressBar_small, ProgressBarLoading and the progressLayout fields are all
     * separate ids. Looking up one of them never finds a view tagged with another.
     */
    public static final int progressBar = 0x7f060139;
    public static final int progressBar_small = 0x7f060141;
    public static final int progressLayout = 0x7f0600db;
    public static final int progressLayout2 = 0x7f060096;
    public static final int progressLayout_fm_comment = 0x7f06003f;
    public static final int progressLayout_rank = 0x7f060121;
    public static final int pullDownFromTop = 0x7f060007;
    public static final int pullFromEnd = 0x7f060008;
    public static final int pullFromStart = 0x7f060009;
    public static final int pullUpFromBottom = 0x7f06000a;
    public static final int pull_to_refresh_image = 0x7f0600ec;
    public static final int pull_to_refresh_progress = 0x7f0600ed;
    public static final int pull_to_refresh_sub_text = 0x7f0600ef;
    public static final int pull_to_refresh_text = 0x7f0600ee;
    public static final int push_listview = 0x7f0600f5;
    public static final int push_progress = 0x7f0600f6;
    public static final int qq_box = 0x7f06001d;
    public static final int qq_text = 0x7f06001c;
    public static final int quxian_news_btns = 0x7f0600f9;
    public static final int quxian_news_btns_scroll = 0x7f0600f8;
    public static final int rank_group_container = 0x7f060127;
    public static final int rank_group_head_rg = 0x7f060123;
    public static final int rank_list = 0x7f06003b;
    public static final int rank_progress = 0x7f060122;
    public static final int rbg_menu = 0x7f0600ac;
    public static final int read_num = 0x7f060062;
    public static final int reply_author = 0x7f06006d;
    public static final int reply_content = 0x7f06006e;
    public static final int reply_date = 0x7f06006f;
    public static final int reply_num = 0x7f060061;
    public static final int right = 0x7f06000e;
    public static final int rlTextDescBlock = 0x7f060187;
    public static final int rotate = 0x7f06000c;
    public static final int scrollview = 0x7f060002;
    public static final int search_result = 0x7f06012a;
    public static final int search_submit = 0x7f060129;
    public static final int search_text = 0x7f060128;
    public static final int selected_view = 0x7f060003;
    public static final int share = 0x7f0600ce;
    public static final int share_btn = 0x7f060137;
    public static final int share_text = 0x7f060135;
    public static final int show_request_progress_bar = 0x7f060171;
    public static final int sightimage_back = 0x7f06013b;
    public static final int sightimage_bottom = 0x7f06013e;
    public static final int sightimage_count_text = 0x7f06013d;
    public static final int sightimage_desc_text = 0x7f06013f;
    public static final int sightimage_image = 0x7f060140;
    public static final int sightimage_item_text = 0x7f060142;
    public static final int sightimage_name_text = 0x7f06013c;
    public static final int sightimage_top = 0x7f06013a;
    public static final int sightimage_viewpager = 0x7f060138;
    public static final int sina = 0x7f06018d;
    public static final int sina_box = 0x7f060019;
    public static final int sina_text = 0x7f060018;
    public static final int slidingmenulayout = 0x7f060144;
    public static final int slidingmenumain = 0x7f060143;
    public static final int slidingmenurowicon = 0x7f060145;
    public static final int slidingmenurowtitle = 0x7f060146;
    public static final int src_text_block = 0x7f06017e;
    public static final int subtitle = 0x7f06009b;
    public static final int tab_hide_btn = 0x7f0600de;
    public static final int takeshot = 0x7f0600bf;
    public static final int tencent = 0x7f06018e;
    public static final int tencent_box = 0x7f06001b;
    public static final int tencent_text = 0x7f06001a;
    public static final int textViewAuthor = 0x7f0600c7;
    public static final int textViewDate = 0x7f0600c6;
    public static final int textViewSubTitle = 0x7f0600c2;
    public static final int textViewTitle = 0x7f0600c1;
    public static final int text_size = 0x7f06012d;
    public static final int title = 0x7f06009a;
    public static final int top = 0x7f060012;
    public static final int topic_listview = 0x7f060147;
    public static final int topic_picture = 0x7f060149;
    public static final int topic_progress = 0x7f060148;
    public static final int topnews_container = 0x7f06014f;
    public static final int topnews_image = 0x7f06014a;
    public static final int topnews_indexviewer = 0x7f060151;
    public static final int topnews_progress = 0x7f06014c;
    public static final int topnews_pushed_icon = 0x7f06014d;
    public static final int topnews_text = 0x7f06014b;
    public static final int topnews_topic_icon = 0x7f06014e;
    public static final int topnews_viewpager = 0x7f060150;
    public static final int tvItemCmtContent = 0x7f060176;
    public static final int tvItemCmtDate = 0x7f060175;
    public static final int tvItemCmtNickname = 0x7f060174;
    public static final int tv_text_limit = 0x7f060197;
    public static final int tweet_comment = 0x7f060189;
    public static final int tweet_comment_rt = 0x7f060184;
    public static final int tweet_comment_rt_ly = 0x7f060183;
    public static final int tweet_main_view = 0x7f06017c;
    public static final int tweet_message = 0x7f06017d;
    public static final int tweet_operation_bar = 0x7f060177;
    public static final int tweet_oriTxt = 0x7f06017f;
    public static final int tweet_redirect = 0x7f060188;
    public static final int tweet_redirect_rt = 0x7f060182;
    public static final int tweet_redirect_rt_ly = 0x7f060181;
    public static final int tweet_time = 0x7f060178;
    public static final int tweet_updated = 0x7f06018a;
    public static final int tweet_upload_pic = 0x7f060186;
    public static final int tweet_upload_pic2 = 0x7f060180;
    public static final int tweet_upload_pic_relation = 0x7f0601a6;
    public static final int tweet_via = 0x7f06018b;
    public static final int user_feedback = 0x7f060131;
    public static final int version = 0x7f060132;
    public static final int video_view = 0x7f060152;
    public static final int viewpager_container = 0x7f06008f;
    public static final int weather_ad = 0x7f060163;
    /**
     * webView (0x7f0600c8) and webview (0x7f060001) are distinct ids that differ only in case.
     * Using the wrong one in findViewById returns null or a different view.
     */
    public static final int webView = 0x7f0600c8;
    public static final int webbrowser_back = 0x7f060086;
    public static final int webbrowser_bottom_bar = 0x7f060084;
    public static final int webbrowser_close = 0x7f060089;
    public static final int webbrowser_forward = 0x7f060087;
    public static final int webbrowser_proress = 0x7f060085;
    public static final int webbrowser_refresh = 0x7f060088;
    public static final int webbrowser_webview = 0x7f060083;
    public static final int webview = 0x7f060001;
    public static final int weibo_container = 0x7f06018f;
    public static final int weibo_head_group = 0x7f06018c;
    public static final int weibo_listview = 0x7f060172;
    public static final int weibo_login = 0x7f0601a1;
    public static final int weibo_login_text = 0x7f0601a0;
    public static final int weibo_size = 0x7f060136;
    public static final int write_article = 0x7f06005c;
    public static final int write_weibo_btn = 0x7f06019d;

}

package com.mirito.nbrb;

/**
 * These are layout ids with type byte 0x03, meant for setContentView or LayoutInflater.inflate.
 * Here they run without gaps and in name order, from activity_launcher = 0x7f030000 to
 * weibo_timeline_item = 0x7f03005b, which is 92 layouts. A layout and a view with the same name
 * still have different numbers. For example, R$layout.share is 0x7f03003c while R$id.share is
 * 0x7f0600ce. Passing one where the other is expected does not find the intended resource; inflate
 * fails with Resources.NotFoundException, and findViewById returns null.
 */
public final class R$layout {
    public static final int activity_launcher = 0x7f030000;
    public static final int ad_item = 0x7f030001;
    public static final int banner_back = 0x7f030002;
    public static final int binding_accounts = 0x7f030003;
    public static final int comment_item = 0x7f030004;
    public static final int comment_item_main = 0x7f030005;
    public static final int comment_main = 0x7f030006;
    public static final int comment_rank_group = 0x7f030007;
    public static final int comment_write_bar = 0x7f030008;
    public static final int common_expandlist_group = 0x7f030009;
    public static final int date_bar = 0x7f03000a;
    public static final int expandlist_child = 0x7f03000b;
    public static final int expandlist_group = 0x7f03000c;
    public static final int favorite = 0x7f03000d;
    public static final int fm_comment_hot = 0x7f03000e;
    public static final int fm_container = 0x7f03000f;
    public static final int font = 0x7f030010;
    public static final int foot_view = 0x7f030011;
    public static final int forum_article_detail = 0x7f030012;
    public static final int forum_list_activity = 0x7f030013;
    public static final int forum_list_item = 0x7f030014;
    public static final int forum_login_activity = 0x7f030015;
    public static final int forum_post_activity = 0x7f030016;
    public static final int forum_reply_item = 0x7f030017;
    public static final int forum_user_center_group = 0x7f030018;
    public static final int header_back = 0x7f030019;
    public static final int imagebox = 0x7f03001a;
    public static final int lib_web_browser_activity = 0x7f03001b;
    public static final int life_news_main = 0x7f03001c;
    public static final int line = 0x7f03001d;
    public static final int list = 0x7f03001e;
    public static final int live_news_fragment_main = 0x7f03001f;
    public static final int live_news_listview = 0x7f030020;
    public static final int live_news_listview_item = 0x7f030021;
    public static final int login = 0x7f030022;
    public static final int main = 0x7f030023;
    public static final int menu = 0x7f030024;
    public static final int more = 0x7f030025;
    public static final int news = 0x7f030026;
    public static final int news_paper_activity = 0x7f030027;
    public static final int page_layout_activity = 0x7f030028;
    public static final int page_layout_item = 0x7f030029;
    public static final int page_popup_list_dialog = 0x7f03002a;
    public static final int page_popup_list_item = 0x7f03002b;
    public static final int paper_image_mode = 0x7f03002c;
    public static final int photo_item = 0x7f03002d;
    public static final int pull_to_refresh_header_horizontal = 0x7f03002e;
    public static final int pull_to_refresh_header_vertical = 0x7f03002f;
    public static final int pulltorefreshlistview_head = 0x7f030030;
    public static final int push_list = 0x7f030031;
    public static final int quxian_news = 0x7f030032;
    public static final int quxian_news_main = 0x7f030033;
    public static final int quxian_news_map = 0x7f030034;
    public static final int quxian_newx_btn_item = 0x7f030035;
    public static final int rank_activity = 0x7f030036;
    public static final int rank_group = 0x7f030037;
    public static final int search = 0x7f030038;
    public static final int settings_activity = 0x7f030039;
    public static final int settings_forum = 0x7f03003a;
    public static final int shadow = 0x7f03003b;
    public static final int share = 0x7f03003c;
    public static final int show_pic_album = 0x7f03003d;
    public static final int sightimage_item = 0x7f03003e;
    public static final int slidingmenumain = 0x7f03003f;
    public static final int slidingmenumainlist = 0x7f030040;
    public static final int slidingmenurow = 0x7f030041;
    public static final int topic_activity = 0x7f030042;
    public static final int topic_head = 0x7f030043;
    public static final int topnews_item = 0x7f030044;
    public static final int topnews_view = 0x7f030045;
    public static final int travel_wb = 0x7f030046;
    public static final int travel_wb_sub = 0x7f030047;
    public static final int video = 0x7f030048;
    public static final int video_detail = 0x7f030049;
    public static final int video_list_item = 0x7f03004a;
    public static final int video_list_main = 0x7f03004b;
    public static final int weather = 0x7f03004c;
    public static final int weather_day = 0x7f03004d;
    public static final int weather_day_item = 0x7f03004e;
    public static final int weather_hour = 0x7f03004f;
    public static final int weather_hour_item = 0x7f030050;
    public static final int weather_pm = 0x7f030051;
    public static final int weather_pm_item = 0x7f030052;
    public static final int webview_layout = 0x7f030053;
    public static final int weibo = 0x7f030054;
    public static final int weibo_cmtlist = 0x7f030055;
    public static final int weibo_cmtlist_item = 0x7f030056;
    public static final int weibo_detail = 0x7f030057;
    public static final int weibo_group = 0x7f030058;
    public static final int weibo_new = 0x7f030059;
    public static final int weibo_timeline = 0x7f03005a;
    public static final int weibo_timeline_item = 0x7f03005b;
}

package com.lanrilia.icon;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 2131034146;
    public static final int purple_200 = 2131034753;
    public static final int purple_500 = 2131034754;
    public static final int purple_700 = 2131034755;
    public static final int teal_200 = 2131034813;
    public static final int teal_700 = 2131034814;
    public static final int white = 2131034828;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_alipay_logo = 2131558400;
    public static final int ic_arrow_right = 2131558401;
    public static final int ic_check_back = 2131558402;
    public static final int ic_conner_free = 2131558403;
    public static final int ic_default_avter = 2131558404;
    public static final int ic_home_banner = 2131558405;
    public static final int ic_home_bg_del = 2131558406;
    public static final int ic_home_bg_hot = 2131558407;
    public static final int ic_home_bg_pick = 2131558408;
    public static final int ic_home_bg_short = 2131558409;
    public static final int ic_home_bg_word = 2131558410;
    public static final int ic_home_select = 2131558411;
    public static final int ic_home_select_un = 2131558412;
    public static final int ic_home_video_add = 2131558413;
    public static final int ic_home_video_cover = 2131558414;
    public static final int ic_home_video_cut = 2131558415;
    public static final int ic_home_video_image = 2131558416;
    public static final int ic_home_video_invert = 2131558417;
    public static final int ic_home_video_md = 2131558418;
    public static final int ic_home_video_mute = 2131558419;
    public static final int ic_home_video_time = 2131558420;
    public static final int ic_launcher = 2131558421;
    public static final int ic_login_close = 2131558422;
    public static final int ic_login_wx = 2131558423;
    public static final int ic_member_act = 2131558424;
    public static final int ic_mine_kefu = 2131558425;
    public static final int ic_mine_select = 2131558426;
    public static final int ic_mine_select_back = 2131558427;
    public static final int ic_mine_set = 2131558428;
    public static final int ic_mine_suggest = 2131558429;
    public static final int ic_mine_vip = 2131558430;
    public static final int ic_mine_xieyi = 2131558431;
    public static final int ic_mine_yinsi = 2131558432;
    public static final int ic_pick_dy = 2131558433;
    public static final int ic_pick_hs = 2131558434;
    public static final int ic_pick_kuai = 2131558435;
    public static final int ic_pick_more = 2131558436;
    public static final int ic_pick_text_err = 2131558437;
    public static final int ic_pick_text_succ = 2131558438;
    public static final int ic_pick_wb = 2131558439;
    public static final int ic_pick_xg = 2131558440;
    public static final int ic_seek_left = 2131558441;
    public static final int ic_seek_right = 2131558442;
    public static final int ic_short_learn = 2131558443;
    public static final int ic_teach_bottom = 2131558449;
    public static final int ic_teach_middle = 2131558450;
    public static final int ic_teach_top = 2131558451;
    public static final int ic_topbar_back_black = 2131558452;
    public static final int ic_topbar_back_white = 2131558453;
    public static final int ic_video_image = 2131558454;
    public static final int ic_video_image_del = 2131558455;
    public static final int ic_video_image_scale = 2131558456;
    public static final int ic_video_pause = 2131558457;
    public static final int ic_video_play = 2131558458;
    public static final int ic_video_text = 2131558459;
    public static final int ic_vip_top = 2131558460;
    public static final int ic_vresult_pause = 2131558461;
    public static final int ic_vresult_play = 2131558462;
    public static final int ic_word_check_mo = 2131558463;
    public static final int ic_word_comm = 2131558464;
    public static final int ic_word_dress = 2131558465;
    public static final int ic_word_news = 2131558466;
    public static final int ic_wxpay_logo = 2131558467;
    public static final int mine_arrow_right = 2131558468;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131755036;
  }

  public static final class style {
    private style() {}

    public static final int Theme_VIDEO = 2131821249;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2131951616;
    public static final int data_extraction_rules = 2131951617;
  }
}

/*
 * Route path constants for page navigation, one per screen, each written as "/module/kind/Name"
 * with the first segment naming its module: app, home, mine, main, login, comm or video. The
 * interface holds only strings and no behaviour, so code that registers a page and code that jumps
 * to it can share one spelling.
 */
package com.lanrilia.base.arouter;

/**
 * Fields in an interface are implicitly public static final, and each is a constant expression, so
 * it can be used as an annotation value or a switch case label. Every value here is distinct, and
 * a new entry needs a path not already listed so it cannot clash with another page.
 */
public interface ARouterConfig {

    //启动页,欢迎页
    String APP_ACTIVITY_WELCOMEACTIVITY = "/app/activity/WelcomeActivity";

    //首页
    String HOME_FRAGMENT_MAIN = "/home/fragment/HomeFragMent";
    //我的
    String MINE_FRAGMENT_MAIN = "/mine/fragment/MineFragMent";
    //主页面
    String MAIN_ACTIVITY_MAINACTIVITY ="/main/activity/MainActivity";
    //登录
    String LOGIN_ACTIVITY_LOGINACTIVITY="/login/activity/LoginActivity";
    //注册
    String LOGIN_ACTIVITY_REGISTACTIVITY="/login/activity/RegistActivity";
    //忘记密码
    String LOGIN_ACTIVITY_FORGETACTIVITY = "/login/activity/ForgetActivity";

    //我的-设置
    String MINE_ACTIVITY_SETATY = "/mine/activity/SetAty";
    //我的-建议
    String MINE_ACTIVITY_SUGGESTATY = "/mine/activity/SuggestAty";
    //我的-联系
    String MINE_ACTIVITY_CONTACTATY = "/mine/activity/ContactAty";
    //我的-页面
    String MINE_ACTIVITY_COMMWEBATY = "/mine/activity/CommWebAty";
    //我的-开通会员
    String MINE_ACTIVITY_OPENMEMBERATY = "/mine/activity/OpenMemberAty";

    //通用
    String COMM_ACTIVITY_TBXWEBATY = "/comm/activity/TBXWebAty";


    //首页-字词识别
    String HOME_ACTIVITY_WORDSCHECKATY = "/home/activity/WordsCheckAty";
    //首页-选词提取
    String HOME_ACTIVITY_TEXTPICKUPATY = "/home/activity/TextPickUpAty";

    //视频-列表
    String VIDEO_ACTIVITY_VIDEOLISTATY = "/video/activity/VideoListAty";
    //视频-视频处理
    String VIDEO_ACTIVITY_VIDEOHANDLEATY = "/video/activity/VideoHandleAty";
    //视频 -视频加水印
    String VIDEO_ACTIVITY_VIDEOADDWATERMARKATY = "/video/activity/VideoAddWatermarkAty";
    //视频-视频去水印
    String VIDEO_ACTIVITY_VIDEODELWATERMARKATY = "/video/activity/VideoDelWatermarkAty";
    //视频-短视频选词提取
    String VIDEO_ACTIVITY_SHORTVIDEOPICKUPATY = "/video/activity/ShortVideoPickUpAty";
    //视频-封面提取
    String VIDEO_ACTIVITY_VIDEOCOVERATY = "/video/activity/VideoCoverAty";
    //视频-视频剪辑
    String VIDEO_ACTIVITY_VIDEOTIMECUTATY = "/video/activity/VideoTimeCutAty";
    //视频-视频切割
    String VIDEO_ACTIVITY_VIDEOCUTSIZEATY = "/video/activity/VideoCutSizeAty";
    //视频-视频处理结果页
    String VIDEO_ACTIVITY_VIDEORESULTATY = "/video/activity/VideoResultAty";
    //视频-更多平台
    String VIDEO_ACTIVITY_MOREPLATATY = "/video/activity/MorePlatAty";

}

/*
 * Holds app-wide static constants: the app code, the preference key name for the login token, and
 * default ad ids.
 */
package com.lanrilia.fcp_mosaic.global;

public class AppConstant {
    public static final String DEVER_NAME = "Paper";

    //当前appcode
    public static final Object APP_CODE = "fcp_mosaic";

    //保存app 到sp
    public static final String app_sso_token = "app_sso_token";

    //默认广告 id
    public static final String APP_AD_SPLASH_ID = "1";
    public static final String APP_AD_ID = "1";


}

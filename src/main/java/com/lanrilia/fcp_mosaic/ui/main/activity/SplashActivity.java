/*
 * Launch screen that routes the app to MainActivity. On start it sends a request on a background
 * thread that saves the remote paySwitch and advertisingSwitch flags to shared preferences.
 * Meanwhile the UI thread picks one of three paths: the consent dialog while the "isFirstUse"
 * preference is not yet true, the update dialog when the launching intent carries an "update"
 * DataBean, and otherwise a splash ad when advertisingSwitch is set or a 500 ms delay when it is
 * not. Consent leads to the ad or straight to MainActivity, and the ad's error, timeout, skip and
 * countdown callbacks, like the delay, start MainActivity and finish this screen. Of the user
 * contract callbacks only returnGetMemberInfo acts: it stores the member flag that the consent
 * dialog's second prompt asks for.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.bean.BaseBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;
import com.lanrilia.fcp_mosaic.bean.DataBean;
import com.lanrilia.fcp_mosaic.bean.ListBaseBean;
import com.lanrilia.fcp_mosaic.global.AppConstant;
import com.lanrilia.fcp_mosaic.global.MyApplication;
import com.lanrilia.fcp_mosaic.global.TTAdManagerHolder;
import com.lanrilia.fcp_mosaic.ui.main.contract.UserContract;
import com.lanrilia.fcp_mosaic.ui.main.model.UserModel;
import com.lanrilia.fcp_mosaic.ui.main.presenter.UserPresenter;
import com.lanrilia.fcp_mosaic.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class SplashActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    private static final String TAG = "SplashActivity";
    /**
     * 开屏广告加载超时时间(毫秒)
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Ad slot code id handed to AdSlot.Builder in loadSplashAd.
     */
    private final String mCodeId = "YOUR_AD_CODE_ID";
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;
    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvCenterName;
    TextView agree;
    /**
     * Update details read from the launching intent's "update" extra; update() dereferences it, so
     * it must be set before update() runs.
     */
    DataBean updateData;
    private boolean mForceGoMain;
    private final boolean mIsHalfSize = false;
    private Unbinder bind;
    /**
     * Preferences file opened by isFirstUse(); saveFirstEnterApp() writes through this field, so
     * isFirstUse() has to run first, as initView does.
     */
    private SharedPreferences isFirstUse;
    /**
     * Progress bar inside the update dialog, assigned in update() after the download configuration
     * is built; the progress callback only reads it once a download is running.
     */
    private ProgressBar proBar;
    /**
     * Checked by the update button's click handler before it starts a download.
     */
    boolean flag = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The control switches are fetched on a separate thread that is not awaited, so the
        // advertisingSwitch read further down sees whatever is stored at that moment, which can be
        // the value saved on an earlier launch.
        new Thread(() -> {
            try {
                ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                // No request is made when the manifest gives no UMENG_CHANNEL meta-data value.
                String channelAbbreviation = appInfo.metaData.getString("UMENG_CHANNEL");
                if (channelAbbreviation != null) {
                    // The parameters travel in the query string even though the method is POST:
                    // the app code, the channel and the installed version code.
                    URL url = new URL("https://api.vendor.example/app/resources/getAppControlInfo?appCode=" + AppConstant.APP_CODE + "&channelAbbreviation=" + channelAbbreviation + "&appVersionCode=" + AppUtils.getAppVersionCode());
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    // The same 3000 ms value is used later as the splash ad load timeout.
                    conn.setConnectTimeout(AD_TIME_OUT);
                    conn.connect();
                    int statusCode = conn.getResponseCode();
                    // Any other status code leaves the stored switches unchanged.
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        String msg;
                        StringBuilder temp = new StringBuilder();
                        InputStream in = new BufferedInputStream(conn.getInputStream());
                        Reader rd = new InputStreamReader(in, StandardCharsets.UTF_8);
                        int c;
                        // Reads one UTF-8 character at a time until the end of the stream.
                        while ((c = rd.read()) != -1) {
                            temp.append((char) c);
                        }
                        in.close();
                        conn.disconnect();
                        msg = temp.toString();
                        // Only the response's "data" member is parsed; a missing key throws at its
                        // toString() and ends the thread in the catch, so any switch after it is
                        // not written.
                        JSONObject jsonObject = JSON.parseObject(JsonUtils.getValue(msg, "data"));
                        // A switch is true only when its value prints as exactly "1": a value of 1
                        // or "1" gives true, while 0, "0" or "true" gives false.
                        SPUtils.setSharedBooleanData(SplashActivity.this, "paySwitch", jsonObject.get("paySwitch").toString().equals("1"));
                        SPUtils.setSharedBooleanData(SplashActivity.this, "advertisingSwitch", jsonObject.get("advertisingSwitch").toString().equals("1"));
                        System.out.println("控制开关获取成功");
                    }
                }

            } catch (Exception e) {
                // The screen's own flow below leads on: the consent dialog, the ad or the delay.
                e.printStackTrace();
            }
        }).start();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        tvName.setText("Copyright © 2021 " + getAppName(this));
        tvCenterName.setText(getAppName(this));
        //判断app是否首次启动
        if (!isFirstUse()) {
            startDialog();
        } else {
            //初始化穿山甲广告
            TTAdManagerHolder.init(getApplicationContext());
            // Returning users start the ad SDK here, before the code chooses between the ad path
            // and the update path.
            Intent intent = getIntent();
            //判断app是否要更新
            if (!intent.hasExtra("update")) {
                if (SPUtils.getSharedBooleanData(MyApplication.getAppContext(), "advertisingSwitch")) {
                    //加载穿山甲开屏广告
                    loadSplashAd();
                } else {
                    /**
                     *延时500毫秒
                     */
                    new Handler().postDelayed(() -> {
                        // Finishing after the start removes the splash screen from the back stack.
                        jumpPage();
                        finish();
                    }, 500);
                }
            } else {
                //app需要更新
                //权限申请
                int permission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
                // The permission request is asynchronous; update() runs right away, whatever the
                // user answers.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                }
                //获取Intent中携带的更新数据
                updateData = (DataBean) intent.getSerializableExtra("update");
                // Needs updateData, which the line above sets from the intent.
                update();
            }
        }
    }

    //App更新方法
    private void update() {
        // The listener mirrors download progress into proBar; it is only called once a download
        // has started, and by then update() has assigned proBar.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setShowBgdToast(false)
                .setOnDownloadListener(new OnDownloadListenerAdapter() {
                    @Override
                    public void downloading(int max, int progress) {
                        proBar.setMax(max);
                        proBar.setProgress(progress);
                    }
                });
        //初始化Update Dialog
        String appDescription = updateData.getAppDescription().trim().replaceAll("1\\.", "\n1.").
                replaceAll("2\\.", "\n2.").
                replaceAll("3\\.", "\n3.").
                replaceAll("4\\.", "\n4.").
                replaceAll("5\\.", "\n5.").
                replaceAll("6\\.", "\n6.").
                replaceAll("7\\.", "\n7.").
                replaceAll("8\\.", "\n8.").
                replaceAll("9\\.", "\n9.").
                replaceAll("10\\.", "\n10.");
        // appDescription above puts a line break before each list marker from 1. to 10., so
        // "1.Faster2.Fixes" becomes "\n1.Faster\n2.Fixes"; the "1." pass leaves "10." alone
        // because a 0 sits between the 1 and the dot. The dialog below cannot be closed by back
        // presses or outside taps.
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView updateContent = dialog.findViewById(R.id.update_content);
        agree = dialog.findViewById(R.id.update_agree);
        proBar = dialog.findViewById(R.id.proBar);
        TextView version = dialog.findViewById(R.id.update_version);
        version.setText("Version " + updateData.getAppVersionName());
        updateContent.setText(appDescription);

        DownloadManager manager = DownloadManager.getInstance(this);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The apk name is the URL tail from the last slash, slash included: for
                // ".../pkg/app.apk" it is "/app.apk".
                if (flag) {
                    agree.setText("下载中");
                    proBar.setVisibility(View.VISIBLE);
                    //开始下载更新
                    manager.setApkName(updateData.getAppDownloadUrl().substring(updateData.getAppDownloadUrl().lastIndexOf("/")))
                            .setApkUrl(updateData.getAppDownloadUrl())
                            .setSmallIcon(R.drawable.vector_drawable_fcp_mosaic_5150)
                            .setConfiguration(configuration)
                            .download();
                }
            }
        });

    }


    //获取app名称
    public static synchronized String getAppName(Context context) {
        // Looks up the label resource of this package; any exception from the lookup returns null
        // instead of propagating.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception ex) {
            return null;
        }
    }


    private void jumpPage() {
        // Only starts MainActivity; the caller finishes the splash screen itself.
        startActivity(new Intent(this, MainActivity.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 开屏对话框
     */
    private void startDialog() {
        // Back presses and outside taps cannot dismiss this dialog, so only its two buttons lead
        // on.
        Dialog firstEnterDialog = new Dialog(this, R.style.dialog);
        firstEnterDialog.setContentView(R.layout.dialog_first_enter);
        firstEnterDialog.setCancelable(false);
        firstEnterDialog.setCanceledOnTouchOutside(false);
        firstEnterDialog.show();
        TextView tvContent = firstEnterDialog.findViewById(R.id.first_enter_content);
        TextView tvCancel = firstEnterDialog.findViewById(R.id.first_enter_cancel);
        TextView tvAgree = firstEnterDialog.findViewById(R.id.first_enter_agree);
        String str = "亲，感谢您对" + getString(R.string.app_name) + "一直以来的信任\n\n您在使用我们产品或服务前，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n\n用户隐私政策主要包含以下内容：\n\n1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。\n2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。\n\n《用户协议》\n《隐私政策》";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(str);
        ClickableSpan privateFile = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SplashActivity.this, PrivateFileWebActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.first_enter));
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ds.setUnderlineText(false);  //去掉下划线
                } catch (Exception e) {

                }


            }
        };
        ClickableSpan userFile = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(SplashActivity.this, UserFileWebActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.first_enter));
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ds.setUnderlineText(false);  //去掉下划线
                } catch (Exception e) {

                }

            }
        };
        ClickableSpan tips = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    super.updateDrawState(ds);
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ds.setColor(getResources().getColor(R.color.black));
                    ds.setUnderlineText(false);  //去掉下划线
                } catch (Exception e) {

                }
            }
        };
        // The link offsets count from the end of str: the last 6 characters are 《隐私政策》, and the 6
        // before the final newline are 《用户协议》. Editing the closing text shifts these links.
        ssb.setSpan(privateFile, str.length() - 6, str.length(), 0);
        ssb.setSpan(userFile, str.length() - 13, str.length() - 7, 0);
        // Bolds the 14 characters before the first full-width colon, which form the heading of the
        // policy summary.
        ssb.setSpan(tips, str.indexOf("：") - 14, str.indexOf("："), 0);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(ssb, TextView.BufferType.SPANNABLE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining first opens a second prompt. Continuing does what the agree button
                // does, plus a member info request. Refusing exits the process.
                AlertDialog alertDialog2 = new AlertDialog.Builder(SplashActivity.this)
                        .setMessage("如若不同意您将无法使用我们的产品和服务！")
                        .setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                firstEnterDialog.cancel();
                                HashMap<String, Object> getmemberinfo = new HashMap<>();
                                // The token comes from shared preferences; the reply arrives in
                                // returnGetMemberInfo.
                                getmemberinfo.put("app_sso_token", SPUtils.getSharedStringData(SplashActivity.this, "app_sso_token"));
                                mPresenter.getMemberInfo(getmemberinfo);
                                saveFirstEnterApp();
                                if (SPUtils.getSharedBooleanData(MyApplication.getAppContext(), "advertisingSwitch")) {
                                    //初始化穿山甲广告
                                    TTAdManagerHolder.init(getApplicationContext());
                                    loadSplashAd();
                                } else {
                                    goToMainActivity();
                                }

                            }
                        }).setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                System.exit(0);
                            }
                        }).create();
                alertDialog2.show();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                firstEnterDialog.cancel();
                saveFirstEnterApp();
                // advertisingSwitch, as last stored by the control request, decides between the
                // splash ad and going straight to MainActivity.
                if (SPUtils.getSharedBooleanData(MyApplication.getAppContext(), "advertisingSwitch")) {
                    //初始化穿山甲广告
                    TTAdManagerHolder.init(getApplicationContext());
                    loadSplashAd();
                } else {
                    goToMainActivity();
                }
            }
        });
    }

    /**
     * 保存app已启动信息，并初始化友盟
     */
    private void saveFirstEnterApp() {
        //初始化友盟
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        // Analytics is set up only here, after consent, with automatic page collection and logging
        // turned on.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(true);
        // Writing true is what makes isFirstUse() return true on later launches.
        SharedPreferences.Editor editor = isFirstUse.edit();
        editor.putBoolean("isFirstUse", true);
        editor.apply();
        SPUtils.setSharedBooleanData(MyApplication.getAppContext(), "personal_switch", true);
    }

    /**
     * app是否已启动过
     */
    private Boolean isFirstUse() {
        // Also caches the preferences in the field that saveFirstEnterApp() uses; an absent key
        // reads as false, so a fresh install shows the consent dialog.
        isFirstUse = getSharedPreferences("isFirstUse", MODE_PRIVATE);
        return isFirstUse.getBoolean("isFirstUse", false);
    }

    /**
     * 加载穿山甲广告
     */
    private void loadSplashAd() {
        //step1:获取sdk管理对象
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //step2:申请部分权限
        ttAdManager.requestPermissionIfNecessary(this);

        //step3:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setImageAcceptedSize(1080, 1920)
                .build();

        //step5:请求广告,调用开屏广告异步请求接口,对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // A load error logs the SDK message, shows it as a toast, then moves on to
            // MainActivity.
            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, String.valueOf(message));
                showToast(message);
                goToMainActivity();

            }

            @MainThread
            @Override
            public void onTimeout() {
                // Called on the SDK's load timeout, which is set to AD_TIME_OUT by the last
                // argument below.
                goToMainActivity();

            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                // A null ad returns here, before any view or listener is attached.
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The ad view is shown only if the container is bound and the activity isn't
                // finishing; otherwise the app moves on to MainActivity at once, and the listener
                // below is still attached.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //把广告视图添加到容器中
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();

                }
                //设置开屏广告互动监听回调
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");

                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        // Skipping the ad or letting its countdown end both move on to
                        // MainActivity; clicks and shows are only logged.
                        goToMainActivity();

                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMainActivity();

                    }
                });
                // The download listener is attached only to ads whose interaction type is an app
                // download. It notes the first active download in hasShow and ignores the other
                // events.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }


    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // Starts MainActivity, empties the ad container and finishes, which removes the splash
        // screen from the back stack; the null check covers a container that was never bound.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        this.finish();

    }

    private void showToast(String msg) {
        ToastUtils.showShort(msg);
    }


    /**
     * The UserContract.View callbacks below have empty bodies, except returnGetMemberInfo.
     */
    @Override
    public void returnUserLogin(BaseDataBean registerBean) {

    }

    @Override
    public void returnUserLoginCheck(BaseDataBean registerBean) {

    }

    @Override
    public void returnUserLogout(BaseDataBean registerBean) {

    }

    @Override
    public void returnUserRegistered(BaseDataBean registerBean) {

    }

    @Override
    public void returnUserDestory(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnGetAppMemberPlan(ListBaseBean baseBean) {

    }

    @Override
    public void returnGetMemberInfo(BaseDataBean registerBean) {
        // Only code "200" updates the stored member flag: memberFlag 1 stores true, 0 stores
        // false, and any other value keeps the previous entry.
        if (registerBean.getCode().equals("200")) {
            if (registerBean.getData().getMemberFlag() == 1) {
                SPUtils.setSharedBooleanData(this, "member", true);
            } else if (registerBean.getData().getMemberFlag() == 0) {
                SPUtils.setSharedBooleanData(this, "member", false);
            }
        }
    }

    @Override
    public void returnForgetPassword(BaseDataBean registerBean) {

    }

    @Override
    public void returnSendSMS(BaseDataBean registerBean) {

    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean baseBean) {

    }

    @Override
    public void returnWxPay(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnAliPay(BaseDataBean baseDataBean) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}

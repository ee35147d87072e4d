/*
 * Hosts the app's three-tab main screen and checks for a newer app version at start. initView sets
 * the dialog library's global settings, crash reporting and the status bar, sends device and
 * channel details through the presenter, and shows the first tab. onCreate asks the presenter for
 * update info, and returnAppUpdateInfo either keeps the home tab or opens SplashActivity with the
 * update data. The tab handlers share the selection state in iv_old, tv_old and mCurrentFragment.
 * changeFunctionFragment keeps each tab's fragment alive by adding it once, then hiding and
 * showing it instead of replacing it.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.bean.BaseBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;
import com.lanrilia.fcp_mosaic.bean.DataBean;
import com.lanrilia.fcp_mosaic.global.AppConstant;
import com.lanrilia.fcp_mosaic.global.MyApplication;
import com.lanrilia.fcp_mosaic.ui.main.contract.HomeContract;
import com.lanrilia.fcp_mosaic.ui.main.fragment.FindFragment;
import com.lanrilia.fcp_mosaic.ui.main.fragment.HomeFragment;
import com.lanrilia.fcp_mosaic.ui.main.fragment.MineFragment;
import com.lanrilia.fcp_mosaic.ui.main.model.HomeModel;
import com.lanrilia.fcp_mosaic.ui.main.presenter.HomePresenter;
import com.lanrilia.fcp_mosaic.utils.DeviceIdUtil;
import com.lanrilia.fcp_mosaic.utils.EncryptUtils;
import com.lanrilia.fcp_mosaic.utils.PreferenceUtils;
import com.lanrilia.fcp_mosaic.utils.StatusBarUtil;
import com.lanrilia.fcp_mosaic.utils.VersionUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Objects;

/**
 * Acts as the view side of HomeContract, so the presenter delivers its results through the return…
 * callbacks below.
 */
public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {

    @BindView(R.id.iv_main_menu_one)
    ImageView ivOne;
    @BindView(R.id.tv_main_menu_one)
    TextView tvOne;
    @BindView(R.id.rl_main_menu_one)
    RelativeLayout rlOne;
    @BindView(R.id.iv_main_menu_two)
    ImageView ivTwo;
    @BindView(R.id.tv_main_menu_two)
    TextView tvTwo;
    @BindView(R.id.rl_main_menu_two)
    RelativeLayout rlTwo;
    @BindView(R.id.iv_main_menu_three)
    ImageView ivThree;
    @BindView(R.id.tv_main_menu_three)
    TextView tvThree;
    @BindView(R.id.rl_main_menu_three)
    RelativeLayout rlThree;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    /**
     * iv_old and tv_old must be set before any select…Icon call, because setIcon reads both
     * without a null check.
     */
    private ImageView iv_old;   //记录选中的iv_old
    private TextView tv_old;   //记录选中的tv_old
    private final static double DOUBLE_TIME = 500;

    /**
     * The fragment now visible in fl_root, used to hide it on the next switch and to skip a switch
     * to the same fragment.
     */
    private Fragment mCurrentFragment;

    /**
     * Lowercases the result of EncryptUtils.encryptMD5ToString for the token, except that an empty
     * token yields two spaces.
     */
    public static String getToken(String token) {
        String sha1Token = EncryptUtils.encryptMD5ToString(token);
        // The hash is computed before this check, so a null token throws here and never reaches
        // either branch.
        if (token.equals("")) {
            return "  ";
        } else {
            return sha1Token.toLowerCase();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        // Hands the view and model to the presenter, so its callbacks can reach this activity.
        mPresenter.setVM(this, mModel);
    }

    private Dialog dialogPrivate;
    private Dialog dialogNoPrivate;

    // 查询网络版本
    private void checkUpdate() {
        // Sends the app code and channel so the server can answer with update info, which arrives
        // in returnAppUpdateInfo.
        HashMap<String, Object> updatemap = new HashMap<>();
        updatemap.put("appCode", AppConstant.APP_CODE);
        updatemap.put("channelAbbreviation", getChannelName());
        mPresenter.getAppUpdateInfo(updatemap);

    }

    /**
     * Returns the UMENG_CHANNEL manifest meta-data value, or null if the package info or meta-data
     * is missing or the lookup throws.
     */
    public String getChannelName() {
        String channelName = null;
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // String.valueOf turns an absent key into the text "null", not a null
                        // reference.
                        channelName = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * 查询网络版本，并与本地版本比较
     *
     * @param data
     */
    @Override
    public void returnAppUpdateInfo(BaseDataBean data) throws PackageManager.NameNotFoundException {
        // Any code other than "200" is ignored, leaving whatever tab is already showing.
        if (data.getCode().equals("200")) {
            DataBean updateData = data.getData();
            String mVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            String appDownloadUrl = updateData.getAppDownloadUrl();
            int versionCompare = VersionUtils.compareVersion(updateData.getAppVersionName(), mVersion);
            // compareVersion is read as -1, 0 or 1 for remote against local. For example, remote
            // 1.2.0 against local 1.2.0 gives 0 and stays here, and so does an empty download URL,
            // even when the remote version is newer.
            if (versionCompare == 0 || versionCompare == -1 || appDownloadUrl.equals("")) {

                // The home tab is usually already current after initView, so this call returns
                // early unless the user has switched tabs since.
                changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
            } else {
                ToastUitl.showShort("已有新版本，请更新");
                Intent intent = new Intent(this, SplashActivity.class);
                // SplashActivity receives the whole DataBean under the "update" key, so DataBean
                // must be passable as an intent extra.
                intent.putExtra("update", updateData);
                startActivity(intent);
            }
        }
    }

    @Override
    public void initView() {
        // 加载对话框库UI显示模式
        com.kongzue.dialog.util.DialogSettings.isUseBlur = true;
        com.kongzue.dialog.util.DialogSettings.modalDialog = false;
        com.kongzue.dialog.util.DialogSettings.style = com.kongzue.dialog.util.DialogSettings.STYLE.STYLE_IOS;
        com.kongzue.dialog.util.DialogSettings.theme = com.kongzue.dialog.util.DialogSettings.THEME.LIGHT;
        com.kongzue.dialog.util.DialogSettings.backgroundColor = R.color.backgroud;
        com.kongzue.dialog.util.DialogSettings.cancelable = false;
        com.kongzue.dialog.util.DialogSettings.cancelableTipDialog = false;
        com.kongzue.dialog.util.DialogSettings.DEBUGMODE = false;
        com.kongzue.dialog.util.DialogSettings.blurAlpha = 200;
        com.kongzue.dialog.util.DialogSettings.autoShowInputKeyboard = true;
        com.kongzue.dialog.util.DialogSettings.checkRenderscriptSupport(getApplicationContext());
        // All the DialogSettings fields above are static, so they apply to every dialog shown
        // after this point, not only to this screen.
        com.kongzue.dialog.util.DialogSettings.init();
        Utils.init(this);

        // 初始 异常日志收集
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 设置沉浸模式
        StatusBarUtil.setStatusBarMode(this, false, R.color.formwork_title);

        // 统计用户信息
        try {
            String channelAbbreviation = null;
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // getString returns null when the key is absent, which skips the report. Missing
            // meta-data makes this line throw, and the empty catch below swallows it.
            String msg = appInfo.metaData.getString("UMENG_CHANNEL");
            if (msg != null) {
                channelAbbreviation = msg;

                HashMap<String, Object> infoMap = new HashMap<>();
                infoMap.put("appCode", AppConstant.APP_CODE);   //应用code
                infoMap.put("channelAbbreviation", channelAbbreviation);  //渠道英文缩写
                infoMap.put("advertisingAbbreviation", "chuanshanjia");  //广告平台英文缩写
                infoMap.put("appVersionCode", AppUtils.getAppVersionCode());//应用版本号
                infoMap.put("versionName", AppUtils.getAppVersionName());
                infoMap.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
                // The phone number is sent only when a username is saved, but it is read from a
                // different store key, "phoneNumber", through SPUtils.
                if (!PreferenceUtils.getString(MyApplication.getAppContext(), "username", "").equals("")) {
                    infoMap.put("phonenumber", SPUtils.getSharedStringData(this, "phoneNumber"));
                }
                mPresenter.putApplicationInfo(infoMap);
            }
        } catch (Exception e) {
        }

        // Seeds the previous selection with tab one, so the setIcon call inside selectOneIcon has
        // views to reset.
        iv_old = ivOne;
        tv_old = tvOne;
        selectOneIcon();
        // Shows the home tab first. Later calls find it through its tag and only switch
        // visibility.
        changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);

    }

    @Override
    public void returnQuestionInfo(BaseDataBean data) {

    }

    @Override
    public void returnApplicationInfo(BaseBean data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The update check starts right after super.onCreate returns, so its answer can arrive
        // after initView has already shown the home tab.
        checkUpdate();
    }

    @Override
    protected void onDestroy() {
        // Cancels any dialogs still held and drops the references before the activity is
        // destroyed.
        if (dialogPrivate != null) {
            dialogPrivate.cancel();
            dialogPrivate = null;
        }
        if (dialogNoPrivate != null) {
            dialogNoPrivate.cancel();
            dialogNoPrivate = null;
        }
        super.onDestroy();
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

    @OnClick(R.id.rl_main_menu_one)
    public void change_One() {
        // Each tab handler switches the fragment, sets the status bar for that tab and then
        // updates the icons and text.
        changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
        // 设置沉浸模式

        StatusBarUtil.setStatusBarMode(this, false, R.color.formwork_title);
        selectOneIcon();

    }

    @OnClick(R.id.rl_main_menu_two)
    public void change_Sec() {
        changeFunctionFragment(FindFragment.TAG, R.id.fl_root);
        // Tab two uses different status bar arguments from tabs one and three, which share theirs.
        StatusBarUtil.setStatusBarMode(this, true, R.color.backgroud);
        selectTwoIcon();
    }


    @OnClick(R.id.rl_main_menu_three)
    public void change_Three() {
        changeFunctionFragment(MineFragment.TAG, R.id.fl_root);
        StatusBarUtil.setStatusBarMode(this, false, R.color.formwork_title);
        selectThreeIcon();

    }

    private void selectOneIcon() {
        // Restores the previously selected tab's icon and grays its text before this tab is marked
        // as selected.
        setIcon(iv_old);
        ivOne.setImageResource(R.drawable.vector_drawable_fcp_mosaic_5065);
        tvOne.setTextColor(Color.parseColor("#333333"));
        iv_old = ivOne;
        tv_old = tvOne;
    }


    private void selectTwoIcon() {
        setIcon(iv_old);
        ivTwo.setImageResource(R.drawable.vector_drawable_fcp_mosaic_5061);
        tvTwo.setTextColor(Color.parseColor("#333333"));
        iv_old = ivTwo;
        tv_old = tvTwo;
    }

    private void selectThreeIcon() {
        setIcon(iv_old);
        ivThree.setImageResource(R.drawable.vector_drawable_fcp_mosaic_5072);
        tvThree.setTextColor(Color.parseColor("#333333"));
        iv_old = ivThree;
        tv_old = tvThree;
    }

    //之前选中的tab变回原来图标
    private void setIcon(ImageView imageView) {
        Resources resources = getResources();
        // Finds which selected icon the view shows by comparing drawable constant states, then
        // swaps in that icon's paired drawable. A view that matches none of the three keeps its
        // image.
        if (Objects.equals(imageView.getDrawable().getConstantState(),
                resources.getDrawable(R.drawable.vector_drawable_fcp_mosaic_5065).getConstantState())) {
            imageView.setImageResource(R.drawable.vector_drawable_fcp_mosaic_5080);
        }
        if (Objects.equals(imageView.getDrawable().getConstantState(),
                resources.getDrawable(R.drawable.vector_drawable_fcp_mosaic_5061).getConstantState())) {
            imageView.setImageResource(R.drawable.vector_drawable_fcp_mosaic_5076);
        }
        if (Objects.equals(imageView.getDrawable().getConstantState(),
                resources.getDrawable(R.drawable.vector_drawable_fcp_mosaic_5072).getConstantState())) {
            imageView.setImageResource(R.drawable.vector_drawable_fcp_mosaic_5087);
        }

        // The text is grayed even when no icon matched, for example at startup, where
        // selectOneIcon recolors tvOne straight afterwards.
        tv_old.setTextColor(Color.parseColor("#999999"));
    }

    public void changeFunctionFragment(String tag, int containId) {
        // Stops once the activity is finishing, so no fragment transaction is started on a closing
        // activity.
        if (isFinishing()) {
            return;
        }

        // The tag is the only key for looking up tab fragments, so each tab must be added under
        // its own TAG.
        Fragment toFragment = getSupportFragmentManager().findFragmentByTag(tag);

        if (toFragment == null) { // 还没有被创建
            // getFragmentByTag always returns a new instance, falling back to HomeFragment for
            // unknown tags.
            toFragment = this.getFragmentByTag(tag);
            if (toFragment == null) {
                throw new NullPointerException("you should create a new Fragment by Tag " + tag);
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(containId, toFragment, tag);

            if (mCurrentFragment != null) {
                fragmentTransaction.hide(mCurrentFragment);
            }
            // The state-loss variant lets the switch commit even after the activity's state has
            // been saved, at the cost of losing this transaction if the state is restored.
            fragmentTransaction.commitAllowingStateLoss();
            mCurrentFragment = toFragment;
        } else {// 已经创建
            // A tap on the current tab does nothing, so its fragment is neither hidden nor
            // re-added.
            if (mCurrentFragment == toFragment) {
                return;
            }
            // 使用show和hide（如果使用replace，旧的fragment数据会被销毁，重新创建）
            if (!toFragment.isAdded()) {
                FragmentTransaction fmt = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    fmt.hide(mCurrentFragment);
                }
                fmt.add(containId, toFragment, tag);
                fmt.commitAllowingStateLoss();
                mCurrentFragment = toFragment;
            } else {
                FragmentTransaction fmt = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    fmt.hide(mCurrentFragment);
                }
                // The hide and show run in one transaction, so the net effect is that toFragment
                // becomes visible. For example, going from Find back to Home hides Find and shows
                // Home, and both keep their state.
                fmt.hide(toFragment);
                fmt.show(toFragment)
                        .commitAllowingStateLoss();
                mCurrentFragment = toFragment;
            }
        }
    }

    private Fragment getFragmentByTag(String tag) {
        if (HomeFragment.TAG.equals(tag)) {
            return new HomeFragment();
        } else if (MineFragment.TAG.equals(tag)) {
            return new MineFragment();
        } else if (FindFragment.TAG.equals(tag)) {
            return new FindFragment();
        }
        // An unrecognised tag yields a HomeFragment, which is then added under that unrecognised
        // tag.
        return new HomeFragment();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键只将应用退到后台
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void to_find(View view) {
        // Opens tab two, the find tab, the same as tapping it.
        change_Sec();
    }
}

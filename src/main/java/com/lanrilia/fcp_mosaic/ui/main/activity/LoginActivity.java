/*
 * Drives one screen that switches among login, registration and password-reset modes, sending each
 * form to UserPresenter and reacting in the matching return callback. The which_to_confirm field
 * holds the mode: the register, forget and back-to-login click handlers set it and toggle field
 * visibility, and confirm() dispatches on it. On start, initView asks the server to check any
 * saved app_sso_token. A successful check or login stores state in SharedPreferences and calls
 * enterNext, which routes by the "next" intent extra. After an SMS code is sent, a 60-second
 * countdown locks the send button.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.bean.BaseBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;
import com.lanrilia.fcp_mosaic.bean.ListBaseBean;
import com.lanrilia.fcp_mosaic.global.AppConstant;
import com.lanrilia.fcp_mosaic.ui.main.contract.UserContract;
import com.lanrilia.fcp_mosaic.ui.main.model.UserModel;
import com.lanrilia.fcp_mosaic.ui.main.presenter.UserPresenter;
import com.lanrilia.fcp_mosaic.utils.DeviceIdUtil;
import com.lanrilia.fcp_mosaic.utils.EncryptUtils;
import com.lanrilia.fcp_mosaic.utils.StatusBarUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {
    /**
     * Read from the UMENG_CHANNEL manifest meta-data in initView; stays null if that lookup
     * throws, and is sent unchanged with the registration request.
     */
    String channelAbbreviation;
    /**
     * Current form mode, one of "login", "register" or "forget". confirm() dispatches on it, and
     * login_back uses it to choose between leaving the screen and returning to the login layout.
     */
    String which_to_confirm;
    /**
     * Routing target taken from the "next" intent extra and read by enterNext, which handles
     * "main", "setting" and "member".
     */
    String next;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Connects this view and mModel to the presenter so that its requests can answer through
        // the return* callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // Any exception while reading the meta-data is swallowed, including one from an
        // application with no meta-data bundle, and channelAbbreviation stays null.
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            channelAbbreviation = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
        }
        // Starts in login mode by hiding the back link, the SMS code row and the repeat-password
        // row, which only the register and forget modes show.
        which_to_confirm = "login";
        back_to_login.setVisibility(View.GONE);
        showCode.setVisibility(View.GONE);
        sms_view.setVisibility(View.GONE);
        repassword.setVisibility(View.GONE);
        repassword_view.setVisibility(View.GONE);
        next = getIntent().getStringExtra("next");
        // Asks the server whether the stored token is still valid; if it is, returnUserLoginCheck
        // calls enterNext and the user never fills in the form.
        loginCheck();
        String all_text = agree.getText().toString();
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(all_text);
        // Each link spans six characters starting at a 《. The first 《 opens the user-agreement
        // link and the last 《 opens the privacy link.
        int in = all_text.indexOf("《");
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getApplicationContext(), UserFileWebActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#0679D5")); // 设置字体颜色
                    Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                    ds.setTypeface(typeface);
                    ds.setUnderlineText(false);
                } catch (Exception e) {

                }
            }
        }, in, in + 6, 0);
        in = all_text.lastIndexOf("《");
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getApplicationContext(), PrivateFileWebActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                try {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#0679D5")); // 设置字体颜色
                    Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                    ds.setTypeface(typeface);
                    ds.setUnderlineText(false);
                } catch (Exception e) {

                }
            }
        }, in, in + 6, 0);
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick methods; without
        // it the spans would only change how the text is drawn.
        agree.setMovementMethod(LinkMovementMethod.getInstance());
        agree.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @BindView(R.id.login_agree)
    CheckBox agree;
    @BindView(R.id.phone_number)
    EditText phone;
    @BindView(R.id.login_code)
    EditText code;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.send_sms)
    TextView sendsms;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.ll_code)
    LinearLayout showCode;
    @BindView(R.id.login_confirm)
    TextView confirm;
    @BindView(R.id.login_bar)
    LinearLayout login_bar;
    @BindView(R.id.back_to_login)
    TextView back_to_login;
    @BindView(R.id.sms_view)
    View sms_view;
    @BindView(R.id.login_title)
    TextView title;
    @BindView(R.id.repassword)
    EditText repassword;
    @BindView(R.id.repassword_view)
    View repassword_view;

    /**
     * The single confirm button acts according to the current mode. A mode string that matches no
     * case does nothing.
     */
    @OnClick(R.id.login_confirm)
    public void confirm() {
        switch (which_to_confirm) {
            case "register":
                register();
                break;
            case "login":
                login();
                break;
            case "forget":
                forget();
                break;
        }
    }

    /**
     * Switches to register mode by showing the repeat-password row and the back link and hiding
     * login_bar. The SMS code row keeps whatever visibility it already had.
     */
    @OnClick(R.id.register)
    public void clickregister() {
        confirm.setText("注册");
        title.setText("立即注册");
        which_to_confirm = "register";
        password.setHint("请输入密码");
        repassword.setVisibility(View.VISIBLE);
        repassword_view.setVisibility(View.VISIBLE);
        login_bar.setVisibility(View.GONE);
        back_to_login.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the login layout without clearing any field. It also runs after a successful
     * registration or password reset, so the phone and password just entered stay filled in.
     */
    @OnClick(R.id.back_to_login)
    public void clickBack_to_login() {
        repassword.setVisibility(View.GONE);
        repassword_view.setVisibility(View.GONE);
        confirm.setText("登录");
        title.setText("登录");
        password.setHint("请输入密码");
        which_to_confirm = "login";
        showCode.setVisibility(View.GONE);
        login_bar.setVisibility(View.VISIBLE);
        back_to_login.setVisibility(View.GONE);
        sms_view.setVisibility(View.GONE);
    }

    /**
     * Forget mode shows the SMS code row and reuses the password field for the new password; the
     * repeat-password row keeps its current visibility.
     */
    @OnClick(R.id.forget)
    public void clickforget() {
        confirm.setText("立即修改");
        title.setText("忘记密码");
        which_to_confirm = "forget";
        password.setHint("请输入新密码");
        showCode.setVisibility(View.VISIBLE);
        login_bar.setVisibility(View.GONE);
        back_to_login.setVisibility(View.VISIBLE);
        sms_view.setVisibility(View.VISIBLE);
    }


    /**
     * Requests an SMS code once the phone field is non-empty. The countdown does not start here
     * but only when returnSendSMS receives a success response.
     */
    @OnClick(R.id.send_sms)
    public void sendsms() {
        if (phone.getText().toString().equals("")) {
            ToastUitl.showShort("请输入手机号");
        } else {
            if (!isPhoneNumber(phone.getText().toString())) {
                ToastUitl.showShort("请输入正确的手机号");
            } else {
                HashMap<String, Object> send_sms = new HashMap<>();
                send_sms.put("appCode", AppConstant.APP_CODE);
                send_sms.put("phonenumber", phone.getText().toString());
                mPresenter.sendSMS(send_sms);
            }
        }

    }

    @Override
    public void returnSendSMS(BaseDataBean data) {
        // Success is signalled by the string "200" in the code field; any other code shows the
        // server's message instead.
        if (data.getCode().equals("200")) {
            ToastUitl.showShort("验证码已发送");
            // Runs for 60 000 ms with a tick about every 1 000 ms. Each tick shows whole seconds
            // by integer division, so 59 400 ms left displays as 59.
            MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
            myCountDownTimer.start();
        } else {
            ToastUitl.showShort(data.getMsg());
        }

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


    /**
     * Checks run in order: empty phone, empty password, phone format, then the agreement box. The
     * first failing check shows its toast and no request is sent.
     */
    public void login() {
        if (phone.getText().toString().equals("")) {
            ToastUitl.showShort("请输入手机号");
        } else {
            if (password.getText().toString().equals("")) {
                ToastUitl.showShort("请输入密码");
            } else {
                if (!isPhoneNumber(phone.getText().toString())) {
                    ToastUitl.showShort("请输入正确的手机号");
                } else {
                    if (!agree.isChecked()) {
                        ToastUitl.showShort("请阅读并同意《用户协议》和《隐私协议》");
                    } else {
                        HashMap<String, Object> login = new HashMap<>();
                        login.put("appCode", AppConstant.APP_CODE);
                        login.put("phonenumber", phone.getText().toString());
                        // The password is sent only as its MD5 digest string, and isEncrypt is set
                        // to "1" alongside it.
                        login.put("password", EncryptUtils.encryptMD5ToString(password.getText().toString()));
                        login.put("isEncrypt", "1");
                        mPresenter.userLogin(login);
                    }
                }
            }
        }
    }

    @Override
    public void returnUserLogin(BaseDataBean data) {
        if (data.getCode().equals("200")) {
            ToastUitl.showShort("登陆成功");
            // Stores SettingFlag true, the returned token that loginCheck and enterNext read back,
            // and the phone number, then routes on.
            SPUtils.setSharedBooleanData(this, "SettingFlag", true);
            SPUtils.setSharedStringData(this, "app_sso_token", data.getData().getApp_sso_token());
            SPUtils.setSharedStringData(this, "phoneNumber", phone.getText().toString());
            enterNext();
        } else {
            ToastUitl.showShort(data.getMsg());
        }
    }

    /**
     * Uses the same check order as login, but both password fields must be non-empty and equal.
     * Each password is hashed separately before it is sent.
     */
    private void register() {
        if (phone.getText().toString().equals("")) {
            ToastUitl.showShort("请输入手机号");
        } else {
            if (password.getText().toString().equals("") || repassword.getText().toString().equals("")) {
                ToastUitl.showShort("请输入密码");
            } else if (!password.getText().toString().equals(repassword.getText().toString())) {
                ToastUitl.showShort("两次输入的密码不一致");
            } else {
                if (!isPhoneNumber(phone.getText().toString())) {
                    ToastUitl.showShort("请输入正确的手机号");
                } else {
                    if (!agree.isChecked()) {
                        ToastUitl.showShort("请阅读并同意《用户协议》和《隐私协议》");
                    } else {
                        HashMap<String, Object> regis = new HashMap<>();
                        regis.put("appCode", AppConstant.APP_CODE);
                        regis.put("phonenumber", phone.getText().toString());
                        regis.put("password", EncryptUtils.encryptMD5ToString(password.getText().toString()));
                        regis.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
                        // Holds null if the manifest lookup in initView failed.
                        regis.put("channelAbbreviation", channelAbbreviation);
                        regis.put("repassword", EncryptUtils.encryptMD5ToString(repassword.getText().toString()));
                        regis.put("isEncrypt", "1");
                        mPresenter.userRegistered(regis);
                    }
                }
            }
        }
    }

    @Override
    public void returnUserRegistered(BaseDataBean data) {
        if (data.getCode().equals("200")) {
            ToastUitl.showShort("注册成功，请登录");
            // Returns to the login layout with phone and password still filled in, so the user can
            // log in straight away.
            clickBack_to_login();
        } else {
            ToastUitl.showShort(data.getMsg());
        }
    }

    /**
     * Checks phone, new password, phone format and the agreement box, then finally the SMS code.
     * No repeat password is asked for in this mode.
     */
    private void forget() {
        if (phone.getText().toString().equals("")) {
            ToastUitl.showShort("请输入手机号");
        } else {
            if (password.getText().toString().equals("") || password.getText().toString().equals("")) {
                ToastUitl.showShort("请输入新密码");
            } else {
                if (!isPhoneNumber(phone.getText().toString())) {
                    ToastUitl.showShort("请输入正确的手机号");
                } else {
                    if (!agree.isChecked()) {
                        ToastUitl.showShort("请阅读并同意《用户协议》和《隐私协议》");
                    } else {
                        if (code.getText().toString().equals("")) {
                            ToastUitl.showShort("请输入验证码");
                        } else {
                            HashMap<String, Object> forget = new HashMap<>();
                            forget.put("appCode", AppConstant.APP_CODE);
                            forget.put("phonenumber", phone.getText().toString());
                            forget.put("code", code.getText().toString());
                            forget.put("password", EncryptUtils.encryptMD5ToString(password.getText().toString()));
                            forget.put("isEncrypt", "1");
                            mPresenter.forgetPassword(forget);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void returnForgetPassword(BaseDataBean data) {
        if (data.getCode().equals("200")) {
            ToastUitl.showShort("密码修改成功，请登录");
            clickBack_to_login();
        } else {
            ToastUitl.showShort(data.getMsg());
        }
    }


    /**
     * Sends whatever token SharedPreferences holds for app_sso_token, including none. The answer
     * arrives in returnUserLoginCheck.
     */
    public void loginCheck() {
        HashMap<String, Object> isUserLogined = new HashMap<>();
        isUserLogined.put("app_sso_token", SPUtils.getSharedStringData(this, "app_sso_token"));
        mPresenter.userLoginCheck(isUserLogined);
    }

    /**
     * A non-200 answer sets SettingFlag to false and leaves the user on the form. A 200 answer
     * sets SettingFlag to true and routes on without a fresh login.
     */
    @Override
    public void returnUserLoginCheck(BaseDataBean data) {
        if (data.getCode().equals("200")) {
            ToastUitl.showShort("您已登录");
            SPUtils.setSharedBooleanData(this, "SettingFlag", true);
            enterNext();
        } else {
            ToastUitl.showShort("您尚未登陆");
            SPUtils.setSharedBooleanData(this, "SettingFlag", false);
        }
    }

    /**
     * "main" just closes this screen, and "setting" opens SettingActivity and then closes.
     * "member" first fetches membership with the stored token and lets returnGetMemberInfo decide
     * where to go. Any other value leaves the screen open.
     */
    public void enterNext() {
        switch (next) {
            case "main":
                finish();
                break;
            case "setting":
                Intent go_to_setting = new Intent(getBaseContext(), SettingActivity.class);
                startActivity(go_to_setting);
                finish();
                break;
            case "member":
                HashMap<String, Object> getmemberinfo = new HashMap<>();
                getmemberinfo.put("app_sso_token", SPUtils.getSharedStringData(this, "app_sso_token"));
                mPresenter.getMemberInfo(getmemberinfo);
                break;
        }
    }

    /**
     * A memberFlag of 1 stores member as true and opens PayedMemberCenterActivity only when the
     * enterMember extra is true; otherwise the screen just closes. A memberFlag of 0 stores false
     * and opens MemberCenterActivity. Any other flag value changes nothing and leaves the screen
     * open.
     */
    @Override
    public void returnGetMemberInfo(BaseDataBean baseDataBean) {
        if (baseDataBean.getCode().equals("200")) {
            if (baseDataBean.getData().getMemberFlag() == 1) {
                SPUtils.setSharedBooleanData(this, "member", true);
                if (getIntent().getBooleanExtra("enterMember", false)) {
                    Intent intent = new Intent(this, PayedMemberCenterActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

            } else if (baseDataBean.getData().getMemberFlag() == 0) {
                SPUtils.setSharedBooleanData(this, "member", false);
                Intent intent = new Intent(this, MemberCenterActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            ToastUtils.showShort(baseDataBean.getMsg());
        }
    }

    @Override
    public void returnUserLogout(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnUserDestory(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnGetAppMemberPlan(ListBaseBean listBaseBean) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Presenter errors are shown as a short toast.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    /**
     * Makes the SMS button unclickable and shows the seconds left, then restores it with a retry
     * label. The null checks cover ticks that arrive after unbind has set sendsms to null.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            if (null != sendsms) {
                sendsms.setClickable(false);
                sendsms.setText(millisUntilFinished / 1000 + "秒");
            }

        }

        @Override
        public void onFinish() {
            if (null != sendsms) {
                sendsms.setClickable(true);
                sendsms.setText("重新获取");
            }

        }
    }


    // The phone number format is not checked; every input is accepted.
    public static boolean isPhoneNumber(CharSequence phoneNumber) {
        return true;
    }

    /**
     * In login mode it leaves the screen through onBackPressed; in register or forget mode it
     * returns to the login layout instead.
     */
    public void login_back(View view) {
        if (which_to_confirm.equals("login")) {
            onBackPressed();
        } else {
            clickBack_to_login();
        }
    }
}

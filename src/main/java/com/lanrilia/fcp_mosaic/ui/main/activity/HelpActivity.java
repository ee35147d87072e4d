/*
 * A feedback form. clickConfirm requires a non-empty description and a contact string containing
 * "@", then sends the app code, the description and the email to the presenter. The reply comes
 * back in returnQuestionInfo, which shows a thank-you toast when the code is "200" and the
 * server's message otherwise. The two EditText fields are filled by HelpActivity_ViewBinding
 * before use.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.bean.BaseBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;
import com.lanrilia.fcp_mosaic.global.AppConstant;
import com.lanrilia.fcp_mosaic.ui.main.contract.HomeContract;
import com.lanrilia.fcp_mosaic.ui.main.model.HomeModel;
import com.lanrilia.fcp_mosaic.ui.main.presenter.HomePresenter;
import com.lanrilia.fcp_mosaic.utils.StatusBarUtil;

import java.util.HashMap;

public class HelpActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {

    @BindView(R.id.et_help)
    EditText help;
    @BindView(R.id.et_contact)
    EditText contact;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.help_confirm)
    public void clickConfirm() {
        // The description is checked for emptiness and sent, both trimmed.
        if (help.getText().toString().trim().equals("")) {
            ToastUitl.showShort("请输入反馈内容");
        } else {
            // The only email check is the presence of "@": "a@b" passes, while "abc" gets an error
            // toast and nothing is sent.
            if (!contact.getText().toString().trim().contains("@")) {
                ToastUitl.showLong("邮箱地址不规范");
            } else {
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("appCode", AppConstant.APP_CODE);
                map1.put("problemDescription", help.getText().toString().trim());
                map1.put("contactEmail", contact.getText().toString().trim());
                mPresenter.getQuestionInfo(map1);
            }

        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    public void returnApplicationInfo(BaseBean data) {

    }

    @Override
    public void returnAppUpdateInfo(BaseDataBean data) {

    }

    @Override
    public void returnQuestionInfo(BaseDataBean data) {

        // The code is compared as the string "200", not as a number.
        if (data.getCode().equals("200")) {
            Toast.makeText(getApplicationContext(), "您的反馈已提交，感谢！", Toast.LENGTH_SHORT).show();
        } else {
            ToastUitl.showShort(data.getMsg());
        }

    }

    /**
     * Loading and error callbacks do nothing here, so a failed request gives the user no message.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    public void helpback(View view) {
        onBackPressed();
    }
}

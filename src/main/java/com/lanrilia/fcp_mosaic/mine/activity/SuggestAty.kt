/*
 * Feedback screen that checks the question text and the email field, then sends both to the view
 * model as request bodies. The checks run in order on submit, and the first one that fails shows a
 * message and stops. The view model's empty-data answer closes the screen only when its code is
 * 200.
 */
package com.lanrilia.fcp_mosaic.mine.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.lanrilia.base.R
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.StrUtil
import com.lanrilia.fcp_mosaic.databinding.AtySuggestBinding
import com.lanrilia.fcp_mosaic.mine.viewmodel.SuggestViewModel

import okhttp3.RequestBody.Companion.toRequestBody

@Route(path = "/mine/activity/SuggestAty")
class SuggestAty : BaseViewBindActivity<SuggestViewModel, AtySuggestBinding>() ,View.OnClickListener {
    override fun getViewBinding(): AtySuggestBinding {
        return AtySuggestBinding.inflate(layoutInflater)
    }

    override fun initTopBar() {
        _vbinding.topbar.setTitle("帮助反馈")
        _vbinding.topbar.addLeftBackImageButton().setOnClickListener {
                finish()
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
            }
    }

    override fun initData() {
    }

    override fun initClick() {
        _vbinding.suggestTvSubmit.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onClick(v: View?) {
        when(v){
            _vbinding.suggestTvSubmit -> {
                // The order is content, then a blank email, then email format, so the user sees
                // only the first problem.
                if (_vbinding.suggestEdContent.text.isEmpty()){
                    showMessage("请输入您的问题或建议")
                    return
                }
                if (_vbinding.suggestEdMail.text.isEmpty()){
                    showMessage("请输入您的邮箱地址")
                    return
                }
                if (!StrUtil.isEmail(_vbinding.suggestEdMail.text.toString())){
                    showMessage("邮箱地址不正确")
                    return
                }
                // Each field is sent as its own request body, together with a third body made from
                // an empty string.
                mViewModel.feedback(_vbinding.suggestEdContent.text.toString().toRequestBody() , _vbinding.suggestEdMail.text.toString().toRequestBody(), "".toRequestBody())
            }
        }
    }

    override fun observe() {
        mViewModel.emptyData.observe(this){
            // Any other code leaves the screen open with the typed text kept and shows no message
            // here.
            if (it.code == 200){
                showMessage(it.msg)
                finish()
            }
        }
    }
}

/*
 * Renders the "mine" tab: the user's name, an expiry or welcome line and the avatar, with taps
 * routed to login, membership, protocol web pages, contact, suggestion and settings screens. Each
 * resume fills the name from CacheUtil, then asks the view model for a login check and app control
 * info. The observers in observe() write those results back into CacheUtil and the views. Member
 * info is fetched through getUserInfo on lazy init when logged in, and again whenever a
 * LoginSuccessEvent arrives over EventBus. The EventBus registration made in initView is removed
 * in onDestroyView, so it lasts only as long as the view.
 */
package com.lanrilia.fcp_mosaic.mine.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.lanrilia.base.app.BaseApplication
import com.lanrilia.base.app.BaseViewBindFragMent
import com.lanrilia.base.baseutils.GlideImageUtils
import com.lanrilia.base.baseutils.ToolsUtil
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.base.dialog.CommBtnDialog
import com.lanrilia.base.eventbus.LoginSuccessEvent
import com.lanrilia.fcp_mosaic.databinding.FragMineBinding
import com.lanrilia.fcp_mosaic.mine.viewmodel.MineViewModel
import com.lanrilia.fcp_mosaic.web.CommWebAty
import com.lanrilia.icon.R

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MineFragMent : BaseViewBindFragMent<MineViewModel, FragMineBinding>(), View.OnClickListener {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragMineBinding {
        return FragMineBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so this must be paired with the
        // unregister in onDestroyView for each view created.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Unregistering before super keeps loginEvent from running after the view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun initData() {
    }

    override fun initTopBar() {
    }

    override fun initClick() {
        // Every clickable view shares this fragment as its listener; onClick tells them apart by
        // comparing the clicked view with the binding's views.
        _vbinding.mineIvHead.setOnClickListener(this)
        _vbinding.mineTvName.setOnClickListener(this)
        _vbinding.mineLnUserdata.setOnClickListener(this)

        _vbinding.mineTvOpenmember.setOnClickListener(this)
        _vbinding.mineLnAgreement.setOnClickListener(this)
        _vbinding.mineLnPrivacy.setOnClickListener(this)
        _vbinding.mineLnContact.setOnClickListener(this)
        _vbinding.mineLnSuggest.setOnClickListener(this)
        _vbinding.mineLnSet.setOnClickListener(this)
        _vbinding.mineLnOpenmember.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Head, name and user-data row act alike: a logged-out tap opens login, and a
            // logged-in tap offers logout.
            _vbinding.mineIvHead, _vbinding.mineTvName, _vbinding.mineLnUserdata -> {
                if (!CacheUtil.isLogin()) {
                    ARouter.getInstance().build("/login/activity/LoginActivity").navigation()
                    return
                }
                logoutDialog()
            }

            _vbinding.mineLnOpenmember, _vbinding.mineTvOpenmember -> {
                if (!CacheUtil.isLogin()) {
                    ARouter.getInstance().build("/login/activity/LoginActivity").navigation()
                    return
                }
                ARouter.getInstance().build("/mine/activity/OpenMemberAty").navigation()
            }

            _vbinding.mineLnAgreement -> {
                // mContext.get() may return null, in which case the tap opens nothing.
                val context = mContext.get()
                context?.let {
                    // The channel id from ToolsUtil.getCpId() is appended as the value of the last
                    // query parameter.
                    CommWebAty.start(
                        it, "用户协议",
                        "http://api.example/app/protocol/user?appCode=fcp_mosaic&channelAbbreviation=".plus(ToolsUtil.getCpId())
                    )
                }
            }

            _vbinding.mineLnPrivacy -> {
                val context = mContext.get()
                context?.let {
                    CommWebAty.start(
                        it, "隐私政策",
                        "http://api.example/app/protocol/privacy?appCode=fcp_mosaic&channelAbbreviation=".plus(ToolsUtil.getCpId())
                    )
                }
            }

            _vbinding.mineLnContact -> {
                ARouter.getInstance().build("/mine/activity/ContactAty").navigation()
            }

            _vbinding.mineLnSuggest -> {
                ARouter.getInstance().build("/mine/activity/SuggestAty").navigation()
            }

            _vbinding.mineLnSet -> {
                ARouter.getInstance().build("/mine/activity/SetAty").navigation()
            }
        }
    }

    private fun logoutDialog() {
        // With no context no dialog is built, and every chained call below is skipped.
        val dialog = mContext.get()?.let { CommBtnDialog(it) }
        dialog?.show()
        dialog?.setContent("是否确定退出账号？")
            ?.setRightBtn("确定", object : CommBtnDialog.OnBtnClickListener {
                override fun onBtnClick(dialog: Dialog, v: View?) {
                    // Confirm logs out through the view model, clears CacheUtil, then blanks the
                    // name, the expiry text and the avatar; this handler does not dismiss the
                    // dialog.
                    mViewModel.logut()
                    CacheUtil.clear()

                    _vbinding.mineTvName.text = ""
                    _vbinding.mineTvTimes.text = ""
                    Glide.with(BaseApplication.instance.applicationContext).clear(_vbinding.mineIvHead)

                }
            })
            ?.setLeftBtn("取消", object : CommBtnDialog.OnBtnClickListener {
                override fun onBtnClick(dialog: Dialog, v: View?) {
                    dialog.dismiss()
                }
            })
    }

    override fun onResume() {
        super.onResume()

        // Only the cached name is shown here; expiry text and avatar wait for mineyData, while the
        // logged-out branch clears all three.
        if (CacheUtil.isLogin()) {
            _vbinding.mineTvName.text = CacheUtil.getUserName()
        } else {
            _vbinding.mineTvName.text = ""
            _vbinding.mineTvTimes.text = ""

            Glide.with(BaseApplication.instance.applicationContext).clear(_vbinding.mineIvHead)

        }
        // Both requests run on every resume; the checkData and controlData observers then correct
        // the login and pay flags.
        mViewModel.loginCheck()
        mViewModel.getAppControlInfo()
    }

    override fun lazyInitData() {
        // Member info needs the SSO token, so it is requested only when cached as logged in; later
        // logins arrive through loginEvent.
        if (CacheUtil.isLogin())
            getUserInfo()
    }


    override fun observe() {
        mViewModel.controlData.observe(this) {
            // Only paySwitch "1" enables payment; any other value, null included, caches false and
            // hides the open-member row. mineyData reads this cached flag to choose its text.
            if ("1".equals(it.paySwitch)) {
                CacheUtil.setIsPay(true)
                _vbinding.mineLnOpenmember.visibility = View.VISIBLE
            } else {
                CacheUtil.setIsPay(false)
                _vbinding.mineLnOpenmember.visibility = View.GONE
            }

        }
        mViewModel.checkData.observe(this) {
            // Any code other than 200 counts as logged out: for example, code 401 sets the flag
            // false, empties name and expiry and clears the avatar.
            if (it.code == 200) {
                CacheUtil.setIsLogin(true)
                _vbinding.mineTvName.text = CacheUtil.getUserName()
            }else {

                CacheUtil.setIsLogin(false)
                _vbinding.mineTvName.text = ""
                _vbinding.mineTvTimes.text = ""
                Glide.with(BaseApplication.instance.applicationContext)
                    .clear(_vbinding.mineIvHead)

            }
        }
        mViewModel.mineyData.observe(this) {
            _vbinding.mineTvName.text = it.userName
            // Reads the flag set by controlData; if mineyData arrives first, it uses whatever
            // CacheUtil last held.
            if (CacheUtil.getIsPay()){
                _vbinding.mineTvTimes.text="会员到期时间："+(it.vipExpirationTime ?: "")
            }else {
                _vbinding.mineTvTimes.text="欢迎使用"
            }

            // userName is preferred as the cached display name, with phonenumber as the fallback;
            // if both are missing, the cached name stays as it was.
            if (!it.userName.isNullOrEmpty()) {
                CacheUtil.setUserName(it.userName)
            } else {
                it.phonenumber?.let { phonenumber -> CacheUtil.setUserName(phonenumber) }
            }

            // Only "1" marks membership; null or any other string caches false.
            if ("1" == it.memberFlag)
                CacheUtil.setIsMember(true)
            else
                CacheUtil.setIsMember(false)

            GlideImageUtils.load(
                BaseApplication.instance.applicationContext,
                it.avatar,
                _vbinding.mineIvHead, 0, R.mipmap.ic_default_avter
            )
        }

    }

    fun getUserInfo() {
        val map = mutableMapOf<String, RequestBody>()
        // toRequestBody with no media type sends the token without a content type, keyed
        // app_sso_token.
        map["app_sso_token"] = CacheUtil.getSsoToken().toRequestBody()
        mViewModel.getMemberInfo(map)
    }

    @Subscribe
    public fun loginEvent(loginEvent: LoginSuccessEvent) {
        // Comparing with true also rejects a null loginSuccess, so only a confirmed login
        // refetches member info.
        if (loginEvent.loginSuccess == true)
            getUserInfo()
    }
}

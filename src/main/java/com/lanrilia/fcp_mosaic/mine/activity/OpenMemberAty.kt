/*
 * Membership purchase screen: it shows the user's member status, a list of plans and a grid of
 * benefits, and pays for the chosen plan by WeChat or Alipay. initData asks the view model for
 * four data sets, and observe binds each LiveData result into the adapters or the header views.
 * Tapping a plan stores its id in planId and moves the highlight. Submitting sends planId to wxPay
 * or aliPay, and the observed reply goes to ThirdPay.pay. On success that caches membership and
 * closes the screen.
 */
package com.lanrilia.fcp_mosaic.mine.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.GlideImageUtils
import com.lanrilia.base.baseutils.MyLogUtil
import com.lanrilia.base.baseutils.ToolsUtil
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.databinding.AtyOpenMemberBinding
import com.lanrilia.fcp_mosaic.mine.adapter.OpenEquityAdapter
import com.lanrilia.fcp_mosaic.mine.adapter.OpenPackageAdapter
import com.lanrilia.fcp_mosaic.mine.viewmodel.OpenMemberViewModel
import com.lanrilia.fcp_mosaic.pay.ThirdPay
import com.lanrilia.fcp_mosaic.pay.alipay.AliPay
import com.lanrilia.fcp_mosaic.pay.alipay.AlipayInfo
import com.lanrilia.fcp_mosaic.pay.base.IPayCallback
import com.lanrilia.fcp_mosaic.pay.wxpay.WXPay
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Registered under this ARouter path so the screen can be opened by path.
 */
@Route(path = "/mine/activity/OpenMemberAty")
class OpenMemberAty : BaseViewBindActivity<OpenMemberViewModel, AtyOpenMemberBinding>(),
    View.OnClickListener {
    private val openPackageAdapter by lazy { OpenPackageAdapter(R.layout.item_open_member) }
    private val openEquityAdapter by lazy { OpenEquityAdapter(R.layout.item_member_equity) }
    /**
     * Empty means no plan has been tapped yet, and submit refuses to pay until it is set.
     */
    var planId: String = ""
    /**
     * Position of the highlighted plan, or -1 for none, so only that row's flag needs clearing on
     * the next tap.
     */
    var lastIndex = -1//上一个位置
    override fun getViewBinding(): AtyOpenMemberBinding {
        return AtyOpenMemberBinding.inflate(layoutInflater)
    }

    override fun initTopBar() {
        _vbinding.topbar.setTitle("开通会员")
        _vbinding.topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            // Runs right after finish so the closing uses a slide-out animation instead of the
            // default one.
            overridePendingTransition(
                com.lanrilia.base.R.anim.slide_still,
                com.lanrilia.base.R.anim.slide_out_right
            )
        }
    }

    override fun initClick() {
        _vbinding.openTvSubmit.setOnClickListener(this)
        _vbinding.openRelWxpay.setOnClickListener(this)
        _vbinding.openRelAlipay.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycleView()
    }

    fun initRecycleView() {
        _vbinding.openPriceRecyclerView.layoutManager = LinearLayoutManager(this)
        _vbinding.openPriceRecyclerView.adapter = openPackageAdapter
        openPackageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The size check skips the clear when a later setList left fewer rows, e.g.
                // lastIndex 3 with a new list of 2 items.
                if (lastIndex != -1 && lastIndex < openPackageAdapter.data.size) {
                    openPackageAdapter.data[lastIndex].chose = false
                }
                openPackageAdapter.data[position].chose = true
                // The template turns the plan's id into text whatever its type.
                planId = "${openPackageAdapter.data[position].planId}"

                lastIndex = position
                // A full refresh redraws both the old and the new row so each shows its current
                // chose flag.
                openPackageAdapter.notifyDataSetChanged()
            }

        })
        _vbinding.openEquityRecyclerView.layoutManager = GridLayoutManager(this,4)
        _vbinding.openEquityRecyclerView.adapter = openEquityAdapter
    }

    override fun initData() {
        mViewModel.getMemberInfo(emptyMap())
        mViewModel.getAppMemberPlan()
        mViewModel.getMemberJurisdiction()
        mViewModel.getAppControlInfo()

        MyLogUtil.d("AAAA",ToolsUtil.getCpId())
    }


    override fun onClick(v: View?) {
        if (v == _vbinding.openTvSubmit) {
            if (planId.isEmpty()) {
                showMessage("请选择套餐")
                return
            }
            // If neither box is checked, the tap does nothing; the row handlers below uncheck the
            // other box.
            if (_vbinding.openCkWxpay.isChecked) {
                // The plan id alone is the whole request body, sent as UTF-8 text with no content
                // type.
                mViewModel.wxPay(planId.toRequestBody())
            }
            if (_vbinding.openCkAlipay.isChecked) {
                mViewModel.aliPay(planId.toRequestBody())
            }
        } else if (v == _vbinding.openRelAlipay) {
            // Tapping a payment row unchecks the other method before checking its own, so the two
            // boxes act as a radio pair.
            if (_vbinding.openCkWxpay.isChecked) {
                _vbinding.openCkWxpay.isChecked = false
            }
            _vbinding.openCkAlipay.isChecked = true
        } else if (v == _vbinding.openRelWxpay) {
            if (_vbinding.openCkAlipay.isChecked) {
                _vbinding.openCkAlipay.isChecked = false
            }
            _vbinding.openCkWxpay.isChecked = true
        }
    }

    override fun observe() {
        mViewModel.memberPriceListData.observe(this) {
                openPackageAdapter.setList(it)
        }
        mViewModel.equityListData.observe(this) {
                openEquityAdapter.setList(it)
        }
        mViewModel.mineyData.observe(this) {
            _vbinding.openTvName.text = it.userName
            // Codes "00" and "01" both read regular, "02" senior and "03" super; any other code
            // shows non-member even when the flag is "1". For example, type "02" gives the senior
            // label, then the expiry text, then vipExpirationTime.
            if ("1" == it.memberFlag) {
                var s = when(it.memberType){
                    "00","01" ->"普通会员"
                    "02" ->"高级会员"
                    "03" ->"超级会员"
                    else ->"非会员"
                }
                _vbinding.openTvDesc.text = s+"/会员到期" + it.vipExpirationTime
            } else {
                _vbinding.openTvDesc.text = "非会员"
            }
            GlideImageUtils.load(
                this,
                it.avatar,
                _vbinding.openIvHead,
                0,
                com.lanrilia.icon.R.mipmap.ic_default_avter
            )
        }
        mViewModel.aliPayData.observe(this) {
            // Only payBody from the reply is wrapped for Alipay; a failure shows a generic message
            // without the code.
            ThirdPay.pay(AliPay(), this, AlipayInfo("${it.payBody}"), object : IPayCallback {
                override fun onSuccess() {
                    showMessage("支付成功")
                    // Caches membership locally so other screens can read it without asking the
                    // server again.
                    CacheUtil.setIsMember(true)
                    finish()
                }

                override fun onFailed(code: Int, message: String?) {
                    showMessage("支付失败")
                }

                override fun onCancel() {
                    showMessage("取消支付")
                }
            })
        }
        mViewModel.wxPayData.observe(this) {
            // Unlike Alipay, the whole reply object goes to WeChat pay, and the failure text
            // appends the returned message.
            ThirdPay.pay(WXPay.getInstance(), this, it, object : IPayCallback {
                override fun onSuccess() {
                    showMessage("支付成功")
                    CacheUtil.setIsMember(true)
                    finish()
                }

                override fun onFailed(code: Int, message: String?) {
                    showMessage("支付失败$message")
                }

                override fun onCancel() {
                    showMessage("取消支付")
                }
            })
        }
        mViewModel.controlData.observe(this){
            // A switch of exactly "0" hides the payment row and its companion view; any other
            // value shows them.
            if("0"==it.aliSwitch){
                _vbinding.openRelAlipay.visibility = View.GONE
                _vbinding.aliView.visibility = View.GONE
            }else{
                _vbinding.openRelAlipay.visibility = View.VISIBLE
                _vbinding.aliView.visibility = View.VISIBLE
            }
            if("0"==it.wxSwitch){
                _vbinding.openRelWxpay.visibility = View.GONE
                _vbinding.wxView.visibility = View.GONE
            }else{
                _vbinding.openRelWxpay.visibility = View.VISIBLE
                _vbinding.wxView.visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Shows a customer-service contact screen that asks the view model for contact data when it
 * starts. The observer loads the wxQr image URL from that data into an image view. Tapping submit
 * downloads the same URL into the external cache directory. The downloaded file is then copied to
 * external storage under "Water/Image" and the cached copy is deleted. The click path reads
 * contactData's current value, so it depends on initData having filled it.
 */
package com.lanrilia.fcp_mosaic.mine.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.FileUtils
import com.lanrilia.base.baseutils.GlideImageUtils
import com.lanrilia.base.downutils.CallBackUtil
import com.lanrilia.base.downutils.OkhttpUtil
import com.lanrilia.fcp_mosaic.databinding.AtyContactBinding
import com.lanrilia.fcp_mosaic.mine.viewmodel.ContactViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call

@Route(path = "/mine/activity/ContactAty")
class ContactAty : BaseViewBindActivity<ContactViewModel, AtyContactBinding>(),
    View.OnClickListener {
    override fun getViewBinding(): AtyContactBinding {
        return AtyContactBinding.inflate(layoutInflater)
    }

    override fun initTopBar() {
        _vbinding.topbar.setTitle("联系客服")
        _vbinding.topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            // The back button closes the screen with a slide-out-right exit while the screen
            // underneath stays still.
            overridePendingTransition(com.lanrilia.base.R.anim.slide_still, com.lanrilia.base.R.anim.slide_out_right)
        }
    }

    override fun initClick() {
        _vbinding.contactTvSubmit.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        mViewModel.getSysCustomerService()
    }

    override fun onClick(v: View?) {
        if (v == _vbinding.contactTvSubmit) {
            // externalCacheDir can be null, in which case the null path is passed on to the
            // callback unchanged.
            val path = externalCacheDir?.path
            // The millisecond timestamp gives each tap its own name, for example
            // 联系客服1712345678901.png.
            val fileName = "联系客服" + System.currentTimeMillis() + ".png"
            // If contactData has not arrived yet, a null URL is handed to the download.
            OkhttpUtil.okHttpDownloadFile(mViewModel.contactData.value?.wxQr,
                object :
                    CallBackUtil.CallBackFile(path, fileName) {
                    override fun onFailure(call: Call, e: Exception) {
                        showMessage("保存失败")
                    }

                    override fun onResponse(response: File?) {
                        response?.apply file@{
                            GlobalScope.launch(Dispatchers.Main) {
                                val uri = save(this@file)
                                // The success message only appears when save returns a Uri; a null
                                // result shows nothing.
                                uri?.apply {
                                    // The downloaded copy in the cache is no longer needed once stored externally
                                    if (this@file.exists()) {
                                        this@file.delete()
                                    }
                                    showMessage("保存成功")
                                }
                            }
                        }
                    }
                })

        }
    }


    /**
     * Returns whatever Uri FileUtils reports for the external copy, or null.
     */
    fun save(file: File): Uri? {
        return FileUtils.copyFileToExternal(this, "Water/Image", file)
    }

    override fun observe() {
        // Each new emission reloads the QR image.
        mViewModel.contactData.observe(this) {
            GlideImageUtils.load(this, it.wxQr, _vbinding.contactIvKefu)
        }
    }

}

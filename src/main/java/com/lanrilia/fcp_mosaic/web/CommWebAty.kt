/*
 * Shows a page whose title and URL come from the start intent. initTopBar sets the title, initView
 * enables JavaScript and keeps navigation inside the WebView, and initData loads the URL. start
 * supplies both extras under the private keys.
 */
package com.lanrilia.fcp_mosaic.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanrilia.base.app.BaseVModel
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.fcp_mosaic.databinding.AtyCommwebBinding

/**
 * 通用网页：标题 + WebView（用户协议、隐私政策）
 */
@Route(path = "/mine/activity/CommWebAty")
class CommWebAty : BaseViewBindActivity<BaseVModel, AtyCommwebBinding>() {

    override fun getViewBinding(): AtyCommwebBinding {
        return AtyCommwebBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        _vbinding.webView.settings.javaScriptEnabled = true
        // 链接在本页面内打开
        _vbinding.webView.webViewClient = WebViewClient()
    }

    override fun initTopBar() {
        _vbinding.topbar.setTitle(intent.getStringExtra(TITLE))
        _vbinding.topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(com.lanrilia.base.R.anim.slide_still, com.lanrilia.base.R.anim.slide_out_right)
        }
    }

    override fun initClick() {
    }

    override fun initData() {
        // A missing url extra leaves the WebView blank rather than failing.
        intent.getStringExtra(URL)?.let { _vbinding.webView.loadUrl(it) }
    }

    /**
     * The extra keys are private, so start is the way to supply them.
     */
    companion object {
        private const val TITLE = "title"
        private const val URL = "url"

        fun start(context: Context, title: String, url: String) {
            context.startActivity(Intent(context, CommWebAty::class.java).putExtra(TITLE, title).putExtra(URL, url))
        }
    }
}

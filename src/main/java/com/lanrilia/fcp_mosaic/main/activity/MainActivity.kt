/*
 * Main screen holding two fragment pages in a ViewPager2 that is driven only by the bottom
 * navigation bar, with back presses needing a double tap to exit. initData asks the view model for
 * version and control info, and observe() reacts to both results: the pay flag is cached, and a
 * newer version code opens an update dialog. Confirming the update downloads the APK with a
 * progress dialog, checks that its package name and signing certificates match the installed app,
 * and only then installs it.
 */
package com.lanrilia.fcp_mosaic.main.activity

import android.app.Dialog
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.navigation.NavigationBarView
import com.lanrilia.base.adapter.BaseFragmentAdapter
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.base.dialog.UpDateDialog
import com.lanrilia.base.downutils.CallBackUtil
import com.lanrilia.base.downutils.OkhttpUtil
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.databinding.AtyMainBinding
import com.lanrilia.fcp_mosaic.home.fragment.HomeFragMent
import com.lanrilia.fcp_mosaic.main.viewmodel.MainViewModel
import com.lanrilia.fcp_mosaic.mine.data.UpData
import com.lanrilia.fcp_mosaic.mine.fragment.MineFragMent
import okhttp3.Call
import java.io.File

@Route(path = "/main/activity/MainActivity")
class MainActivity : BaseViewBindActivity<MainViewModel, AtyMainBinding>(),
    View.OnClickListener {
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast, since any current time minus 0 exceeds 2000.
     */
    private var lastTime: Long = 0

    private lateinit var mainViewAdapter: BaseFragmentAdapter
    /**
     * List order fixes the page indexes (home 0, mine 1), which initNav's setCurrentItem calls and
     * the menu lookup by position both rely on.
     */
    private val mainFragments: MutableList<Fragment> = ArrayList()

    private val homeFragment by lazy {
        HomeFragMent()
    }

    private val mineFragment by lazy {
        MineFragMent()
    }

    override fun getViewBinding(): AtyMainBinding {
        return AtyMainBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //去掉图标本来的颜色
        get_vbinding().mainBottomNav.itemIconTintList = null
        initViewpager()
        initNav()
    }

    override fun initData() {

        // Results arrive asynchronously through upData and controlData, which observe() handles.
        mViewModel.getAppVersionInfo()
    }

    private fun initViewpager() {
        mainFragments.add(homeFragment)
        mainFragments.add(mineFragment)
        mainViewAdapter = BaseFragmentAdapter(this, mainFragments)
        get_vbinding().mainViewpager.adapter = mainViewAdapter
        get_vbinding().mainViewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The page position is used directly as a menu index, so the bottom menu items
                // must be in the same order as mainFragments.
                get_vbinding().mainBottomNav.menu.getItem(position).isChecked = true
            }
        })
        //不可滑动
        get_vbinding().mainViewpager.isUserInputEnabled = false
        //设置缓冲的界面数量为2个页面
        get_vbinding().mainViewpager.offscreenPageLimit = 2
    }

    private fun initNav() {
        get_vbinding().mainBottomNav.setOnItemSelectedListener(object :
            NavigationBarView.OnItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Returning true marks the tapped item as selected; unknown ids return false and
                // leave the selection unchanged, and setCurrentItem(..., false) switches pages
                // without a scroll animation.
                when (item.itemId) {
                    R.id.navigation_home -> {
                        get_vbinding().mainViewpager.setCurrentItem(0, false)
                        return true
                    }
                    R.id.navigation_mine -> {
                        get_vbinding().mainViewpager.setCurrentItem(1, false)
                        return true
                    }
                }
                return false
            }

        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // repeatCount 0 ignores auto-repeat events from a held key. Example: a press at 5000 ms
        // with lastTime 0 shows the toast and stores 5000; a press at 6500 ms gives a 1500 ms gap,
        // which is under 2000, so the activity finishes.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            val currentTime = System.currentTimeMillis()
            //如果两次按键时间间隔大于2秒，则不退出
            if (currentTime - lastTime < 2000) {
                finish()
            } else {
                Toast.makeText(this, "再按一次返回键退出应用程序", Toast.LENGTH_SHORT).show()
                lastTime = currentTime
            }
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun initClick() {

    }

    override fun observe() {
        mViewModel.upData.observe(this) {
            // The dialog appears only when the remote code is strictly greater than the installed
            // code; an equal or lower code shows nothing.
            if (AppUtils.getAppVersionCode() < it.appVersionCode!!) {
                upDateDialog(it)
            }
        }
        mViewModel.controlData.observe(this) {

            // Only the exact string "1" enables payment; any other value, null included, disables
            // it.
            if ("1" == it.paySwitch) {
                CacheUtil.setIsPay(true)
            } else {
                CacheUtil.setIsPay(false)
            }
        }
    }

    private var progressDialog: ProgressDialog? = null
    private fun upDateDialog(upData: UpData) {
        val upDateDialog = UpDateDialog(this)
        upDateDialog.show()
        upDateDialog.setContent(upData.appDescription.toString()).setRightBtn("确定",
            object : UpDateDialog.OnBtnClickListener {
                override fun onBtnClick(dialog: Dialog, view: View?) {
                    startDownload(upData.appDownloadUrl.toString())
                }

            }).setLeftBtn("取消", object : UpDateDialog.OnBtnClickListener {
            override fun onBtnClick(dialog: Dialog, view: View?) {
                // An updateSwitch of "1" makes the update mandatory, so cancelling closes the
                // activity instead of just dismissing the dialog.
                if ("1" == upData.updateSwitch) {
                    showMessage("取消更新后程序无法运行")
                    finish()
                } else {
                    dialog.dismiss()
                }

            }

        })
    }


    private fun startDownload(downloadUrl: String) {

        // The bar runs from 0 to 100 and each progress value is cut to an Int, so the bar fills
        // only if the callback reports on that scale.
        progressDialog = ProgressDialog(this).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setMessage("正在下载新版本")
            setCancelable(false)
            max = 100
        }

        /**
         * 本地储存路径
         */
        val mDownPath = getExternalFilesDir(null)?.path
        val appFile = "video.apk"
        // Built from the same directory and file name handed to CallBackFile, so the check and the
        // install target that location rather than the File passed to onResponse.
        val apkPath = "$mDownPath/$appFile"

        OkhttpUtil.okHttpDownloadFile(downloadUrl, object :
            CallBackUtil.CallBackFile(mDownPath, appFile) {
            override fun onResponse(response: File?) {
                progressDialog?.dismiss()
                Toast.makeText(this@MainActivity, "下载完成", Toast.LENGTH_LONG).show()
                // Installation happens only after the signature check passes; otherwise the file
                // stays in place and only a message is shown.
                if (isSignedLikeThisApp(apkPath)) {
                    AppUtils.installApp(apkPath)
                } else {
                    showMessage("安装包校验失败")
                }
            }

            override fun onFailure(call: Call?, e: Exception?) {
                progressDialog?.dismiss()
                showMessage("下载失败")
            }

            override fun onProgress(progress: Float, total: Long) {
                super.onProgress(progress, total)
                // show() runs on every progress tick, so the dialog first appears when progress is
                // reported rather than when the download starts.
                progressDialog?.show()
                progressDialog?.progress = progress.toInt()
            }

        })
    }

    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(apkPath: String): Boolean {
        return try {
            val archiveInfo = packageManager.getPackageArchiveInfo(
                apkPath, PackageManager.GET_SIGNATURES
            ) ?: return false
            if (archiveInfo.packageName != packageName) return false
            val installed = packageManager.getPackageInfo(
                packageName, PackageManager.GET_SIGNATURES
            ).signatures
            val downloaded = archiveInfo.signatures
            // The certificate sets must be equal and both non-empty. For example, one identical
            // certificate on each side gives true, and an extra or different certificate on either
            // side gives false.
            !installed.isNullOrEmpty() && !downloaded.isNullOrEmpty() &&
                    installed.toSet() == downloaded.toSet()
        } catch (e: Exception) {
            // Any exception, such as a failed package lookup, is treated as a failed check.
            false
        }
    }

    override fun initTopBar() {
    }

    override fun onClick(v: View?) {}


}

/*
 * Settings screen that shows the cache size and app version, clears the cache, and sends logout,
 * account-removal and version-check requests through the view model. Clicks either act at once
 * (cache clearing) or open a confirm dialog whose right button calls the view model. Results come
 * back through observe: an empty-data answer wipes the stored session and closes the screen, and a
 * version answer may open the update dialog. Confirming the update downloads the APK while the
 * shared progressDialog field tracks it, then hands the file to AppUtils.installApp.
 */
package com.lanrilia.fcp_mosaic.mine.activity

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.lanrilia.base.R
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.CleanDataUtils
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.base.dialog.CommBtnDialog
import com.lanrilia.base.dialog.UpDateDialog
import com.lanrilia.base.downutils.CallBackUtil
import com.lanrilia.base.downutils.OkhttpUtil
import com.lanrilia.fcp_mosaic.databinding.AtySetBinding
import com.lanrilia.fcp_mosaic.mine.data.UpData
import com.lanrilia.fcp_mosaic.mine.viewmodel.SetViewModel

import java.io.File

import okhttp3.Call

@Route(path = "/mine/activity/SetAty")
class SetAty : BaseViewBindActivity<SetViewModel, AtySetBinding>() ,View.OnClickListener {

    /**
     * Created anew by each startDownload call and read by that download's callbacks; it stays null
     * until the first download starts.
     */
    private var progressDialog: ProgressDialog? = null

    override fun getViewBinding(): AtySetBinding {
        return AtySetBinding.inflate(layoutInflater)
    }

    override fun initTopBar() {
        _vbinding.topbar.setTitle("设置")
        _vbinding.topbar.addLeftBackImageButton().setOnClickListener {
                finish()
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
            }
    }

    override fun initClick() {
        _vbinding.setRelCheck.setOnClickListener(this)
        _vbinding.setRelClear.setOnClickListener(this)
        _vbinding.setRelLogut.setOnClickListener(this)
        _vbinding.setRelUnregist.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycleView()
    }

    override fun initData() {
        // The same size text is recomputed after clearing, so the label always reflects the last
        // clear.
        _vbinding.setTvSize.text = CleanDataUtils.getTotalCacheSize(this)
        _vbinding.setTvVersion.text = AppUtils.getAppVersionName()
    }

    override fun onClick(v: View?) {
       // The clicked view is compared against each bound row; a view that matches no row does
       // nothing.
       when(v){
           _vbinding.setRelCheck -> mViewModel.getAppVersionInfo()
           _vbinding.setRelClear -> {
               CleanDataUtils.clearAllCache(this)
               _vbinding.setTvSize.text = CleanDataUtils.getTotalCacheSize(this)
           }
           _vbinding.setRelLogut -> {
               // No dialog is opened without a login; the user only gets a message.
               if (CacheUtil.isLogin()) logoutDialog() else showMessage("您未登录")
           }
           _vbinding.setRelUnregist -> {
               if (CacheUtil.isLogin()) unRegistDialog() else showMessage("您未登录")
           }
       }
    }

    override fun observe() {
        // Any emission clears the stored session and closes the screen; the payload is not
        // inspected. Both the logout and the account-removal answers end here.
        mViewModel.emptyData.observe(this){
            CacheUtil.clear()
            finish()
        }
        mViewModel.upData.observe(this){
            // Only a strictly newer server version opens the dialog: with installed code 5, a
            // server code of 6 shows it and a code of 5 does not.
            if (AppUtils.getAppVersionCode() < it.appVersionCode!!) upDateDialog(it)
        }
        mViewModel.errorLiveData.observe(this){
            showMessage(it.msg)
        }
    }

    /**
     * 退出账号提示框
     */
    private fun logoutDialog(){
        val dialog = CommBtnDialog(this)
        dialog.show()
        dialog.setContent("是否确定退出账号？")
            .setRightBtn("确定",object : CommBtnDialog.OnBtnClickListener{
                override fun onBtnClick(dialog: Dialog, v: View?) {
                    // the answer clears the session and closes (observe): clearing now would drop
                    // the token before the request carries it
                    mViewModel.logut()
                }
            })
            .setLeftBtn("取消",object : CommBtnDialog.OnBtnClickListener{
                override fun onBtnClick(dialog: Dialog, v: View?) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * 注销账号提示框
     */
    private fun unRegistDialog(){
        val dialog = CommBtnDialog(this)
        dialog.show()
        dialog.setDialogTitle("更新提示")
            .setContent("是否确定注销改账号？")
            .setRightBtn("确定",object : CommBtnDialog.OnBtnClickListener{
                override fun onBtnClick(dialog: Dialog, v: View?) {
                    // the answer clears the session and closes (observe): clearing now would drop
                    // the token before the request carries it
                    mViewModel.destroy()
                }
            })
            .setLeftBtn("取消",object : CommBtnDialog.OnBtnClickListener{
                override fun onBtnClick(dialog: Dialog, v: View?) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * 更新提示框
     */
    private fun upDateDialog(up : UpData){
        val dialog = UpDateDialog(this)
        dialog.show()
        dialog.setContent(up.appDescription.toString())
            .setRightBtn("确定",object : UpDateDialog.OnBtnClickListener{
                override fun onBtnClick(dialog: Dialog, v: View?) {
                    // The download URL goes straight to startDownload; this button does not
                    // dismiss the update dialog.
                    startDownload(up.appDownloadUrl.toString())
                }
            })
            .setLeftBtn("取消",object : UpDateDialog.OnBtnClickListener{
                override fun onBtnClick(dialog: Dialog, v: View?) {
                    // When updateSwitch is "1", cancelling shows a warning and closes the whole
                    // screen; any other value only closes the dialog.
                    if ("1" == up.updateSwitch){
                        showMessage("取消更新后程序无法运行")
                        finish()
                    }else dialog.dismiss()
                }
            })
    }

    private fun startDownload(downloadUrl: String) {
        progressDialog = ProgressDialog(this)
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog!!.setMessage("正在下载新版本")
        progressDialog!!.setCancelable(false)
        // Progress values are set against a maximum of 100, so they are treated as percentages.
        progressDialog!!.max = 100
        val saveDir = getExternalFilesDir(null)?.path
        // This path must match the directory and name given to CallBackFile below, because the
        // install step reads it instead of the File passed to onResponse.
        val saveFileName = "$saveDir/video.apk"

        OkhttpUtil.okHttpDownloadFile(downloadUrl, object : CallBackUtil.CallBackFile(saveDir, "video.apk") {
            override fun onResponse(response: File?) {
                progressDialog!!.dismiss()
                Toast.makeText(this@SetAty, "下载完成", Toast.LENGTH_LONG).show()
                AppUtils.installApp(saveFileName)
            }

            override fun onProgress(progress: Float, total: Long) {
                super.onProgress(progress, total)
                // The dialog first appears on the first progress report rather than when the
                // download starts; later calls just keep it up. The float is truncated, so 42.7
                // shows as 42.
                progressDialog!!.show()
                progressDialog!!.progress = progress.toInt()
            }

            override fun onFailure(call: Call?, e: Exception?) {
                // On failure the dialog is closed and only a message remains; the user has to tap
                // the update button again to retry.
                progressDialog?.dismiss()
                showMessage("下载失败")
            }
        })
    }

    /**
     * 安装app
     *
     * @param fileName  需安装的 apk 文件的完整路径
     */
    fun installApk(context: Context, fileName: String?) {
        // A missing file makes the method return without any feedback.
        val file = File(fileName)
        if (!file.exists()) return
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val apkUri: Uri
            // From N onward the file is shared through a content URI from FileProvider, whose
            // authority is the app package name plus ".utilcode.fileprovider". Older versions use
            // a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 声明需要授予临时权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                apkUri = FileProvider.getUriForFile(context,Utils.getApp().packageName + ".utilcode.fileprovider",file)
            } else {
                apkUri = Uri.fromFile(file)
            }
            intent.setDataAndType(
                apkUri,
                "application/vnd.android.package-archive"
            )
            // 查询所有符合 intent 跳转目标应用类型的应用，注意此方法必须放置在 setDataAndType 方法之后
            val resInfoList = context.packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY)
            // 然后全部授权
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                // Each app that can open the package is granted both read and write access to the
                // URI before the install screen starts.
                context.grantUriPermission(packageName, apkUri,Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure while building or starting the intent is only printed; the caller gets
            // no sign of it.
            e.printStackTrace()
        }
    }


    /**
     * Called from initView; it has an empty body.
     */
    fun initRecycleView(){}
}

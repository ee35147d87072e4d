/*
 * Home screen fragment that opens feature screens on tap and guards the video-list screen with a
 * runtime storage permission. Taps on the four-column tool grid and on the watermark-removal entry
 * pass a video-type code through the permission check. That check asks for media permissions on
 * Android 13 (TIRAMISU) and later, and for external-storage permissions before that. Each
 * permission outcome lands on one annotated method, which navigates, shows a message or opens a
 * dialog. On every resume the view model rechecks login and control info, and the observers store
 * the results in CacheUtil, where the click handler reads the login flag.
 */
package com.lanrilia.fcp_mosaic.home.fragment

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.lanrilia.base.app.BaseViewBindFragMent
import com.lanrilia.base.app.EmptyResponse
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.base.dialog.CommBtnDialog
import com.lanrilia.base.dialog.CommBtnDialog.OnBtnClickListener
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.databinding.FragHomeBinding
import com.lanrilia.fcp_mosaic.home.activity.EasyTeachAty
import com.lanrilia.fcp_mosaic.home.adapter.HomeBottomAdapter
import com.lanrilia.fcp_mosaic.home.data.BottomTypeData
import com.lanrilia.fcp_mosaic.home.viewmodel.HomeViewModel
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class HomeFragMent : BaseViewBindFragMent<HomeViewModel, FragHomeBinding>(), View.OnClickListener {
    /**
     * Built on first access; this one instance backs the grid and receives the list filled in
     * initData.
     */
    private val homeBottomAdapter: HomeBottomAdapter by lazy { HomeBottomAdapter(R.layout.item_home_bottom) }
    /**
     * Source list for the tool grid; each entry carries a label, a video-type code and an icon.
     */
    private val typelist = arrayListOf<BottomTypeData>()


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragHomeBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragHomeBinding.inflate(inflater,container,false)
    }

    override fun initTopBar() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycleView()
    }

    override fun initClick() {
        // This fragment is the single listener for all five views; onClick tells them apart by
        // comparing view identity.
        get_vbinding().homeLnWordcheck.setOnClickListener(this)
        get_vbinding().homeLnTaketext.setOnClickListener(this)
        get_vbinding().homeLnDelwater.setOnClickListener(this)
        get_vbinding().homeLnShortVideoDelwater.setOnClickListener(this)
        get_vbinding().homeBanner.setOnClickListener(this)
    }

    /**
     * Every entry except the banner checks CacheUtil.isLogin first, and a logged-out tap goes to
     * the login route instead of the feature. That flag is only as fresh as the last login check
     * started in onResume and stored by the checkData observer.
     */
    override fun onClick(v: View?) {
        if (v == get_vbinding().homeBanner) {
            // The banner opens the tutorial screen without any login check.
            startActivity(Intent(context,EasyTeachAty::class.java))
        } else if (v == get_vbinding().homeLnShortVideoDelwater) { // 短视频去水印
            if (CacheUtil.isLogin()) {
                startARouterAct("/video/activity/ShortVideoPickUpAty")
            } else {
                startARouterAct("/login/activity/LoginActivity")
            }
        } else if (v == get_vbinding().homeLnDelwater) { // 视频去水印
            if (CacheUtil.isLogin()) {
                // Takes the storage-permission path with video type "7", as the grid does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    navActivityTiramisuWithPermissionCheck("7")
                }else{
                    navActivityWithPermissionCheck("7")
                }
            } else {
                startARouterAct("/login/activity/LoginActivity")
            }
        } else if (v == get_vbinding().homeLnTaketext) { // 图文提取
            if (CacheUtil.isLogin()) {
                startARouterAct("/home/activity/TextPickUpAty")
            } else {
                startARouterAct("/login/activity/LoginActivity")
            }
        } else if (v == get_vbinding().homeLnWordcheck) { // 敏感词检测
            if (CacheUtil.isLogin()) {
                startARouterAct("/home/activity/WordsCheckAty")
            } else {
                startARouterAct("/login/activity/LoginActivity")
            }
        }
    }

    override fun initData() {
        // Entries appear in the grid in this order, so 8 entries in 4 columns fill two rows. The
        // second value is the code forwarded as the videoType extra to the video-list route.
        typelist.add(BottomTypeData("尺寸裁剪","6",com.lanrilia.icon.R.mipmap.ic_home_video_cut))
        typelist.add(BottomTypeData("时长编辑","5",com.lanrilia.icon.R.mipmap.ic_home_video_time))
        typelist.add(BottomTypeData("更换封面","4",com.lanrilia.icon.R.mipmap.ic_home_video_cover))
        typelist.add(BottomTypeData("添加水印","8",com.lanrilia.icon.R.mipmap.ic_home_video_add))
        typelist.add(BottomTypeData("MD5修改","2",com.lanrilia.icon.R.mipmap.ic_home_video_md))
        typelist.add(BottomTypeData("视频静音","0",com.lanrilia.icon.R.mipmap.ic_home_video_mute))
        typelist.add(BottomTypeData("视频倒放","1",com.lanrilia.icon.R.mipmap.ic_home_video_invert))
        typelist.add(BottomTypeData("视频镜像","3",com.lanrilia.icon.R.mipmap.ic_home_video_image))
        // The adapter is the same lazy instance set on the RecyclerView in initRecycleView, so
        // this list is what the grid shows.
        homeBottomAdapter.setList(typelist)
    }

    fun initRecycleView() {
        get_vbinding().homeBottomRecyclerView.layoutManager =
            GridLayoutManager(mContext.get(), 4)
        get_vbinding().homeBottomRecyclerView.adapter = homeBottomAdapter
        // Looks up the tapped entry by position in the adapter's data; an entry with a null
        // videoType does nothing. Unlike the top entries, grid taps do not check login first.
        homeBottomAdapter.setOnItemClickListener { adapter, view, position ->
            val videoType: String? = homeBottomAdapter.data[position].videoType
            if (videoType != null) {
                // Android 13 and later use the READ_MEDIA_* permissions, so the API level decides
                // which permission check and which navigation method run.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    navActivityTiramisuWithPermissionCheck(videoType)
                }else{
                    navActivityWithPermissionCheck(videoType)
                }
            }
        }
    }


    /**
     * 显示存储权限说明对话框
     */
    private fun showRationDialog(request: PermissionRequest) {
        // If the fragment has no context, no dialog appears and the request is neither proceeded
        // nor cancelled.
        val dialog = context?.let { CommBtnDialog(it) }
        dialog?.show()
        // Confirming calls proceed, which asks for the permissions again. Cancelling calls cancel,
        // which ends in the matching denied handler showing the denied message.
        dialog?.setContent("需要获得存储权限才能处理视频")?.setRightBtn("确定",
            object : OnBtnClickListener {
                override fun onBtnClick(dialog: Dialog, view: View?) {
                    request.proceed()
                    dialog.dismiss()
                }
            })?.setLeftBtn("取消", object : OnBtnClickListener {
                override fun onBtnClick(dialog: Dialog, view: View?) {
                    dialog.dismiss()
                    request.cancel()
                }
            })
    }

    /**
     * Used once the user has chosen never to be asked again and the system dialog can no longer
     * appear. Confirming sends the user to this app's settings page through gotoSet; cancelling
     * just closes the dialog.
     */
    private fun showSetDialog() {
        val dialog = context?.let { CommBtnDialog(it) }
        dialog?.show()
        dialog?.setContent("您需要手动打开存储权限才能处理视频")?.setRightBtn("确定",
            object : OnBtnClickListener {
                override fun onBtnClick(dialog: Dialog, view: View?) {
                    gotoSet()
                    dialog.dismiss()
                }
            })?.setLeftBtn("取消", object : OnBtnClickListener {
                override fun onBtnClick(dialog: Dialog, view: View?) {
                    dialog.dismiss()
                }
            })
    }



    /**
     * Opens this app's system details page so storage permission can be turned on by hand. Each
     * API range gets its own extras. If starting the activity throws, the catch block adds the
     * package URI as data to the same intent and starts it again.
     */
    private fun gotoSet() {
        val intent = Intent()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity?.packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", activity?.applicationInfo?.uid)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.putExtra("app_package", activity?.packageName)
                intent.putExtra("app_uid", activity?.applicationInfo?.uid)
            } else {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.putExtra("package", activity?.packageName)
                intent.data = Uri.fromParts("package", activity?.packageName, null)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.putExtra("package", activity?.packageName)
            intent.data = Uri.fromParts("package", activity?.packageName, null)
            startActivity(intent)
        }
    }

    /**
     * 跳转到视频列表页面
     * @param videotype String
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun navActivity(videotype: String) {
        // Runs only after the external-storage permissions are granted, reached through
        // navActivityWithPermissionCheck or through a request's grant. The video type reaches the
        // list screen as the videoType extra.
        ARouter.getInstance().build("/video/activity/VideoListAty")
            .withString("videoType", videotype).navigation()
    }

    /**
     * The denied, rationale and never-ask handlers come in two sets, one for each permission list.
     * Paired handlers behave the same; only the permissions they answer to differ.
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onDenied() {
        // Shown when the user refuses in the system dialog or cancels the rationale dialog.
        showMessage("需要获得存储权限才能处理视频")
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onRationale(request: PermissionRequest) {
        showRationDialog(request)
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onNeverAsk(){
        showSetDialog()
    }

    @NeedsPermission(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    fun navActivityTiramisu(videotype: String) {
        // Same route and extra as navActivity; only the permissions required before getting here
        // differ.
        ARouter.getInstance().build("/video/activity/VideoListAty").withString("videoType", videotype)
            .navigation()
    }

    @OnPermissionDenied(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    fun onDeniedTiramisu() {
        showMessage("需要获得存储权限才能处理视频")
    }

    @OnShowRationale(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    fun onRationaleTiramisu(request: PermissionRequest) {
        showRationDialog(request)
    }


    @OnNeverAskAgain(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    fun onNeverAskTiramisu(){
        showSetDialog()
    }

    override fun lazyInitData() {

    }

    override fun onResume() {
        super.onResume()
        // Both run on every resume, so the login and pay flags are refreshed whenever the fragment
        // comes back to the front, for example after returning from the login screen.
        mViewModel.loginCheck()
        mViewModel.getAppControlInfo()
    }

    override fun observe() {
        // Any empty-body response from the view model is shown as a message.
        mViewModel.emptyData.observe(viewLifecycleOwner, Observer { emptyResponse: EmptyResponse ->
            showMessage(emptyResponse.msg)
        })

        mViewModel.checkData.observe(viewLifecycleOwner,Observer{
            // Only code 200 counts as logged in. Any other code clears the flag, so the next tap
            // on a top entry goes to login.
            if(it.code == 200){
                CacheUtil.setIsLogin(true)
            }else{
                CacheUtil.setIsLogin(false)
            }
        })

        mViewModel.controlData.observe(this,Observer{
            // Pay is on only when paySwitch is the string "1"; any other value, null included,
            // turns it off.
            if("1".equals(it.paySwitch)){
                CacheUtil.setIsPay(true)
            }else{
                CacheUtil.setIsPay(false)
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the permission library's two-argument handler, which matches the
        // request code to the pending request. For example, 0 and 1 are the codes the two request
        // classes re-ask with. A grant then reaches navActivity or navActivityTiramisu, and a
        // refusal reaches the denied or never-ask handler.
        onRequestPermissionsResult(requestCode, grantResults)
    }


}

/*
 * Gives activities a base that inflates a ViewBinding, sets it as the content view and obtains the
 * ViewModel whose class is the first generic argument of the activity's superclass. onCreate then
 * calls the setup hooks in a fixed order. It also binds the ViewModel's loading LiveData to a
 * dialog, so requests started in initData can show and hide it.
 */
package com.lanrilia.base.app

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.lanrilia.base.baseutils.DialogUtils

import java.lang.reflect.ParameterizedType

/**
 * 介绍：带ViewBinding，ViewModel的基类
 */
abstract class BaseViewBindActivity<VM : BaseVModel, VB : ViewBinding> : BaseActivity(), IUiView {

    lateinit var _vbinding: VB
    lateinit var mViewModel: VM

    /** The binding, for callers that read it as a getter. */
    @JvmName("vbinding")
    fun get_vbinding(): VB = _vbinding

    protected abstract fun getViewBinding(): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initClick()

    abstract fun initTopBar()

    abstract fun initData()


    open fun observe() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _vbinding = getViewBinding()
        setContentView(_vbinding.root)

        // mViewModel is assigned before any hook runs so that all hooks can use it. The loading
        // observer is registered right before initData, so loading posted by requests started
        // there shows the dialog.
        mViewModel = createViewModel()

        //页面接受的参数方法
        initView(savedInstanceState)

        //topbar初始化
        initTopBar()

        //点击初始化
        initClick()

        //观察者
        observe()
        //注册默认loading
        registorDefUIChange()
        //具体业务数据处理
        initData()

    }



    /**
     * 默认loading，dialog
     */
    override fun showLoading(message: String?) {
        // A null message shows the dialog with an empty string.
        DialogUtils.showdialog(this, message ?: "")
    }

    override fun dismissLoading() {
        DialogUtils.dismissDialog(this)
    }

    /**
     * 创建viewModel
     */
    private fun createViewModel(): VM {
        // ViewModelProvider(this) keeps one instance per activity across configuration changes, so
        // a recreated activity gets the same ViewModel.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /**
     * 获取ViewModel的Class（父类的第一个泛型参数）
     *
     * @param obj 当前页面实例
     */
    fun <VM> getVmClazz(obj: Any): VM {
        // This needs the concrete activity to extend this class directly with concrete type
        // arguments; for example, LoginActivity : BaseViewBindActivity<LoginVModel,
        // ActivityLoginBinding> yields LoginVModel. A deeper subclass has a non-parameterized
        // superclass, and this cast then throws ClassCastException.
        return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
    }

    /**
     * 创建viewModel
     */
    private fun <VM : ViewModel> createViewModel(fragment: Fragment, cls: Class<VM>): VM {
        return ViewModelProvider(fragment).get(cls)
    }

    /**
     * 注册 UI 事件
     */
    private fun registorDefUIChange() {
        // The observer is tied to this activity's lifecycle and stops when the activity is
        // destroyed.
        mViewModel.stateMutableLiveData.observe(this) {
            if (it.isShow) {
                showLoading(it.message)
            } else {
                dismissLoading()
            }
        }
    }
}

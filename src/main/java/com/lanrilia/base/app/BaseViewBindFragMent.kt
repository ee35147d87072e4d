/*
 * Base fragment that inflates a subclass's view binding, then creates the ViewModel named by its
 * first type argument and mirrors that ViewModel's loading state into the shared tip dialog.
 * onViewCreated runs the subclass hooks in a fixed order, and mViewModel exists only from initData
 * onward.
 */
package com.lanrilia.base.app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lanrilia.base.baseutils.DialogUtils
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindFragMent<VM : BaseVModel, VB : ViewBinding> : BaseFragment(),
    IUiView {
    lateinit var _vbinding: VB
    lateinit var mViewModel: VM

    /** The binding, for callers that read it as a getter. */
    @JvmName("vbinding")
    fun get_vbinding(): VB = _vbinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _vbinding = getViewBinding(inflater, container);
        return _vbinding.getRoot();


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView, initTopBar and initClick run before mViewModel is assigned, so reading it in
        // them throws because the lateinit field is still unset.
        initView(savedInstanceState)
        initTopBar()
        initClick()

        // ViewModelProvider(this) scopes the instance to this fragment, so a recreated view gets
        // the same ViewModel back while the fragment lives.
        mViewModel = createViewModel();
        registorDefUIChange();
        initData()
        observe()
    }

    private fun registorDefUIChange() {
        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed; each
        // emission either shows the dialog with its message or dismisses it.
        mViewModel.stateMutableLiveData.observe(viewLifecycleOwner, Observer {
            if (it.isShow) {
                showLoading(it.message)
            } else {
                dismissLoading()
            }
        })
    }

    override fun showLoading(message: String?) {
        if (!isHidden) {
            DialogUtils.showdialog(mContext.get(), message ?: "");
        }
    }



    override fun dismissLoading() {
        DialogUtils.dismissDialog(mContext.get())
    };


    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(
            getVmClazz<Class<BaseVModel>>(
                this
            )
        ) as VM
    }

    // The first generic type argument of the subclass is the ViewModel class
    fun <VM> getVmClazz(obj: Any): VM {
        // Only the direct superclass is read: HomeFragment : BaseViewBindFragMent<HomeVM,
        // FragmentHomeBinding> gives HomeVM, but a plain subclass of HomeFragment has a
        // non-parameterized superclass and the cast throws.
        return (obj.javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as VM
    }

    abstract fun initTopBar();
    abstract fun initView(savedInstanceState: Bundle?);
    abstract fun initData();
    abstract fun initClick();
    open fun observe() {}


    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

}

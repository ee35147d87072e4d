/*
 * Looks up the login screen's thirteen child views in the aty_login layout and holds them as
 * typed, final fields so callers can reach them without repeated findViewById calls. Both inflate
 * overloads end in bind, which does the lookups inside a labeled block and throws if any view is
 * missing. Build an instance through inflate or bind, then hand getRoot() to whatever displays the
 * screen. The binding only keeps references to views owned by the inflated hierarchy. It adds no
 * state of its own.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;

// 注意 XML 布局中根布局为 LinearLayout，因此不是 ConstraintLayout
public final class AtyLoginBinding implements ViewBinding {

    // 根视图对象，根布局 LinearLayout
    @NonNull
    private final LinearLayout rootView;

    // 控件对象定义
    @NonNull
    public final CheckBox loginCkAgree;

    /**
     * Each public field is final and is set once by the private constructor from a non-null view
     * found in bind, so callers need no null checks for the life of the binding.
     */
    @NonNull
    public final EditText loginEdPassword;

    @NonNull
    public final EditText loginEdUsername;

    @NonNull
    public final ImageView loginIvClose;

    @NonNull
    public final ImageView loginIvWx;

    @NonNull
    public final LinearLayout loginLnMiddle;

    @NonNull
    public final LinearLayout loginLnTop;

    /**
     * The view with id login_rel_login must really be a LinearLayout; bind fails with
     * ClassCastException otherwise.
     */
    @NonNull
    public final LinearLayout loginRelLogin;

    @NonNull
    public final TextView loginTvForget;

    @NonNull
    public final TextView loginTvRegist;

    @NonNull
    public final TextView loginTvSubmit;

    @NonNull
    public final TextView loginTvXieyi;

    /**
     * Typed as plain View, so any widget class carrying the login_vw_phone id is accepted.
     */
    @NonNull
    public final View loginVwPhone;

    /**
     * 构造函数：绑定所有控件到根布局
     * @param rootView      根视图（LinearLayout）
     * @param loginCkAgree  同意协议复选框
     * @param loginEdPassword 密码输入框
     * @param loginEdUsername 用户名输入框
     * @param loginIvClose    关闭图标
     * @param loginIvWx       微信图标
     * @param loginLnMiddle   中间线性布局
     * @param loginLnTop      顶部线性布局
     * @param loginRelLogin   登录相关布局
     * @param loginTvForget   忘记密码文本
     * @param loginTvRegist   注册文本
     * @param loginTvSubmit   提交按钮文本
     * @param loginTvXieyi    协议文本
     * @param loginVwPhone    手机相关视图
     */
    private AtyLoginBinding(@NonNull LinearLayout rootView,
                            @NonNull CheckBox loginCkAgree,
                            @NonNull EditText loginEdPassword,
                            @NonNull EditText loginEdUsername,
                            @NonNull ImageView loginIvClose,
                            @NonNull ImageView loginIvWx,
                            @NonNull LinearLayout loginLnMiddle,
                            @NonNull LinearLayout loginLnTop,
                            @NonNull LinearLayout loginRelLogin,
                            @NonNull TextView loginTvForget,
                            @NonNull TextView loginTvRegist,
                            @NonNull TextView loginTvSubmit,
                            @NonNull TextView loginTvXieyi,
                            @NonNull View loginVwPhone) {
        // Only stores references; the constructor is private, so a successful bind is the single
        // way to obtain an instance with every field filled.
        this.rootView = rootView;
        this.loginCkAgree = loginCkAgree;
        this.loginEdPassword = loginEdPassword;
        this.loginEdUsername = loginEdUsername;
        this.loginIvClose = loginIvClose;
        this.loginIvWx = loginIvWx;
        this.loginLnMiddle = loginLnMiddle;
        this.loginLnTop = loginLnTop;
        this.loginRelLogin = loginRelLogin;
        this.loginTvForget = loginTvForget;
        this.loginTvRegist = loginTvRegist;
        this.loginTvSubmit = loginTvSubmit;
        this.loginTvXieyi = loginTvXieyi;
        this.loginVwPhone = loginVwPhone;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the layout's own top LinearLayout, never the parent passed to inflate, even when
        // the view was attached to that parent.
        return rootView;
    }

    /**
     * 填充布局到 Binding 对象（无传递 ViewGroup）
     */
    @NonNull
    public static AtyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the inflated view gets no parent layout params and
        // stays detached; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * 填充布局到 Binding 对象（可传递 ViewGroup）
     * @param root 父容器（可为 null）
     * @param attachToRoot 是否附加到根容器
     */
    @NonNull
    public static AtyLoginBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // Always passes false so the inflater returns the layout's own root rather than the
        // parent; the parent, if given, still supplies the root's layout params.
        View rootView = inflater.inflate(R.layout.aty_login, root, false);
        if (attachToRoot) {
            // A true attachToRoot requires a non-null root, otherwise this call throws
            // NullPointerException.
            root.addView(rootView); // 附加到指定父容器
        }
        return bind(rootView); // 绑定控件
    }

    /**
     * 绑定控件到对应的 ID
     * @param rootView 加载的根视图
     * @return 绑定后的 Binding 对象
     */
    @NonNull
    public static AtyLoginBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so that, when a lookup fails, it still holds the constant
        // of the view that was not found.
        int id; // 用于存储未找到的 ID（供异常信息使用）

        // Any break leaves the block and falls to the throw after it; the return inside is the
        // only exit without an exception.
        missingId: {
            // 绑定 login_ck_agree（同意协议复选框）
            id = R.id.login_ck_agree;
            CheckBox loginCkAgree = ViewBindings.findChildViewById(rootView, id);
            // The first missing view stops the search, so only that one is reported; for example,
            // if login_ck_agree is found but login_ed_password is not, id holds
            // R.id.login_ed_password and the message ends in that view's resource name.
            if (loginCkAgree == null) break missingId;

            // 绑定 login_ed_password（密码输入框）
            id = R.id.login_ed_password;
            EditText loginEdPassword = ViewBindings.findChildViewById(rootView, id);
            if (loginEdPassword == null) break missingId;

            // 绑定 login_ed_username（用户名输入框）
            id = R.id.login_ed_username;
            EditText loginEdUsername = ViewBindings.findChildViewById(rootView, id);
            if (loginEdUsername == null) break missingId;

            // 绑定 login_iv_close（关闭图标）
            id = R.id.login_iv_close;
            ImageView loginIvClose = ViewBindings.findChildViewById(rootView, id);
            if (loginIvClose == null) break missingId;

            // 绑定 login_iv_wx（微信图标）
            id = R.id.login_iv_wx;
            ImageView loginIvWx = ViewBindings.findChildViewById(rootView, id);
            if (loginIvWx == null) break missingId;

            // 绑定 login_ln_middle（中间线性布局）
            id = R.id.login_ln_middle;
            LinearLayout loginLnMiddle = ViewBindings.findChildViewById(rootView, id);
            if (loginLnMiddle == null) break missingId;

            // 绑定 login_ln_top（顶部线性布局）
            id = R.id.login_ln_top;
            LinearLayout loginLnTop = ViewBindings.findChildViewById(rootView, id);
            if (loginLnTop == null) break missingId;

            // 绑定 login_rel_login（登录布局）
            id = R.id.login_rel_login;
            // findChildViewById is generic, so the cast to LinearLayout happens at this assignment
            // and throws ClassCastException if the view is some other type.
            LinearLayout loginRelLogin = ViewBindings.findChildViewById(rootView, id);
            if (loginRelLogin == null) break missingId;

            // 绑定 login_tv_forget（忘记密码文本）
            id = R.id.login_tv_forget;
            TextView loginTvForget = ViewBindings.findChildViewById(rootView, id);
            if (loginTvForget == null) break missingId;

            // 绑定 login_tv_regist（注册文本）
            id = R.id.login_tv_regist;
            TextView loginTvRegist = ViewBindings.findChildViewById(rootView, id);
            if (loginTvRegist == null) break missingId;

            // 绑定 login_tv_submit（提交按钮文本）
            id = R.id.login_tv_submit;
            TextView loginTvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (loginTvSubmit == null) break missingId;

            // 绑定 login_tv_xieyi（协议文本）
            id = R.id.login_tv_xieyi;
            TextView loginTvXieyi = ViewBindings.findChildViewById(rootView, id);
            if (loginTvXieyi == null) break missingId;

            // 绑定 login_vw_phone
            id = R.id.login_vw_phone;
            View loginVwPhone = ViewBindings.findChildViewById(rootView, id);
            // Once this last check passes, the return casts rootView to LinearLayout, so a layout
            // whose top view is another type fails only after all thirteen lookups succeed.
            if (loginVwPhone == null) break missingId;

            // 所有控件绑定成功，返回 Binding 对象
            return new AtyLoginBinding((LinearLayout) rootView,
                    loginCkAgree,
                    loginEdPassword,
                    loginEdUsername,
                    loginIvClose,
                    loginIvWx,
                    loginLnMiddle,
                    loginLnTop,
                    loginRelLogin,
                    loginTvForget,
                    loginTvRegist,
                    loginTvSubmit,
                    loginTvXieyi,
                    loginVwPhone);
        }

        // 异常分支：控件绑定失败
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

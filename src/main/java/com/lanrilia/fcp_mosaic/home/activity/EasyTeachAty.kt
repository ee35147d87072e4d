/*
 * Static tutorial screen that shows the aty_easy_teach layout under a titled top bar with a
 * translucent, light-mode status bar; its back button closes the screen with a slide-out-right
 * animation.
 */
package com.lanrilia.fcp_mosaic.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanrilia.fcp_mosaic.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class EasyTeachAty : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.aty_easy_teach)

        QMUIStatusBarHelper.translucent(this);      //设置沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);        //设置状态栏字体颜色为黑色
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("提取视频教程");

        //返回按钮监听
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { //点击事件
            finish()
            // Called right after finish so this pair of animations replaces the default exit
            // transition.
            overridePendingTransition(com.lanrilia.base.R.anim.slide_still, com.lanrilia.base.R.anim.slide_out_right)
        }

    }
}

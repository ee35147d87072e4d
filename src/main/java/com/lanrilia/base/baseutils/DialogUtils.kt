/*
 * Singleton that keeps at most one loading tip dialog for the app in mDialog. showdialog resolves
 * the message text, reuses the held dialog while it belongs to the same context and otherwise
 * replaces it, then shows it. dismissDialog(Context) closes it and clears the field so the next
 * call builds a new one. Show and dismiss failures are printed, not thrown.
 */
package com.lanrilia.base.baseutils

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import com.lanrilia.base.R
import com.lanrilia.base.app.BaseApplication
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

object DialogUtils {
    var mDialog: QMUITipDialog? = null
    fun showdialog(context: Context?, message: Any?) {
        if (context == null) return
        var tipWord = BaseApplication.instance.getString(R.string.loading_message)
        // An Int is read as a string resource id, a String is used verbatim, and any other value,
        // null included, keeps the default loading text.
        if (message is Int) tipWord =
            BaseApplication.instance.getString(message) else if (message is String) tipWord =
            message
        // Built once and reused until dismissDialog clears it, so the tip word is set only at
        // creation. One left by another page, such as a page closed while loading, is dropped.
        if (mDialog == null || (mDialog!!.context as? ContextWrapper)?.baseContext !== context) {
            // Passing the dialog itself selects the Dialog overload, which dismisses without
            // clearing mDialog; the assignment below replaces the field.
            dismissDialog(mDialog)
            mDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tipWord)
                .create()
        }
        try {
            mDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setContent(msg: String) {
        mDialog?.setTitle(msg)
    }

    fun dismissDialog(context: Context?) {
        if (mDialog != null && context != null) {
            try {
                mDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mDialog = null
        }
    }

    fun dismissDialog(dialog: Dialog?) {
        if (dialog == null) return
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

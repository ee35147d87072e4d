/*
 * Reads the channel name from the CHANNEL_NAME meta-data entry of the app's own manifest. It
 * returns "self" when that entry, the meta-data bundle or the package lookup is missing.
 */
package com.lanrilia.base.baseutils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.blankj.utilcode.util.AppUtils
import com.lanrilia.base.app.BaseApplication

class ToolsUtil {
    companion object {
        /**
         * 渠道名称标记  没有可选的渠道名CHANNEL_NAME 默认是self
         */
        fun getCpId(): String {
            // GET_META_DATA is required, or the returned ApplicationInfo carries no metaData
            // bundle.
            try {
                AppUtils.getAppInfo()
                val applicationInfo: ApplicationInfo =
                    BaseApplication.instance.getPackageManager().getApplicationInfo(
                        BaseApplication.instance.getPackageName(), PackageManager.GET_META_DATA)
                // Missing meta-data throws NullPointerException and falls back to "self", as does a
                // missing CHANNEL_NAME key.
                return applicationInfo.metaData.getString("CHANNEL_NAME", "self")
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace();
            }catch(e2:NullPointerException){
                e2.printStackTrace()
            }
            // Reached only after one of the two caught exceptions, once its stack trace has been
            // printed.
            return "self"
        }
    }
}

/*
 * Application base that, on start, stores itself as the global instance, opens the shared disk
 * cache and MMKV, runs the subclass init hook, and then sets the default empty, error and loading
 * layouts for state views. getUserCache hands out one ACache per user id and keeps each one in
 * memory after first use.
 */
package com.lanrilia.base.app

import android.app.Application
import android.content.Context

import com.blankj.utilcode.util.EncryptUtils
import com.lanrilia.base.R
import com.lanrilia.base.baseutils.FolderUtils
import com.lanrilia.base.cache.ACache
import com.lanrilia.base.cache.APPCache
import com.lanrilia.base.statelayout.StateConfig
import com.lanrilia.base.statelayout.handler.FadeStateChangedHandler
import com.tencent.mmkv.MMKV

import java.io.File

/**
 * 通用基类
 */
abstract class BaseApplication : Application(), BaseApplicationImpl {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The caches are opened before init, so subclass setup can already use aCache and MMKV.
        initAcache()
        init()
        initStateLayout()

    }

    /**
     * 状态控制：默认空页面，失败页面，加载中页面配置
     */
    private fun initStateLayout() {
        StateConfig.setEmptyLayout(R.layout.layout_empty)
        StateConfig.setErrorLayout(R.layout.layout_error)
        StateConfig.setLoadingLayout(R.layout.layout_loading)
        // Retry clicks are bound to the view with id tv_state_action in these layouts.
        StateConfig.setStateChangedHandler(FadeStateChangedHandler())
        StateConfig.setRetryIds(R.id.tv_state_action);
    }

    /**
     * 初始化ACache
     * 初始化MMKV
     */
    private fun initAcache() {
        aCache = ACache.get(File(filesDir.absolutePath + "/acache"))
        MMKV.initialize(this)
    }

    companion object {
        lateinit var instance: BaseApplication
            private set

        var aCache: ACache? = null

        private var userCaches: HashMap<String?, ACache>? = null

        fun getUserCache(): ACache? {
            if (userCaches == null) {
                userCaches = HashMap()
            }
            // Hashing the user id gives each user a folder named cache_ followed by the MD5 hex of
            // the id. A later call with the same id returns the stored ACache instead of opening
            // it again.
            val md5 = EncryptUtils.encryptMD5ToString(APPCache.getUseId())
            val cacheKey = "cache_$md5"
            if (userCaches!!.containsKey(cacheKey)) {
                return userCaches!![cacheKey]
            }
            val cache = ACache.get(FolderUtils.getDiskFile(cacheKey))
            userCaches!![cacheKey] = cache
            return cache
        }
    }
}

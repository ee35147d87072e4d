/*
 * Reads and writes a few app-wide values through BaseApplication's caches. The user id and
 * agreement flag go through BaseApplication.aCache, and the token goes through the cache returned
 * by getUserCache(). When a cache is null, setters do nothing and getters fall back to an empty
 * string or false.
 */
package com.lanrilia.base.cache

import com.lanrilia.base.app.BaseApplication
import com.lanrilia.base.constants.CacheConstants

import java.io.Serializable

object APPCache {
    /**
     * 获取用户userId
     */
    fun getUseId() : String {
        val asString: String? = BaseApplication.aCache?.getAsString(CacheConstants.USERID)
        // An empty stored id and a missing one both come back as "", so callers can't tell them
        // apart.
        if (asString != null && asString != "") {
            return asString
        } else {
            return ""
        }
    }

    /**
     * 设置用户userId
     */
    fun setUseId(userdata: String?) {
        BaseApplication.aCache?.put(CacheConstants.USERID, userdata)
    }

    /**
     * 获取是否同意协议
     */
    fun isAgree() : Boolean? {
        var boolean = BaseApplication.aCache?.getAsObject(CacheConstants.ISAGREE)
        if (boolean == null) {
            return false
        }
        return boolean as Boolean
    }

    /**
     * 设置是否同意协议
     */
    fun setAgree(isAgree: Boolean?) {
        BaseApplication.aCache?.put(CacheConstants.ISAGREE, isAgree as Serializable?)
    }

    /**
     * 获取TOKEN
     */
    fun getToken() : String {
        val asString: String? = BaseApplication.getUserCache()?.getAsString(CacheConstants.TOKEN)
        if (asString != null && asString != "") {
            return asString
        } else {
            return ""
        }
    }

    /**
     * 设置TOKEN
     */
    fun setToken(token: String?) {
        BaseApplication.getUserCache()?.put(CacheConstants.TOKEN, token)
    }
}

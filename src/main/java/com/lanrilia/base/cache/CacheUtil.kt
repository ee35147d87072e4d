/*
 * Stores per-user settings in an MMKV store whose id is "video" followed by the current user id
 * from APPCache, so an empty id maps to the store "video". Every accessor looks the store up again
 * on each call, so a new id set through APPCache.setUseId redirects all later reads and writes.
 * clear() wipes only the current user's store. Values sit under fixed string keys, and getters
 * return a default when the key is absent or the lookup yields null.
 */
package com.lanrilia.base.cache

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object CacheUtil {
    /**
     * Prefix of each MMKV store id, for example user id 42 gives store "video42".
     */
    private const val AppName = "video"

    /**
     * 清除当前用户缓存数据
     */
    fun clear(){
        MMKV.mmkvWithID(AppName + APPCache.getUseId())?.clear()
    }

    /**
     * sso_token
     */
    fun setSsoToken(token: String) {
        MMKV.mmkvWithID(AppName + APPCache.getUseId())?.encode("sso_token", token)
    }
    fun getSsoToken(): String {
        val token: String? = MMKV.mmkvWithID(AppName + APPCache.getUseId())?.decodeString("sso_token")
        return token ?: ""
    }
    /**
     * 用户名
     */
    fun setUserName(username: String){
        MMKV.mmkvWithID(AppName + APPCache.getUseId())?.encode("username", username)
    }
    fun getUserName(): String {
        val username = MMKV.mmkvWithID(AppName + APPCache.getUseId())?.decodeString("username")
        // With no stored name the display text 未登录 (not logged in) is returned instead of an empty
        // string.
        return username ?: "未登录"
    }

    /**
     * 手机号
     */
    fun setUserPhone(phone: String){
        MMKV.mmkvWithID(AppName + APPCache.getUseId())?.encode("phone", phone)
    }
    fun getUserPhone(): String {
        val phone: String? = MMKV.mmkvWithID(AppName + APPCache.getUseId())?.decodeString("phone")
        return phone ?: ""
    }

    /**
     * 是否登录
     */
    fun setIsLogin(isLogin: Boolean){
        MMKV.mmkvWithID(AppName + APPCache.getUseId())?.encode("login", isLogin)
    }
    fun isLogin(): Boolean {
        return MMKV.mmkvWithID(AppName + APPCache.getUseId())?.decodeBool("login", false) ?: false
    }

    /**
     * 是否是会员
     */
    fun setIsMember(isLogin: Boolean){
        MMKV.mmkvWithID(AppName + APPCache.getUseId())?.encode("member", isLogin)
    }
    fun isMember(): Boolean {
        return MMKV.mmkvWithID(AppName + APPCache.getUseId())?.decodeBool("member", false) ?: false
    }

    /**
     * 存储是否是付费
     */
    fun setIsPay(isPay: Boolean){
        MMKV.mmkvWithID(AppName + APPCache.getUseId())?.encode("pay", isPay)
    }
    fun getIsPay(): Boolean {
        return MMKV.mmkvWithID(AppName + APPCache.getUseId())?.decodeBool("pay", false) ?: false
    }

    /**
     * FIRST
     */
    fun setIsFirst(isFirst: Boolean){
        MMKV.mmkvWithID(AppName + APPCache.getUseId())?.encode("first", isFirst)
    }
    fun getIsFirst(): Boolean {
        // A missing key reads as true, so a fresh user store reports a first launch. Only a null
        // MMKV store gives false.
        return MMKV.mmkvWithID(AppName + APPCache.getUseId())?.decodeBool("first", true) ?: false
    }
    /**
     * AGREE
     */
    fun setIsAgree(agree: Boolean) {
        // This flag is separate from APPCache's agreement flag: this one is per user store, while
        // that one lives in BaseApplication.aCache.
        MMKV.mmkvWithID(AppName + APPCache.getUseId())?.encode("agree", agree)
    }
    fun getIsAgree(): Boolean {
        return MMKV.mmkvWithID(AppName + APPCache.getUseId())?.decodeBool("agree", false) ?: false
    }

    /**
     * 存储搜索历史
     */
    fun getSearchHistoryData(): ArrayList<String> {
        val str = MMKV.mmkvWithID(AppName + APPCache.getUseId())?.decodeString("search")
        // The stored string is a JSON array of strings, for example ["cat","dog"] decodes to a
        // two-item list. Empty or missing data yields an empty list.
        return if (!TextUtils.isEmpty(str)) {
            Gson().fromJson(str, object : TypeToken<ArrayList<String>>() {}.type)
        } else {
            ArrayList()
        }
    }
    /**
     * Callers pass the whole history already serialized as JSON, and it is stored as given under
     * "search".
     */
    fun setSearchHistoryData(searchResponseStr: String) {
        MMKV.mmkvWithID(AppName + APPCache.getUseId())?.encode("search", searchResponseStr)
    }
}

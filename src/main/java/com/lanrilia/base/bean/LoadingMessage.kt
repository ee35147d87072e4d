package com.lanrilia.base.bean

/**
 * @des:   等待loading
 */
data class LoadingMessage (var isShow:Boolean = true,var message:String? = "")

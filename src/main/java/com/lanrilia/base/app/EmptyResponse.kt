/*
 * Plain holder for a reply carrying only a status code and message.
 */
package com.lanrilia.base.app

data class EmptyResponse(var code:Int,var msg:String)

/*
 * Carries one member's account record, including login, contact and VIP usage details, as an
 * immutable value.
 */
package com.lanrilia.fcp_mosaic.mine.data

/**
 * Every property is nullable, so any missing value is held as null.
 */
data class MineData(
    val appCode: String?,
    val appMemberID: Long?,
    val avatar: String?,
    val delFlag: String?,
    val deviceUniqueCode: String?,
    val email: String?,
    val loginDate: String?,
    val loginIP: String?,
    val loginName: String?,
    val memberFlag: String?,
    val memberType: String?,
    val password: String?,
    val phonenumber: String?,
    val pwdUpdateDate: String?,
    val sex: String?,
    val status: String?,
    val userName: String?,
    val vipExpirationTime: String?,
    val vipUsageCount: Long?
)

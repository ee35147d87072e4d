/*
 * Mutable holder for a nullable token and user name, the body type of the repository's login and
 * authwx responses.
 */
package com.lanrilia.fcp_mosaic.login.data

data class LoginData(
    var app_sso_token: String?,
    var userName: String?,
)

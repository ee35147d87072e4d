/*
 * Event payload carrying a nullable login-success flag, false by default.
 */
package com.lanrilia.base.eventbus

data class LoginSuccessEvent(var loginSuccess: Boolean? = false)

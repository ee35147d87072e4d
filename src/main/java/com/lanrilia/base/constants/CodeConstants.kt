/*
 * Exposes WXAAPPID as a compile-time constant, read as CodeConstants.WXAAPPID.
 */
package com.lanrilia.base.constants

class CodeConstants {
    companion object {
        /**
         * WXAppID
         */
        const val WXAAPPID : String = "WX_APP_ID_PLACEHOLDER"

    }
}

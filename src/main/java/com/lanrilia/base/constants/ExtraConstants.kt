/*
 * Sender and receiver of an Intent must use the same key, for example "initData".
 */
package com.lanrilia.base.constants

/**
 * Intent传递字段
 */

class ExtraConstants {
    companion object {
        const val COMMDATA: String = "initData"

        const val TOAST_STATE: String = "TOAST_STATE"
        const val LOADING_STATE: String = "LOADING_STATE"
    }
}

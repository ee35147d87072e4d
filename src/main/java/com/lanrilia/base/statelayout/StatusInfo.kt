/*
 * Pairs a view with an optional tag of any type; both fields can be reassigned.
 */
package com.lanrilia.base.statelayout

import android.view.View

data class StatusInfo(var view: View, var tag: Any?)

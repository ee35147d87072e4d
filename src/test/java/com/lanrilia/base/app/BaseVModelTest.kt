/*
 * Robolectric tests for the base view model and activity. A pending request must not report
 * failure once its ViewModelStore is cleared. A loading dialog from a destroyed page must not
 * stand in for the next page's dialog.
 */
package com.lanrilia.base.app

import android.content.ContextWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.lanrilia.fcp_mosaic.host.Device
import com.lanrilia.fcp_mosaic.host.OnDevice
import com.lanrilia.fcp_mosaic.mine.activity.SetAty
import kotlinx.coroutines.delay
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The frame every screen's requests and loading dialog go through. */
@RunWith(RobolectricTestRunner::class)
class BaseVModelTest : OnDevice() {
    /**
     * NewInstanceFactory builds a fresh BaseVModel in each store, so clearing the store clears
     * that model.
     */
    private fun model(store: ViewModelStore) =
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(BaseVModel::class.java)

    @Test
    fun leavingTheScreenDuringARequestIsNoFailure() {
        val store = ViewModelStore()
        var failed = false
        // The block delays 60 000 ms, so it is still pending when store.clear() runs.
        model(store).request<Any>({ delay(60_000); null }, {}, {}, { failed = true })
        store.clear()
        Device.run(200)
        assertFalse(failed)
    }

    @Test
    fun aPageClosedWhileLoadingLeavesTheNextPageItsOwnDialog() {
        val first = Robolectric.buildActivity(SetAty::class.java).setup()
        first.get().showLoading("")
        first.pause().stop().destroy()
        val second = Robolectric.buildActivity(SetAty::class.java).setup().get()
        second.showLoading("")
        val dialog = ShadowDialog.getLatestDialog()
        // The newest dialog must belong to the second activity, seen through its ContextWrapper's
        // base context.
        assertSame(second, (dialog.context as ContextWrapper).baseContext)
        assertTrue(dialog.isShowing)
    }
}

/*
 * Places each drag widget alone in a 600×400 frame, drags it through Device.drag and reads back
 * its bounds, cut size and corner points. cut() builds a crop frame that fills the whole parent,
 * and setParentWH(600, 400) gives its clamping the limits to work against.
 */
package com.lanrilia.fcp_mosaic.video

import android.view.View
import android.widget.FrameLayout
import com.lanrilia.fcp_mosaic.host.Device
import com.lanrilia.fcp_mosaic.video.widget.DragCutView
import com.lanrilia.fcp_mosaic.video.widget.DragDelWaterView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The region arithmetic the crop and the watermark removal rest on: drag zones, clamps, size floors, corners. */
@RunWith(RobolectricTestRunner::class)
class DragWidgetsTest {
    /**
     * The frame is measured and laid out at exactly 600×400, so the child takes its w×h bounds
     * from its layout params without any window.
     */
    private fun <T : View> placed(view: T, w: Int = 600, h: Int = 400): T {
        FrameLayout(RuntimeEnvironment.getApplication()).apply {
            addView(view, FrameLayout.LayoutParams(w, h))
            measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 600, 400)
        }
        return view
    }

    /**
     * The gesture starts at (x, y) and moves by (dx, dy) in the view's own coordinates.
     */
    private fun drag(view: View, x: Float, y: Float, dx: Float, dy: Float) = Device.drag(view, x to y, x + dx to y + dy)

    private fun cut() = placed(DragCutView(RuntimeEnvironment.getApplication())).apply { setParentWH(600, 400) }

    @Test
    fun aCornerDragResizesAndTheCornersFollow() {
        val cut = cut()
        drag(cut, 590f, 390f, -200f, -100f) // the bottom-right corner
        // Pulling the bottom-right corner from 600×400 to 400×300 leaves the view that size. The
        // cut sits 3 px inside each side, so it is 400 − 6 = 394 wide, with corners at (3, 3) and
        // (397, 297).
        assertEquals(400 - 6, cut.cutWidth)
        assertEquals(300 - 6, cut.cutHeight)
        assertArrayEquals(intArrayOf(3, 3), cut.leftTopLocation)
        assertArrayEquals(intArrayOf(397, 297), cut.rightBottomLocation)
        val rb = cut.rightBottomLocation
        val lt = cut.leftTopLocation
        assertEquals(cut.cutWidth, rb[0] - lt[0])
        assertEquals(cut.cutHeight, rb[1] - lt[1])
    }

    @Test
    fun edgesStopAtTheParentAndTheCutKeepsItsFloor() {
        val cut = cut()
        drag(cut, 590f, 200f, -1000f, 0f) // the right edge far past the left one
        // The right edge pulled 1000 px left stops at the 100 px minimum width.
        assertEquals(100, cut.cutWidth)
        drag(cut, 5f, 200f, -500f, 0f) // the left edge past the parent's
        // The left edge may go 3 px past the parent so that the inset cut line lands on the
        // parent's edge: left −3 gives leftTop x 0.
        assertEquals(-3, cut.left)
        assertEquals(0, cut.leftTopLocation[0])
    }

    @Test
    fun aCentreDragMovesTheCutButNotOutOfTheParent() {
        val cut = placed(DragCutView(RuntimeEnvironment.getApplication()), 300, 200).apply { setParentWH(600, 400) }
        drag(cut, 150f, 100f, 100f, 50f)
        // A 300×200 box dragged from its centre by (100, 50) moves without resizing.
        assertEquals(100, cut.left)
        assertEquals(50, cut.top)
        drag(cut, 150f, 100f, 1000f, 1000f)
        // An overshooting drag pins right and bottom to the parent's 600 and 400, while the cut
        // stays 294 wide.
        assertEquals(600, cut.right)
        assertEquals(400, cut.bottom)
        assertEquals(300 - 6, cut.cutWidth) // the size is kept
    }

    @Test
    fun releasingAGestureBegunAtTheTopLeftDeletesTheWatermarkBox() {
        val box = placed(DragDelWaterView(RuntimeEnvironment.getApplication()), 300, 200).apply { setParentWH(600, 400) }
        var deleted = false
        box.onClick = object : DragDelWaterView.OnClickListener {
            override fun del(v: View) {
                deleted = true
            }
        }
        drag(box, 150f, 100f, 50f, 50f) // the centre: moves, no delete
        assertTrue(!deleted && box.left == 50)
        // A press and release at (10, 10) with no movement lands in the top-left zone and calls
        // del.
        drag(box, 10f, 10f, 0f, 0f)
        assertTrue(deleted)
    }
}

/*
 * Two rules are checked without GL. A LiveTarget keeps its widgets ordered by z-order. A
 * VideoRenderItemContainer either keeps or replaces its render item, depending on the render type.
 * Widgets are bitmap widgets whose zIndex is set after construction. The container is driven
 * through setRenderInfo, setVideoSize and onSurfaceAvailable, and its current item is read back
 * after each step.
 */
package app.render.target

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import org.robolectric.RuntimeEnvironment
import app.live.widget.BitmapWidget
import com.abc.videorenderlib.video_render.RenderItemInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import render.effect.Player360Item
import render.effect.PlayerLinkItem
import render.effect.VideoRenderItemContainer

/** The rules the render engine's targets and the widgets' render items rest on (no GL here). */
@RunWith(RobolectricTestRunner::class)
class RenderTargetRulesTest {

    /**
     * A 2x2 bitmap widget; only zIndex differs between instances, and that is what the ordering
     * compares.
     */
    private fun widget(z: Int) = BitmapWidget(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), false, true, false, false, 0)
        .apply { zIndex = z }

    @Test
    fun targetsStackWidgetsByZOrderAndResortAfterAChange() {
        val target = LiveTarget()
        val top = widget(3)
        val bottom = widget(1)
        val middle = widget(2)
        val twin = widget(2)
        // Added out of order straight into the live widget collection, so the collection itself
        // must keep the order on insertion.
        target.getWidgets().addAll(listOf(top, bottom, middle, twin))

        // Lowest z-order first; two widgets of equal z-order both stay.
        assertEquals(listOf(1, 2, 2, 3), target.getWidgets().map { it.zOrder() })
        assertEquals(4, target.getWidgets().size)

        // A widget moved to the bottom is found by a linear scan and the set is sorted again.
        top.zIndex = 0
        // Changing zIndex alone is followed by reorderWidget. The widget, now at 0, must come
        // first and still be contained.
        target.reorderWidget(top)
        assertSame(top, target.getWidgets().first())
        assertTrue(target.containsWidget(top))
    }

    @Test
    fun containerKeepsItsRenderItemForTheSameTypeAndSwapsItForAnother() {
        val container = VideoRenderItemContainer(RuntimeEnvironment.getApplication())
        container.setRenderInfo(RenderItemInfo().apply { itemType = RenderItemInfo.RenderType.PlayerLink; uid = "7" })
        val first = container.renderItem
        assertTrue(first is PlayerLinkItem)
        // A known video size is set here so the next step can show it being dropped.
        container.setVideoSize(640, 360)

        // Same type, other user: the item stays, the known video size is dropped.
        container.setRenderInfo(RenderItemInfo().apply { itemType = RenderItemInfo.RenderType.PlayerLink; uid = "8" })
        assertSame(first, container.renderItem)
        // The 640 from setVideoSize does not survive new render info, even though the item is
        // kept. The kept item's info now carries uid 8.
        assertEquals(0, container.videoWidth)
        assertEquals("8", (first as PlayerLinkItem).info.uid)

        // Another type: the old item is stopped and replaced; the new one draws to the surface still shown.
        first.start(0)
        val shown = SurfaceTexture(0)
        // A surface given before the swap must carry over to the replacement item.
        container.onSurfaceAvailable(shown, 720, 1280)
        container.setRenderInfo(RenderItemInfo().apply { itemType = RenderItemInfo.RenderType.Player360; uid = "8" })
        assertTrue(container.renderItem is Player360Item)
        assertNotSame(first, container.renderItem)
        assertEquals(false, first.started)
        assertSame(shown, (container.renderItem as Player360Item).surface)
    }
}

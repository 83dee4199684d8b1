package tv.fenlenia.jiaoyou.link

import android.Manifest
import android.app.Activity
import android.os.Looper
import app.event.EventBus
import base.common.model.RemoteUserData
import center.link.entity.`LinkOuterClass$Link$MODE` as LinkMode
import center.link.entity.msg.Customer
import com.abc.LinkType
import com.base.util.EventCodes
import com.quavadex.ui.StreamMainActivity
import com.quavadex.ui.activity.StreamLinkRoomActivity
import common.`SimpleUser$SimpleUserInfo` as SimpleUserInfo
import link.prepare.LinkPrepare
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** An incoming call reaches the anchor's main screen, which checks the call permissions and opens the link room. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    private val app = RuntimeEnvironment.getApplication()
    private val opened = ArrayList<ActivityController<out Activity>>()

    @After
    fun close() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anIncomingCallOpensTheAnchorLinkRoom() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        opened.add(Robolectric.buildActivity(StreamMainActivity::class.java).setup())
        val call = LinkPrepare.newBuilder().setLinkPrepareId(91).setMode(LinkMode.MODE_VIDEO)
            .setCustomer(Customer.newBuilder().setAppUid(2002))
            .setUserInfo(SimpleUserInfo.newBuilder().setNickname("caller").setAge(24)).build()

        EventBus.getInstance().post(EventCodes.getLinkCallEvent(), call, null)
        shadowOf(Looper.getMainLooper()).idle()

        var intent = shadowOf(app).nextStartedActivity
        while (intent != null && intent.component?.className != StreamLinkRoomActivity::class.java.name) intent = shadowOf(app).nextStartedActivity
        val receiver = intent!!.getBundleExtra("link_bundle")!!.getSerializable("key_receiver") as RemoteUserData
        assertEquals(91L, receiver.linkPrepareId)
        assertEquals(2002L, receiver.uid)
        assertEquals(LinkType.TYPE_LINK_CALL.value, receiver.typeIndex)
        val room = Robolectric.buildActivity(StreamLinkRoomActivity::class.java, intent).setup()
        opened.add(room)
        assertFalse(room.get().isFinishing)
    }
}
